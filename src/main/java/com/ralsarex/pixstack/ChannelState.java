package com.ralsarex.pixstack;

// Stores the selected channel type instance so that it can be retrieved later.
class ChannelState {
  /**
   * Used until a channel is picked. The choice lives in a static, so it lasts only as long as the
   * process.
   */
  private static final ChannelType DEFAULT_CHANNEL = ChannelType.RGB;
  private static final ChannelState INSTANCE = new ChannelState();

  ChannelType selectedType;

  private ChannelState() {
    selectedType = DEFAULT_CHANNEL;
  }

  public static ChannelState getInstance() {
    return INSTANCE;
  }
}
