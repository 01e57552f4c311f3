/*
 * Holds the int ids that views carry in layout resources. findViewById searches only the hierarchy
 * it is called on and returns null when no view there has the id, so a constant here does not mean
 * every layout contains that view. One id may appear in several layouts. Values rise with the
 * names in text order.
 */
package com.evdador.metronomer;

public final class R$id {
  public static final int addCustomView = 2131230793;

  public static final int addView = 2131230794;

  public static final int aggree_view = 2131230795;

  public static final int aliPayView = 2131230797;

  public static final int app_detail = 2131230803;

  public static final int app_name = 2131230804;

  public static final int arrow_view = 2131230806;

  public static final int banner_view = 2131230813;

  /**
   * Short generic ids such as bottom, center, left, right, top and view can be used by any layout.
   * If one inflated tree holds two views with the same id, findViewById returns only one of them.
   */
  public static final int bottom = 2131230819;

  public static final int bottom_view = 2131230820;

  public static final int bt_cancel = 2131230822;

  public static final int bt_sure = 2131230823;

  public static final int buy_vip = 2131230825;

  public static final int calculateView = 2131230826;

  public static final int center = 2131230829;

  public static final int center_view = 2131230834;

  public static final int change_recycler_view = 2131230837;

  public static final int cl_volume_other = 2131230842;

  public static final int closeView = 2131230847;

  /**
   * content, contentView and content_view are three separate ids (2131230853, 2131230855,
   * 2131230856). A lookup with one never finds a view tagged with another.
   */
  public static final int content = 2131230853;

  public static final int contentView = 2131230855;

  public static final int content_view = 2131230856;

  public static final int control_view = 2131230858;

  public static final int create_view = 2131230863;

  public static final int data_view = 2131230869;

  public static final int delete_view = 2131230876;

  /**
   * The fourteen dialog_ names fill 2131230884 to 2131230897 without a gap. dialog_check,
   * dialog_checked and dialog_checkedun are three distinct ids.
   */
  public static final int dialog_cancel = 2131230884;

  public static final int dialog_check = 2131230885;

  public static final int dialog_checked = 2131230886;

  public static final int dialog_checkedun = 2131230887;

  public static final int dialog_close = 2131230888;

  public static final int dialog_confirm = 2131230889;

  public static final int dialog_content = 2131230890;

  public static final int dialog_logoff = 2131230891;

  public static final int dialog_logout = 2131230892;

  public static final int dialog_name = 2131230893;

  public static final int dialog_save = 2131230894;

  public static final int dialog_split = 2131230895;

  public static final int dialog_tip = 2131230896;

  public static final int dialog_title = 2131230897;

  public static final int distance_parent_view = 2131230904;

  public static final int down_view = 2131230905;

  public static final int duration_more_view = 2131230913;

  public static final int duration_parent_view = 2131230914;

  public static final int duration_view = 2131230915;

  public static final int frame_layout = 2131230944;

  public static final int good_commnet = 2131230950;

  public static final int imageType = 2131230967;

  public static final int image_view = 2131230968;

  public static final int img_play = 2131230969;

  public static final int input_duration_view = 2131230972;

  public static final int input_name_view = 2131230973;

  public static final int input_target_view = 2131230974;

  public static final int item_timbre = 2131230979;

  public static final int iv_add = 2131230981;

  /**
   * iv_add_distance, iv_add_joule and iv_add_time correspond by name to iv_reduce_distance,
   * iv_reduce_joule and iv_reduce_time. The two groups are not adjacent: 2131230982 against
   * 2131231004.
   */
  public static final int iv_add_distance = 2131230982;

  public static final int iv_add_joule = 2131230983;

  public static final int iv_add_time = 2131230984;

  public static final int iv_app_icon = 2131230985;

  public static final int iv_bpm_add = 2131230986;

  public static final int iv_bpm_reduce = 2131230987;

  public static final int iv_close = 2131230988;

