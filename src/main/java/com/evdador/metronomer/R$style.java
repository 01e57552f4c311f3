package com.evdador.metronomer;

/**
 * Style IDs, type 0x12: ActivityTitleTheme 2131886080 is 0x7f120000. Dots in XML style names
 * appear here as underscores, as in Theme_EvdadorMetronome.
 */
public final class R$style {
  public static final int ActivityTitleTheme = 2131886080;

  public static final int BottomInputBottomOutput = 2131886364;

  public static final int InOutAlpha = 2131886382;

  public static final int LeftInputLeftOutput = 2131886383;

  public static final int SplashTheme = 2131886492;

  public static final int SwitchCompatTheme = 2131886494;

  public static final int Theme_EvdadorMetronome = 2131886719;

  public static final int TopInputTopOutput = 2131886831;

  private R$style() {
  }
}
