/*
 * Maps 114 image names to mipmap ids, the values ImageView.setImageResource or
 * ContextCompat.getDrawable take. The first 112 run without a gap from 2131623936 to 2131624047,
 * then pause and play follow at 2131624050 and 2131624051. Values follow names sorted as text, so
 * numbered families such as icon_practice_title and konwledge_title are not in counting order.
 */
package com.evdador.metronomer;

public final class R$mipmap {
  public static final int app_icon = 2131623936;

  public static final int app_icon_free = 2131623937;

  public static final int dian = 2131623938;

  /**
   * app_icon, app_icon_free, ic_launcher and ic_launcher_round are four separate ids. Which one
   * appears anywhere depends on where it is referenced, not on this class.
   */
  public static final int ic_launcher = 2131623939;

  public static final int ic_launcher_round = 2131623940;

  /**
   * icon_audio_play and icon_audio_puase are adjacent ids (2131623941, 2131623942), and references
   * must use these exact spellings.
   */
  public static final int icon_audio_play = 2131623941;

  public static final int icon_audio_puase = 2131623942;

  public static final int icon_back = 2131623943;

  public static final int icon_center_setting = 2131623944;

  /**
   * Checked and unchecked images are separate ids; the unchecked name ends in "un". The pairs are
   * icon_checked/icon_checkedun, icon_login_selected/icon_login_selectedun,
   * icon_music_selected/icon_music_selectedun, icon_pay_price/icon_pay_priceun and
   * icon_slide_cheked/icon_slide_checkun.
   */
  public static final int icon_checked = 2131623945;

  public static final int icon_checkedun = 2131623946;

  public static final int icon_control_bpm = 2131623947;

  public static final int icon_control_button = 2131623948;

  public static final int icon_loading = 2131623949;

  public static final int icon_lock = 2131623950;

  public static final int icon_login_selected = 2131623951;

  public static final int icon_login_selectedun = 2131623952;

  public static final int icon_main_add = 2131623953;

  public static final int icon_main_bg = 2131623954;

  public static final int icon_main_center = 2131623955;

  public static final int icon_main_fun = 2131623956;

  public static final int icon_main_knowledge = 2131623957;

  public static final int icon_main_lock = 2131623958;

  public static final int icon_main_metronome = 2131623959;

  public static final int icon_main_mine = 2131623960;

  public static final int icon_main_record = 2131623961;

  public static final int icon_main_recording = 2131623962;

  public static final int icon_main_reduce = 2131623963;

  public static final int icon_main_run = 2131623964;

  public static final int icon_main_save = 2131623965;

  public static final int icon_main_setting = 2131623966;

  public static final int icon_main_time = 2131623967;

  public static final int icon_main_volume = 2131623968;

  public static final int icon_me_about = 2131623969;

  public static final int icon_me_agreement = 2131623970;

  public static final int icon_me_arrow = 2131623971;

  public static final int icon_me_call = 2131623972;

  public static final int icon_me_checkup = 2131623973;

  public static final int icon_me_secret = 2131623974;

  public static final int icon_me_suggestion = 2131623975;

  public static final int icon_mine_measure = 2131623976;

  public static final int icon_music_delet = 2131623977;

  public static final int icon_music_deletun = 2131623978;

  public static final int icon_music_play = 2131623979;

  public static final int icon_music_puase = 2131623980;

  public static final int icon_music_selected = 2131623981;

  public static final int icon_music_selectedun = 2131623982;

  public static final int icon_pause = 2131623983;

  public static final int icon_pay_ali = 2131623984;

  public static final int icon_pay_bg = 2131623985;

  public static final int icon_pay_buy = 2131623986;

  public static final int icon_pay_price = 2131623987;

  public static final int icon_pay_priceun = 2131623988;

  /**
   * icon_pay_tip1 to icon_pay_tip4 are consecutive, 2131623989 to 2131623992, because single-digit
   * suffixes sort in counting order.
   */
  public static final int icon_pay_tip1 = 2131623989;

  public static final int icon_pay_tip2 = 2131623990;

  public static final int icon_pay_tip3 = 2131623991;