  public static final int iv_delet = 2131230989;

  public static final int iv_edit = 2131230991;

  public static final int iv_good = 2131230992;

  public static final int iv_menu_lock = 2131230993;

  public static final int iv_menu_record = 2131230994;

  public static final int iv_menu_role = 2131230995;

  public static final int iv_menu_save = 2131230996;

  public static final int iv_menu_time = 2131230997;

  public static final int iv_menu_volume = 2131230998;

  public static final int iv_pendulum_lock = 2131230999;

  public static final int iv_pendulum_play = 2131231000;

  public static final int iv_play = 2131231001;

  public static final int iv_reduce = 2131231003;

  public static final int iv_reduce_distance = 2131231004;

  public static final int iv_reduce_joule = 2131231005;

  public static final int iv_reduce_time = 2131231006;

  public static final int iv_schedule_bg = 2131231007;

  public static final int iv_time_close = 2131231008;

  /**
   * iv_tip1 to iv_tip4 are consecutive, 2131231009 to 2131231012. This holds only because
   * single-digit suffixes sort in counting order.
   */
  public static final int iv_tip1 = 2131231009;

  public static final int iv_tip2 = 2131231010;

  public static final int iv_tip3 = 2131231011;

  public static final int iv_tip4 = 2131231012;

  public static final int iv_type_left = 2131231013;

  public static final int iv_type_right = 2131231014;

  public static final int iv_vip_equity = 2131231015;

  /**
   * The volume names use mixed suffixes: iv_volume then iv_volume2 to iv_volume4, sb_volume1 to
   * sb_volume4, and volume_add then volume_add_2 to volume_add_4. Code that maps a channel number
   * to an id has to spell out each name.
   */
  public static final int iv_volume = 2131231016;

  public static final int iv_volume2 = 2131231017;

  public static final int iv_volume3 = 2131231018;

  public static final int iv_volume4 = 2131231019;

  public static final int iv_volume_add = 2131231020;

  public static final int iv_volume_reduce = 2131231021;

  public static final int joule_parent_view = 2131231022;

  public static final int left = 2131231027;

  public static final int leftSelectView = 2131231028;

  public static final int light_view = 2131231030;

  public static final int ll_about = 2131231038;

  public static final int ll_agreement = 2131231039;

  public static final int ll_bars = 2131231040;

  public static final int ll_battery_manage = 2131231041;

  public static final int ll_checkUpdate = 2131231042;

  public static final int ll_kefu = 2131231044;

  public static final int ll_measure = 2131231045;

  public static final int ll_power = 2131231046;

  public static final int ll_privacy = 2131231047;

  public static final int ll_setting = 2131231048;

  public static final int ll_suggestion = 2131231049;

  public static final int loading_dialog_img = 2131231054;

  public static final int lock_full_view = 2131231057;

  public static final int lock_open_view = 2131231058;

  public static final int lock_view = 2131231059;

  public static final int look_viode = 2131231060;

  public static final int mRecyclerView = 2131231062;

  public static final int maxCustomView = 2131231087;

  public static final int minView = 2131231091;

  public static final int mode_change_view = 2131231093;

  public static final int mode_distance_view = 2131231094;

  public static final int mode_duration_view = 2131231095;

  public static final int mode_fixed_view = 2131231096;

  public static final int mode_joule_view = 2131231097;

  /**
   * The four navigation_main_ ids are adjacent, 2131231136 to 2131231139, in the text order
   * knowledge, metronome, mine, run.
   */
  public static final int navigation_main_knowledge = 2131231136;

  public static final int navigation_main_metronome = 2131231137;

  public static final int navigation_main_mine = 2131231138;

  public static final int navigation_main_run = 2131231139;

  public static final int navigation_view = 2131231140;

  public static final int pause_view = 2131231164;

