/*
 * Holds the ids of 47 layout resources, the values Activity.setContentView or
 * LayoutInflater.inflate take. Inflating one builds the view tree in which R$id lookups then
 * succeed or return null.
 */
package com.evdador.metronomer;

public final class R$layout {
  public static final int activity_about_author = 2131427356;

  public static final int activity_feed_back = 2131427357;

  public static final int activity_login = 2131427358;

  public static final int activity_main = 2131427359;

  public static final int activity_pay = 2131427360;

  public static final int activity_run_change_details = 2131427361;

  public static final int activity_run_rate = 2131427362;

  public static final int activity_run_slow = 2131427363;

  public static final int activity_runrate_details = 2131427364;

  public static final int activity_runslow_report = 2131427365;

  public static final int activity_splash = 2131427366;

  public static final int activity_target_set = 2131427367;

  public static final int activity_text_show = 2131427368;

  /**
   * Values jump from 2131427368 to 2131427387 before the dialog_ group. Within the class the order
   * is activity_, dialog_, fragment_, item_, layout_, then title_layout.
   */
  public static final int dialog_adjust_timbre = 2131427387;

  public static final int dialog_comment = 2131427388;

  public static final int dialog_file_save = 2131427389;

  public static final int dialog_load = 2131427390;

  public static final int dialog_login_agreement = 2131427391;

  public static final int dialog_logout = 2131427392;

  public static final int dialog_privacy_policy = 2131427393;

  public static final int dialog_run_duration = 2131427394;

  public static final int dialog_run_rate = 2131427395;

  public static final int dialog_runslow_setting = 2131427396;

  public static final int dialog_selected_beat = 2131427397;

  public static final int dialog_selected_timbre = 2131427398;

  public static final int dialog_setting = 2131427399;

  public static final int dialog_tip = 2131427400;

  /**
   * LayoutInflater.inflate(id, container, false) uses the container only for layout parameters and
   * leaves attaching the view to the caller, which is the form a fragment's returned view needs.
   */
  public static final int fragment_knowledge_child = 2131427401;

  public static final int fragment_main_knowledge = 2131427402;

  public static final int fragment_main_metronome = 2131427403;

  public static final int fragment_main_mine = 2131427404;

  public static final int fragment_main_run = 2131427405;

  public static final int fragment_meronome_pendulum = 2131427406;

  public static final int fragment_meronome_rotate = 2131427407;

  public static final int fragment_run_change = 2131427408;

  public static final int fragment_run_fixed = 2131427409;

  public static final int item_knowledge = 2131427410;

  public static final int item_pay_price = 2131427411;

  public static final int item_pendulum_pilot = 2131427412;

  public static final int item_run_change = 2131427413;

  public static final int item_run_change_details = 2131427414;

  public static final int item_run_change_stage = 2131427415;

  public static final int item_select_music = 2131427416;

  public static final int item_target = 2131427417;

  public static final int layout_add_reduce = 2131427418;

  /**
   * layout_pendulem_custom is a separate layout from fragment_meronome_pendulum. title_layout
   * follows after a jump to 2131427482.
   */
  public static final int layout_pendulem_custom = 2131427419;

  public static final int title_layout = 2131427482;

  private R$layout() {
  }
}
