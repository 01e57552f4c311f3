/*
 * Holds four XML resource ids; Resources.getXml(id) returns an XmlResourceParser over the one
 * named.
 */
package com.evdador.metronomer;

public final class R$xml {
  public static final int backup_rules = 2132017152;

  public static final int data_extraction_rules = 2132017153;

  public static final int filepaths = 2132017154;

  public static final int network_security_config = 2132017156;

  private R$xml() {
  }
}
