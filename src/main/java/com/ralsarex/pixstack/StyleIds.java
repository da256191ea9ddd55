/*
 * Holds six distinct style constants, 2131296256 through 2131296261, which callers read as static
 * fields; their values are inlined into each reading class at compile time.
 */
package com.ralsarex.pixstack;

public final class StyleIds {
    public static final int customHolo = 2131296259;
    public static final int EffectRoot = 2131296257;

    public static final int customHoloWithTitle = 2131296261;
    public static final int DialogTextView = 2131296258;
    public static final int customHoloNoActionBar = 2131296260;
    public static final int CustomButton = 2131296256;
}
