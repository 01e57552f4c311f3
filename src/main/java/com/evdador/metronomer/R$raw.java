/*
 * Holds the ids of 34 raw resources, which Resources.openRawResource(id) or
 * SoundPool.load(context, id, priority) take. Names form grand_ and low_ pairs with the same 17
 * suffixes. Because values follow name order, each low_ id is its grand_ id plus 17: grand_bass
 * 2131755008, low_bass 2131755025.
 */
package com.evdador.metronomer;

public final class R$raw {
  public static final int grand_bass = 2131755008;

  public static final int grand_classic = 2131755009;

  public static final int grand_collider = 2131755010;

  public static final int grand_drum = 2131755011;

  public static final int grand_drum_kit = 2131755012;

  public static final int grand_gentle = 2131755013;

  public static final int grand_hihat = 2131755014;

  public static final int grand_marimba = 2131755015;

  public static final int grand_pulse = 2131755016;

  /**
   * grand_pulse2 sorts right after grand_pulse, and grand_drum_kit after grand_drum, because a
   * name sorts after its own prefix.
   */
  public static final int grand_pulse2 = 2131755017;

  public static final int grand_saw = 2131755018;

  public static final int grand_sinus = 2131755019;

  public static final int grand_square = 2131755020;

  public static final int grand_synthesizer = 2131755021;

  public static final int grand_triangle = 2131755022;

  public static final int grand_woodblock = 2131755023;

  public static final int grand_xylophone = 2131755024;

  /**
   * Start of the low_ half. The plus-17 offset holds only while both halves keep identical suffix
   * lists; adding a name to one half alone moves every value after it.
   */
  public static final int low_bass = 2131755025;

  public static final int low_classic = 2131755026;

  public static final int low_collider = 2131755027;

  public static final int low_drum = 2131755028;

  public static final int low_drum_kit = 2131755029;

  public static final int low_gentle = 2131755030;

  public static final int low_hihat = 2131755031;

  public static final int low_marimba = 2131755032;

  public static final int low_pulse = 2131755033;

  public static final int low_pulse2 = 2131755034;

  public static final int low_saw = 2131755035;

  public static final int low_sinus = 2131755036;

  public static final int low_square = 2131755037;

  public static final int low_synthesizer = 2131755038;

  public static final int low_triangle = 2131755039;

  public static final int low_woodblock = 2131755040;

  /**
   * Last raw id: 2131755041 is grand_xylophone's 2131755024 plus 17.
   */
  public static final int low_xylophone = 2131755041;

  private R$raw() {
  }
}
