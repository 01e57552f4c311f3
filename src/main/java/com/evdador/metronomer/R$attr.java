/*
 * Lists 49 attribute ids, each of which reappears in exactly one of the two R$styleable arrays: 40
 * in CountdownView and 9 in WheelView. Within each array they keep the same ascending order as
 * here. A TypedArray obtained with one of those arrays is indexed by position in that array, not
 * by these ids, so these values matter mainly as array contents.
 */
package com.evdador.metronomer;

public final class R$attr {
  public static final int isConvertDaysToHours = 2130903544;

  public static final int isHideTimeBackground = 2130903545;

  /**
   * Lies between isHideTimeBackground and isShowDay in value, but it is not in CountdownView. It
   * is entry 0 of WheelView, so WheelView_isLoop is 0 while the neighbouring
   * CountdownView_isShowDay is 2.
   */
  public static final int isLoop = 2130903547;

  public static final int isShowDay = 2130903551;

  public static final int isShowHour = 2130903552;

  public static final int isShowMillisecond = 2130903553;

  public static final int isShowMinute = 2130903554;

  public static final int isShowSecond = 2130903555;

  public static final int isShowTimeBgBorder = 2130903556;

  public static final int isShowTimeBgDivisionLine = 2130903557;

  public static final int isSuffixTextBold = 2130903558;

  public static final int isTimeTextBold = 2130903559;

  /**
   * itemVisibleNum, lineColor and lineSpaceingDimens are WheelView entries 1 to 3. They fall
   * inside the CountdownView range, which is why that array jumps from 2130903559 straight to
   * 2130904032.
   */
  public static final int itemVisibleNum = 2130903589;

  public static final int lineColor = 2130903669;

  public static final int lineSpaceingDimens = 2130903671;

  /**
   * Opens the suffix group, CountdownView indices 11 to 29; 2130904032 is CountdownView[11].
   */
  public static final int suffix = 2130904032;

  public static final int suffixDay = 2130904033;

  public static final int suffixDayLeftMargin = 2130904034;

  public static final int suffixDayRightMargin = 2130904035;

  public static final int suffixGravity = 2130904036;

  public static final int suffixHour = 2130904037;

  public static final int suffixHourLeftMargin = 2130904038;

  public static final int suffixHourRightMargin = 2130904039;

  public static final int suffixLRMargin = 2130904040;

  public static final int suffixMillisecond = 2130904041;

  public static final int suffixMillisecondLeftMargin = 2130904042;

  public static final int suffixMinute = 2130904043;

  public static final int suffixMinuteLeftMargin = 2130904044;

  public static final int suffixMinuteRightMargin = 2130904045;

  public static final int suffixSecond = 2130904046;

  public static final int suffixSecondLeftMargin = 2130904047;

  public static final int suffixSecondRightMargin = 2130904048;

  public static final int suffixTextColor = 2130904051;

  public static final int suffixTextSize = 2130904052;

  /**
   * These four text attributes are WheelView indices 4 to 7. They sit between suffixTextSize and
   * timeBgBorderColor in value, which splits the CountdownView ids into another block.
   */
  public static final int textColorCenter = 2130904130;

  public static final int textColorOuter = 2130904131;

  public static final int textSizeCenter = 2130904143;

  public static final int textSizeOuter = 2130904144;

  public static final int timeBgBorderColor = 2130904166;

  public static final int timeBgBorderRadius = 2130904167;

  public static final int timeBgBorderSize = 2130904168;

  public static final int timeBgColor = 2130904169;

  public static final int timeBgDivisionLineColor = 2130904170;

  public static final int timeBgDivisionLineSize = 2130904171;

  public static final int timeBgRadius = 2130904172;

  public static final int timeBgSize = 2130904173;

  public static final int timeTextColor = 2130904174;

  public static final int timeTextSize = 2130904175;

  /**
   * Largest attribute id here, so it is the last WheelView entry, index 8.
   */
  public static final int wheelGravity = 2130904243;

  private R$attr() {
  }
}