  /**
   * pendulumView (2131231166) and pendulum_view (2131231167) are different ids. The same holds for
   * time_view and timeView, title and title_view, and tv_title and tv_title2.
   */
  public static final int pendulumView = 2131231166;

  public static final int pendulum_view = 2131231167;

  public static final int percent_lock_view = 2131231169;

  public static final int percent_stop_view = 2131231170;

  public static final int percent_view = 2131231171;

  public static final int phoneNumber = 2131231173;

  public static final int play_view = 2131231175;

  public static final int rate_more_view = 2131231186;

  public static final int rate_parent_view = 2131231187;

  public static final int rate_view = 2131231188;

  public static final int read_view = 2131231190;

  public static final int record_view = 2131231191;

  public static final int reduceView = 2131231194;

  public static final int resume_view = 2131231195;

  public static final int right = 2131231197;

  /**
   * A layout must use exactly this spelling, rigthSelectView, for a lookup with this id to match;
   * leftSelectView is a separate id at 2131231028.
   */
  public static final int rigthSelectView = 2131231201;

  public static final int rotateView = 2131231203;

  public static final int run_details_view = 2131231206;

  /**
   * sb_volume1 to sb_volume4 are 2131231210 to 2131231213. sb_volume_sys follows at 2131231214
   * because "_" sorts after the digits.
   */
  public static final int sb_volume1 = 2131231210;

  public static final int sb_volume2 = 2131231211;

  public static final int sb_volume3 = 2131231212;

  public static final int sb_volume4 = 2131231213;

  public static final int sb_volume_sys = 2131231214;

  public static final int scrollView = 2131231220;

  public static final int secondView = 2131231246;

  public static final int seekbar_stick = 2131231247;

  public static final int select_beat_view = 2131231248;

  public static final int select_timbre_view = 2131231250;

  public static final int setting_regular = 2131231253;

  public static final int setting_view = 2131231254;

  public static final int show1_view = 2131231256;

  public static final int show2_view = 2131231257;

  public static final int showEndText = 2131231259;

  public static final int showStartText = 2131231261;

  public static final int sm_regular = 2131231266;

  public static final int startCustomView = 2131231283;

  public static final int stick_view = 2131231289;

  public static final int stop_content_view = 2131231291;

  public static final int stop_view = 2131231292;

  public static final int submit = 2131231295;

  public static final int sum_duration_view = 2131231297;

  public static final int sum_volume = 2131231298;

  public static final int tablayout = 2131231301;

  public static final int timbreView = 2131231333;

  public static final int timbre_start = 2131231334;

  public static final int timbre_volume = 2131231335;

  public static final int timeCustomView = 2131231337;

  public static final int timeView = 2131231338;

  public static final int time_view = 2131231339;

  public static final int title = 2131231340;

  public static final int title_view = 2131231344;

  public static final int toolbar = 2131231346;

  public static final int top = 2131231347;

  public static final int touch_lock_view = 2131231349;

  public static final int touch_progress_view = 2131231351;

  public static final int tv_agrrment = 2131231380;

  public static final int tv_app_name = 2131231383;

  public static final int tv_beat = 2131231386;

  public static final int tv_bpm = 2131231387;

  public static final int tv_bpm_title = 2131231388;

  public static final int tv_cancel = 2131231389;

  public static final int tv_confirm = 2131231390;

  public static final int tv_content = 2131231391;

  public static final int tv_detail = 2131231392;

  public static final int tv_distance = 2131231393;

  public static final int tv_distance_number = 2131231394;

  public static final int tv_down_view = 2131231395;

  public static final int tv_duration = 2131231396;

  public static final int tv_duration_custom = 2131231397;

  public static final int tv_duration_number = 2131231398;

  /**
   * Option names sort as text. tv_duration_custom is first at 2131231397, then tv_duration_one
   * 2131231399, tv_duration_three 2131231400 and tv_duration_two 2131231401, so the ids are not in
   * counting order.
   */
  public static final int tv_duration_one = 2131231399;