  public static final int icon_pay_tip4 = 2131623992;

  public static final int icon_pay_wx = 2131623993;

  public static final int icon_pendulum_bg = 2131623994;

  public static final int icon_pendulum_schedule = 2131623995;

  public static final int icon_pendulum_sphere = 2131623996;

  public static final int icon_pendulum_stick = 2131623997;

  public static final int icon_play = 2131623998;

  public static final int icon_play_lock = 2131623999;

  /**
   * The twenty icon_practice_title names sort as text. title1 is 2131624000, title10 to title19
   * fill 2131624001 to 2131624010, title2 is 2131624011 and title20 is 2131624012, so title9 ends
   * up at 2131624019. A number n cannot be turned into an id by adding to title1; it has to go
   * through a table of names.
   */
  public static final int icon_practice_title1 = 2131624000;

  public static final int icon_practice_title10 = 2131624001;

  public static final int icon_practice_title11 = 2131624002;

  public static final int icon_practice_title12 = 2131624003;

  public static final int icon_practice_title13 = 2131624004;

  public static final int icon_practice_title14 = 2131624005;

  public static final int icon_practice_title15 = 2131624006;

  public static final int icon_practice_title16 = 2131624007;

  public static final int icon_practice_title17 = 2131624008;

  public static final int icon_practice_title18 = 2131624009;

  public static final int icon_practice_title19 = 2131624010;

  /**
   * icon_practice_title1 + 1 is 2131624001, which is title10; title2 sits eleven places after
   * title1.
   */
  public static final int icon_practice_title2 = 2131624011;

  public static final int icon_practice_title20 = 2131624012;

  public static final int icon_practice_title3 = 2131624013;

  public static final int icon_practice_title4 = 2131624014;

  public static final int icon_practice_title5 = 2131624015;

  public static final int icon_practice_title6 = 2131624016;

  public static final int icon_practice_title7 = 2131624017;

  public static final int icon_practice_title8 = 2131624018;

  public static final int icon_practice_title9 = 2131624019;

  public static final int icon_run_fun = 2131624020;

  public static final int icon_run_report = 2131624021;

  public static final int icon_slide_checkun = 2131624022;

  public static final int icon_slide_cheked = 2131624023;

  public static final int icon_splash = 2131624024;

  public static final int icon_time_close = 2131624025;

  public static final int icon_vip_bg = 2131624026;

  public static final int icon_vip_comment_bg = 2131624027;

  /**
   * konwledge_title repeats the same order 28 ids later: konwledge_title1 is 2131624028 and
   * konwledge_title2 is 2131624039. A lookup by string name through Resources.getIdentifier has to
   * use the spelling konwledge.
   */
  public static final int konwledge_title1 = 2131624028;

  public static final int konwledge_title10 = 2131624029;

  public static final int konwledge_title11 = 2131624030;

  public static final int konwledge_title12 = 2131624031;

  public static final int konwledge_title13 = 2131624032;

  public static final int konwledge_title14 = 2131624033;

  public static final int konwledge_title15 = 2131624034;

  public static final int konwledge_title16 = 2131624035;

  public static final int konwledge_title17 = 2131624036;

  public static final int konwledge_title18 = 2131624037;

  public static final int konwledge_title19 = 2131624038;

  public static final int konwledge_title2 = 2131624039;

  public static final int konwledge_title20 = 2131624040;

  public static final int konwledge_title3 = 2131624041;

  public static final int konwledge_title4 = 2131624042;

  public static final int konwledge_title5 = 2131624043;

  public static final int konwledge_title6 = 2131624044;

  public static final int konwledge_title7 = 2131624045;

  public static final int konwledge_title8 = 2131624046;

  /**
   * Last entry of the gap-free run, 2131624047. No constant lies between it and pause at
   * 2131624050.
   */
  public static final int konwledge_title9 = 2131624047;

  /**
   * pause and play are separate ids from icon_pause (2131623983) and icon_play (2131623998).
   */
  public static final int pause = 2131624050;

  public static final int play = 2131624051;

  private R$mipmap() {
  }
}
