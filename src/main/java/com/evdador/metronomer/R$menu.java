/*
 * Holds a single menu resource id; the hex literal 0x7f0d0000 equals decimal 2131558400 and is
 * what MenuInflater.inflate takes.
 */
package com.evdador.metronomer;

public final class R$menu {
  public static final int menu_main_navigation = 0x7f0d0000;

  private R$menu() {
  }
}
