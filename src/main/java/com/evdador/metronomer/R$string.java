/*
 * Holds ids for only four string resources. Context.getString(id) returns their text, which lives
 * in the resources, not here.
 */
package com.evdador.metronomer;

public final class R$string {
  public static final int appName = 2131820575;

  public static final int kefu_qq = 2131820600;

  public static final int mine_battery_manage_subtitle = 2131820636;

  public static final int mine_battery_manage_title = 2131820637;

  private R$string() {
  }
}
