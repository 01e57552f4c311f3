/*
 * Holds the ids of 19 drawable resources. ContextCompat.getDrawable(context, id) turns one into a
 * Drawable, and View.setBackgroundResource or ImageView.setImageResource take the id directly.
 */
package com.evdador.metronomer;

public final class R$drawable {
  public static final int ic_launcher_background = 2131165324;

  public static final int icon_add = 2131165333;

  public static final int icon_dialog_close = 2131165334;

  public static final int seekbar_volume_bg = 2131165408;

  public static final int seekbar_volume_progeress = 2131165409;

  public static final int seekbar_volume_progeress_shadow = 2131165410;

  /**
   * The selector_ ids run consecutively from 2131165411 to 2131165419. Any per-state behaviour
   * lives in each resource, not in this class.
   */
  public static final int selector_audio_play = 2131165411;

  public static final int selector_item_delet = 2131165412;

  public static final int selector_item_music = 2131165413;

  public static final int selector_item_pay = 2131165414;

  public static final int selector_item_type = 2131165415;

  public static final int selector_login = 2131165416;

  public static final int selector_main_record = 2131165417;

  public static final int selector_play_bt = 2131165418;

  public static final int selector_solid = 2131165419;

  public static final int shape_edit_text = 2131165420;

  public static final int shape_selected_syllable = 2131165421;

  public static final int theme_activity = 2131165423;

  public static final int theme_splash = 2131165424;

  private R$drawable() {
  }
}
