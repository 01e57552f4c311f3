/*
 * Names 34 colour resources by int id. An id is not itself a colour: it must pass through
 * ContextCompat.getColor(context, id) or Resources.getColor before a setter such as
 * TextView.setTextColor(int), which expects an ARGB value, can use it.
 */
package com.evdador.metronomer;

public final class R$color {
  public static final int black = 2131034145;

  public static final int black_50 = 2131034146;

  public static final int color_light = 2131034159;

  /**
   * color_light, color_qq, color_wx and shape_bg each have a separate _pressed id one higher, e.g.
   * color_qq 2131034165 and color_qq_pressed 2131034166.
   */
  public static final int color_light_pressed = 2131034160;

  public static final int color_line = 2131034161;

  public static final int color_pay = 2131034162;

  /**
   * color_pay, color_pay_end and color_pay_start are three distinct ids. Values follow the names
   * sorted as text, so _end (2131034163) comes before _start (2131034164).
   */
  public static final int color_pay_end = 2131034163;

  public static final int color_pay_start = 2131034164;

  public static final int color_qq = 2131034165;

  public static final int color_qq_pressed = 2131034166;

  public static final int color_syllable_end = 2131034167;

  public static final int color_syllable_start = 2131034168;

  public static final int color_syllable_un = 2131034169;

  public static final int color_text = 2131034170;

  public static final int color_text_selected = 2131034171;

  public static final int color_text_ts = 2131034172;

  public static final int color_theme = 2131034173;

  public static final int color_theme_bg = 2131034174;

  public static final int color_title = 2131034175;

  public static final int color_title_tran = 2131034176;

  public static final int color_voice = 2131034177;

  public static final int color_wx = 2131034178;

  public static final int color_wx_pressed = 2131034179;

  /**
   * The values jump from 2131034179 to 2131034749 here, and no constant in this class lies in
   * between.
   */
  public static final int navigation_txt_select = 2131034749;

  public static final int purple_200 = 2131034760;

  public static final int purple_500 = 2131034761;

  public static final int purple_700 = 2131034762;

  public static final int shape_bg = 2131034769;

  public static final int shape_bg_pressed = 2131034770;

  public static final int teal_200 = 2131034777;

  public static final int teal_700 = 2131034778;

  public static final int transparent = 2131034781;

  public static final int white = 2131034855;

  public static final int white_bg = 2131034856;

  private R$color() {
  }
}
