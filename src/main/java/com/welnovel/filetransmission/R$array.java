package com.welnovel.filetransmission;

/**
 * Fields are resource IDs; resolve them through Resources to get arrays.
 */
public final class R$array {
  private R$array() {}

  public static final int crane_swl_colors = 2130903043;

  public static final int rail_swl_colors = 2130903053;

  public static final int reply_swl_colors = 2130903054;

  public static final int shrine_swl_colors = 2130903055;
}
