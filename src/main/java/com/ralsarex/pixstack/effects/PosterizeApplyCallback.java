package com.ralsarex.pixstack.effects;

import java.util.Objects;

import com.ralsarex.pixstack.Callback;

/**
 * Runs the posterize effect with the stored level count; a null editor throws NullPointerException
 * here.
 */
class PosterizeApplyCallback implements Callback {

    final PosterizeEffect owner;

    PosterizeApplyCallback(PosterizeEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.PosterizeEffect effect =
                new com.ralsarex.pixstack.PosterizeEffect(Objects.requireNonNull(owner.editor), PosterizeSettings.getInstance().levels);
        effect.execute();
    }
}
