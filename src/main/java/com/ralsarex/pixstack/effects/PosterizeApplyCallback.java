/*
 * Passed to show by the posterize panel; when called, it builds the effect with the level count
 * held in the shared settings and executes it.
 */
package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

/**
 * Runs the posterize effect with the stored level count.
 */
class PosterizeApplyCallback implements Callback {

    final PosterizeEffect owner;

    PosterizeApplyCallback(PosterizeEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.PosterizeEffect effect =
                new com.ralsarex.pixstack.PosterizeEffect(owner.editor, PosterizeSettings.getInstance().levels);
        effect.execute();
    }
}
