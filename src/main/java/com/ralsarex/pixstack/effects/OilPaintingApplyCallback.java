package com.ralsarex.pixstack.effects;

import com.ralsarex.pixstack.Callback;

/**
 * Builds and runs the oil painting effect from the stored radius and levels.
 */
class OilPaintingApplyCallback implements Callback {

    final OilPaintingEffect owner;

    OilPaintingApplyCallback(OilPaintingEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.OilPaintingEffect effect =
                new com.ralsarex.pixstack.OilPaintingEffect(owner.editor,
                        OilPaintingSettings.getInstance().radius,
                        OilPaintingSettings.getInstance().intensityLevels);
        effect.execute();
    }
}
