/*
 * Process-wide holder of the chosen curve channel, starting at RGB; the curves apply listener
 * overwrites it on each apply.
 */
package com.ralsarex.pixstack;

class ChannelSelection {

    private static final ChannelOption DEFAULT_CHANNEL = ChannelOption.CHANNEL_RGB;
    ChannelOption channel = DEFAULT_CHANNEL;

    private static final ChannelSelection INSTANCE = new ChannelSelection();

    private ChannelSelection() {
    }

    public static ChannelSelection getInstance() {
        return INSTANCE;
    }
}
