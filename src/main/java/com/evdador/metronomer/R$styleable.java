/*
 * Pairs two attribute-id arrays, CountdownView and WheelView, with index constants named after
 * array and attribute. Context.obtainStyledAttributes(set, array) returns a TypedArray laid out
 * like the array, so values are read by index, e.g. getBoolean(CountdownView_isShowDay, default).
 * Each index equals the position of the matching R$attr id in its array, and both arrays ascend by
 * id. Adding an attribute in the middle therefore shifts every later index.
 */
package com.evdador.metronomer;

public final class R$styleable {
  /**
   * Index 0 refers to CountdownView[0], 2130903544, the isConvertDaysToHours id; an index constant
   * means something only together with its own array.
   */
  public static final int CountdownView_isConvertDaysToHours = 0x00000000;

  public static final int CountdownView_isHideTimeBackground = 0x00000001;

  public static final int CountdownView_isShowDay = 0x00000002;

  public static final int CountdownView_isShowHour = 0x00000003;

  public static final int CountdownView_isShowMillisecond = 0x00000004;

  public static final int CountdownView_isShowMinute = 0x00000005;

  public static final int CountdownView_isShowSecond = 0x00000006;

  public static final int CountdownView_isShowTimeBgBorder = 0x00000007;

  public static final int CountdownView_isShowTimeBgDivisionLine = 0x00000008;

  public static final int CountdownView_isSuffixTextBold = 0x00000009;

  public static final int CountdownView_isTimeTextBold = 0x0000000a;

  /**
   * Index 11. CountdownView[11] is 2130904032, the suffix attribute and the first id of the
   * array's second block.
   */
  public static final int CountdownView_suffix = 0x0000000b;

  public static final int CountdownView_suffixDay = 0x0000000c;

  public static final int CountdownView_suffixDayLeftMargin = 0x0000000d;

  public static final int CountdownView_suffixDayRightMargin = 0x0000000e;

  /**
   * Index 15 (0x0f). Counting the array, CountdownView[15] is 2130904036, which is
   * R$attr.suffixGravity.
   */
  public static final int CountdownView_suffixGravity = 0x0000000f;

  public static final int CountdownView_suffixHour = 0x00000010;

  public static final int CountdownView_suffixHourLeftMargin = 0x00000011;

  public static final int CountdownView_suffixHourRightMargin = 0x00000012;

  public static final int CountdownView_suffixLRMargin = 0x00000013;

  public static final int CountdownView_suffixMillisecond = 0x00000014;

  public static final int CountdownView_suffixMillisecondLeftMargin = 0x00000015;

  public static final int CountdownView_suffixMinute = 0x00000016;

  public static final int CountdownView_suffixMinuteLeftMargin = 0x00000017;

  public static final int CountdownView_suffixMinuteRightMargin = 0x00000018;

  public static final int CountdownView_suffixSecond = 0x00000019;

  public static final int CountdownView_suffixSecondLeftMargin = 0x0000001a;

  public static final int CountdownView_suffixSecondRightMargin = 0x0000001b;

  public static final int CountdownView_suffixTextColor = 0x0000001c;

  public static final int CountdownView_suffixTextSize = 0x0000001d;

  /**
   * Index 30 (0x1e). The array jumps from 2130904052 to 2130904166 here because the WheelView text
   * attributes lie between those values.
   */
  public static final int CountdownView_timeBgBorderColor = 0x0000001e;

  public static final int CountdownView_timeBgBorderRadius = 0x0000001f;

  public static final int CountdownView_timeBgBorderSize = 0x00000020;

  public static final int CountdownView_timeBgColor = 0x00000021;

  public static final int CountdownView_timeBgDivisionLineColor = 0x00000022;

  public static final int CountdownView_timeBgDivisionLineSize = 0x00000023;

  public static final int CountdownView_timeBgRadius = 0x00000024;

  public static final int CountdownView_timeBgSize = 0x00000025;

  public static final int CountdownView_timeTextColor = 0x00000026;

  /**
   * Last CountdownView index, 39 (0x27), matching the 40 entries of the array.
   */
  public static final int CountdownView_timeTextSize = 0x00000027;

  /**
   * WheelView indices restart at 0. WheelView_isLoop and CountdownView_isConvertDaysToHours are
   * both 0, so an index reads the right attribute only from a TypedArray obtained with its own
   * array.
   */
  public static final int WheelView_isLoop = 0x00000000;

  public static final int WheelView_itemVisibleNum = 0x00000001;

  public static final int WheelView_lineColor = 0x00000002;

  public static final int WheelView_lineSpaceingDimens = 0x00000003;

  public static final int WheelView_textColorCenter = 0x00000004;

  public static final int WheelView_textColorOuter = 0x00000005;

  public static final int WheelView_textSizeCenter = 0x00000006;

  public static final int WheelView_textSizeOuter = 0x00000007;

  /**
   * Index 8, the ninth and last WheelView entry, 2130904243.
   */
  public static final int WheelView_wheelGravity = 0x00000008;

  /**
   * Forty attribute ids in ascending order; position n holds the attribute whose CountdownView_
   * index constant is n. A TypedArray obtained with this array is returned with recycle() once it
   * has been read.
   */
  public static final int[] CountdownView = new int[] {
      2130903544, 2130903545, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558,
      2130903559, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040,
      2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904047, 2130904048, 2130904051, 2130904052,
      2130904166, 2130904167, 2130904168, 2130904169, 2130904170, 2130904171, 2130904172, 2130904173, 2130904174, 2130904175 };

  /**
   * Nine ids in ascending order, from isLoop 2130903547 to wheelGravity 2130904243; positions 0 to
   * 8 match the WheelView_ constants.
   */
  public static final int[] WheelView = new int[] {
      2130903547, 2130903589, 2130903669, 2130903671, 2130904130, 2130904131, 2130904143, 2130904144, 2130904243 };

  private R$styleable() {
  }
}