  public static final int tv_duration_three = 2131231400;

  public static final int tv_duration_two = 2131231401;

  public static final int tv_joule = 2131231404;

  public static final int tv_joule_number = 2131231405;

  public static final int tv_level = 2131231406;

  public static final int tv_login_qq = 2131231407;

  public static final int tv_login_wx = 2131231408;

  public static final int tv_mine = 2131231409;

  public static final int tv_no_record = 2131231410;

  public static final int tv_pay = 2131231411;

  public static final int tv_price = 2131231414;

  public static final int tv_price_details = 2131231415;

  public static final int tv_price_old = 2131231416;

  public static final int tv_price_title = 2131231417;

  public static final int tv_rate_custom = 2131231418;

  /**
   * tv_rate_one 2131231419 < tv_rate_three 2131231420 < tv_rate_two 2131231421, so sorting these
   * ids does not give one, two, three.
   */
  public static final int tv_rate_one = 2131231419;

  public static final int tv_rate_three = 2131231420;

  public static final int tv_rate_two = 2131231421;

  public static final int tv_record_time = 2131231422;

  public static final int tv_run_duration = 2131231423;

  public static final int tv_run_duration_unit = 2131231424;

  public static final int tv_run_rate = 2131231425;

  public static final int tv_run_rate_title = 2131231426;

  public static final int tv_run_sum = 2131231427;

  public static final int tv_select_beat = 2131231428;

  public static final int tv_select_timbre = 2131231429;

  public static final int tv_show_view = 2131231430;

  public static final int tv_start_run = 2131231431;

  public static final int tv_step = 2131231432;

  public static final int tv_step_number = 2131231433;

  public static final int tv_target = 2131231434;

  public static final int tv_target_details = 2131231435;

  public static final int tv_target_type = 2131231436;

  public static final int tv_target_unit = 2131231437;

  public static final int tv_target_view = 2131231438;

  public static final int tv_timbre = 2131231439;

  public static final int tv_time = 2131231440;

  public static final int tv_time_content = 2131231441;

  public static final int tv_time_title = 2131231442;

  public static final int tv_title = 2131231443;

  public static final int tv_title2 = 2131231444;

  public static final int tv_toolbar_right = 2131231445;

  public static final int tv_toolbar_title = 2131231446;

  public static final int tv_type_name = 2131231447;

  public static final int type_distance_view = 2131231448;

  public static final int type_joule_view = 2131231449;

  public static final int type_time_view = 2131231450;

  public static final int type_view = 2131231451;

  public static final int user_icon = 2131231457;

  public static final int user_name = 2131231458;

  public static final int view = 2131231460;

  public static final int viewMsg = 2131231461;

  public static final int viewPayBg = 2131231462;

  public static final int view_pager = 2131231464;

  public static final int vip_bg = 2131231469;

  public static final int vip_buy = 2131231470;

  public static final int vip_time = 2131231471;

  /**
   * volume_add to volume_add_4 are 2131231474 to 2131231477, and volume_reduce to volume_reduce_4
   * are 2131231478 to 2131231481. volume_sum_add and volume_sum_reduce follow at 2131231482 and
   * 2131231483.
   */
  public static final int volume_add = 2131231474;

  public static final int volume_add_2 = 2131231475;

  public static final int volume_add_3 = 2131231476;

  public static final int volume_add_4 = 2131231477;

  public static final int volume_reduce = 2131231478;

  public static final int volume_reduce_2 = 2131231479;

  public static final int volume_reduce_3 = 2131231480;

  public static final int volume_reduce_4 = 2131231481;

  public static final int volume_sum_add = 2131231482;

  public static final int volume_sum_reduce = 2131231483;

  public static final int webView = 2131231484;

  /**
   * Highest id in the class; aliPayView is a separate id at 2131230797.
   */
  public static final int wxPayView = 2131231490;

  private R$id() {
  }
}
