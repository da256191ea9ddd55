package com.ralsarex.pixstack.effects;

import java.util.Objects;

import com.ralsarex.pixstack.Callback;

/**
 * Builds and runs the oil painting effect from the stored radius and levels; a null editor throws
 * NullPointerException before the effect starts.
 */
class OilPaintingApplyCallback implements Callback {

    final OilPaintingEffect owner;

    OilPaintingApplyCallback(OilPaintingEffect owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        final com.ralsarex.pixstack.OilPaintingEffect effect =
                new com.ralsarex.pixstack.OilPaintingEffect(Objects.requireNonNull(owner.editor),
                        OilPaintingSettings.getInstance().radius,
                        OilPaintingSettings.getInstance().intensityLevels);
        effect.execute();
    }
}
