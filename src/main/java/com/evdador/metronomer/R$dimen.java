/*
 * Maps 188 dp_ names and 172 sp_ names to dimension ids in two separate runs, each value one above
 * the previous in name order. Names sort as text, not as numbers, so the suffix does not predict
 * the id: dp_1 is 2131099794, dp_10 is 2131099795, dp_100 is 2131099796, yet dp_2 is 2131099879.
 * Because these are static final int constants, they are inlined into every class compiled against
 * them, so a changed value reaches those classes only when they are compiled again.
 */
package com.evdador.metronomer;

public final class R$dimen {
  /**
   * First value of the dp_ run. Only the id is held here; the size it names lives in the resource,
   * not in this class.
   */
  public static final int dp_0 = 2131099792;

  /**
   * Sorts between dp_0 and dp_1 because "05" comes before "1" as text. It is the only dp_ name
   * with a leading zero, and sp_ has no counterpart, so sp_05 is not a constant here.
   */
  public static final int dp_05 = 2131099793;

  /**
   * Resources.getDimension(id) returns pixels as a float. getDimensionPixelSize rounds to whole
   * pixels and keeps a nonzero size at least 1. getDimensionPixelOffset truncates instead.
   */
  public static final int dp_1 = 2131099794;

  /**
   * Text order puts dp_10 and dp_100 to dp_109 directly after dp_1, so dp_11 lands eleven places
   * later, at 2131099806.
   */
  public static final int dp_10 = 2131099795;

  public static final int dp_100 = 2131099796;

  public static final int dp_101 = 2131099797;

  public static final int dp_102 = 2131099798;

  public static final int dp_103 = 2131099799;

  public static final int dp_104 = 2131099800;

  public static final int dp_105 = 2131099801;

  public static final int dp_106 = 2131099802;

  public static final int dp_107 = 2131099803;

  public static final int dp_108 = 2131099804;

  public static final int dp_109 = 2131099805;

  /**
   * Building an id by arithmetic does not work here: dp_1 + 10 is 2131099804, which is dp_108,
   * while dp_11 is 2131099806, directly after dp_109.
   */
  public static final int dp_11 = 2131099806;

  public static final int dp_110 = 2131099807;

  public static final int dp_111 = 2131099808;

  public static final int dp_112 = 2131099809;

  public static final int dp_113 = 2131099810;

  public static final int dp_114 = 2131099811;

  public static final int dp_115 = 2131099812;

  public static final int dp_116 = 2131099813;

  public static final int dp_117 = 2131099814;

  public static final int dp_118 = 2131099815;

  public static final int dp_119 = 2131099816;

  public static final int dp_12 = 2131099817;

  public static final int dp_120 = 2131099818;

  public static final int dp_121 = 2131099819;

  public static final int dp_122 = 2131099820;

  public static final int dp_123 = 2131099821;

  public static final int dp_124 = 2131099822;

  public static final int dp_125 = 2131099823;

  public static final int dp_126 = 2131099824;

  public static final int dp_127 = 2131099825;

  public static final int dp_128 = 2131099826;

  public static final int dp_129 = 2131099827;

  public static final int dp_13 = 2131099828;

  public static final int dp_130 = 2131099829;

  public static final int dp_131 = 2131099830;

  public static final int dp_132 = 2131099831;

  public static final int dp_133 = 2131099832;

  public static final int dp_134 = 2131099833;

  public static final int dp_135 = 2131099834;

  public static final int dp_136 = 2131099835;

  public static final int dp_137 = 2131099836;

  public static final int dp_138 = 2131099837;

  public static final int dp_139 = 2131099838;

  public static final int dp_14 = 2131099839;

  public static final int dp_140 = 2131099840;

  public static final int dp_141 = 2131099841;

  public static final int dp_142 = 2131099842;

  public static final int dp_143 = 2131099843;

  public static final int dp_144 = 2131099844;

  public static final int dp_145 = 2131099845;

  public static final int dp_146 = 2131099846;

  public static final int dp_147 = 2131099847;

  public static final int dp_148 = 2131099848;

  public static final int dp_149 = 2131099849;

  public static final int dp_15 = 2131099850;

  public static final int dp_150 = 2131099851;

  public static final int dp_151 = 2131099852;

  public static final int dp_152 = 2131099853;

  public static final int dp_153 = 2131099854;

  public static final int dp_154 = 2131099855;

  public static final int dp_155 = 2131099856;

  public static final int dp_156 = 2131099857;

  public static final int dp_157 = 2131099858;

  public static final int dp_158 = 2131099859;

  public static final int dp_159 = 2131099860;

  public static final int dp_16 = 2131099861;

  public static final int dp_160 = 2131099862;

  public static final int dp_161 = 2131099863;

  public static final int dp_162 = 2131099864;

  public static final int dp_163 = 2131099865;

  public static final int dp_164 = 2131099866;

  public static final int dp_165 = 2131099867;

  public static final int dp_166 = 2131099868;

  public static final int dp_167 = 2131099869;

  public static final int dp_168 = 2131099870;

  public static final int dp_169 = 2131099871;

  public static final int dp_17 = 2131099872;

  public static final int dp_170 = 2131099873;

  public static final int dp_171 = 2131099874;

  /**
   * After dp_171 the three-digit names below 200 stop. dp_172 to dp_179 have no constant, and a
   * reference to any missing name does not compile.
   */
  public static final int dp_18 = 2131099875;

  /**
   * The larger dp_ sizes exist only at 180, 190, 200, 210, 220, 230, 235, 240, 250, 260, 300, 400,
   * 500, 550 and 630. Together with every whole name from 0 to 171 and dp_05, that makes 188
   * entries.
   */
  public static final int dp_180 = 2131099876;

  public static final int dp_19 = 2131099877;

  public static final int dp_190 = 2131099878;

  /**
   * 84 names sort between dp_1 and dp_2 (dp_10 through dp_190 in text order), which puts dp_2 at
   * 2131099879, 85 past dp_1.
   */
  public static final int dp_2 = 2131099879;

  public static final int dp_20 = 2131099880;

  public static final int dp_200 = 2131099881;

  public static final int dp_21 = 2131099882;

  public static final int dp_210 = 2131099883;

  public static final int dp_22 = 2131099884;

  public static final int dp_220 = 2131099885;

  public static final int dp_23 = 2131099886;

  public static final int dp_230 = 2131099887;

  /**
   * The only large dp_ name that is not a multiple of ten; it sorts after dp_230 and before dp_24.
   */
  public static final int dp_235 = 2131099888;

  public static final int dp_24 = 2131099889;

  public static final int dp_240 = 2131099890;

  public static final int dp_25 = 2131099891;

  public static final int dp_250 = 2131099892;

  public static final int dp_26 = 2131099893;

  public static final int dp_260 = 2131099894;

  public static final int dp_27 = 2131099895;

  public static final int dp_28 = 2131099896;

  public static final int dp_29 = 2131099897;

  public static final int dp_3 = 2131099898;

  public static final int dp_30 = 2131099899;

  public static final int dp_300 = 2131099900;

  public static final int dp_31 = 2131099901;

  public static final int dp_32 = 2131099902;

  public static final int dp_33 = 2131099903;

  public static final int dp_34 = 2131099904;

  public static final int dp_35 = 2131099905;

  public static final int dp_36 = 2131099906;

  public static final int dp_37 = 2131099907;

  public static final int dp_38 = 2131099908;

  public static final int dp_39 = 2131099909;

  public static final int dp_4 = 2131099910;

  public static final int dp_40 = 2131099911;

  public static final int dp_400 = 2131099912;

  public static final int dp_41 = 2131099913;

  public static final int dp_42 = 2131099914;

  public static final int dp_43 = 2131099915;

  public static final int dp_44 = 2131099916;

  public static final int dp_45 = 2131099917;

  public static final int dp_46 = 2131099918;

  public static final int dp_47 = 2131099919;

  public static final int dp_48 = 2131099920;

  public static final int dp_49 = 2131099921;

  public static final int dp_5 = 2131099922;

  public static final int dp_50 = 2131099923;

  public static final int dp_500 = 2131099924;

  public static final int dp_51 = 2131099925;

  public static final int dp_52 = 2131099926;

  public static final int dp_53 = 2131099927;

  public static final int dp_54 = 2131099928;

  public static final int dp_55 = 2131099929;

  public static final int dp_550 = 2131099930;

  public static final int dp_56 = 2131099931;

  public static final int dp_57 = 2131099932;

  public static final int dp_58 = 2131099933;

  public static final int dp_59 = 2131099934;

  public static final int dp_6 = 2131099935;

  public static final int dp_60 = 2131099936;

  public static final int dp_61 = 2131099937;

  public static final int dp_62 = 2131099938;

  public static final int dp_63 = 2131099939;

  /**
   * Largest dp_ suffix, yet it sorts between dp_63 and dp_64, not at the end of the run.
   */
  public static final int dp_630 = 2131099940;

  public static final int dp_64 = 2131099941;

  public static final int dp_65 = 2131099942;

  public static final int dp_66 = 2131099943;

  public static final int dp_67 = 2131099944;

  public static final int dp_68 = 2131099945;

  public static final int dp_69 = 2131099946;

  public static final int dp_7 = 2131099947;

  public static final int dp_70 = 2131099948;

  public static final int dp_71 = 2131099949;

  public static final int dp_72 = 2131099950;

  public static final int dp_73 = 2131099951;

  public static final int dp_74 = 2131099952;

  public static final int dp_75 = 2131099953;

  public static final int dp_76 = 2131099954;

  public static final int dp_77 = 2131099955;

  public static final int dp_78 = 2131099956;

  public static final int dp_79 = 2131099957;

  public static final int dp_8 = 2131099958;

  public static final int dp_80 = 2131099959;

  public static final int dp_81 = 2131099960;

  public static final int dp_82 = 2131099961;

  public static final int dp_83 = 2131099962;

  public static final int dp_84 = 2131099963;

  public static final int dp_85 = 2131099964;

  public static final int dp_86 = 2131099965;

  public static final int dp_87 = 2131099966;

  public static final int dp_88 = 2131099967;

  public static final int dp_89 = 2131099968;

  public static final int dp_9 = 2131099969;

  public static final int dp_90 = 2131099970;

  public static final int dp_91 = 2131099971;

  public static final int dp_92 = 2131099972;

  public static final int dp_93 = 2131099973;

  public static final int dp_94 = 2131099974;

  public static final int dp_95 = 2131099975;

  public static final int dp_96 = 2131099976;

  public static final int dp_97 = 2131099977;

  public static final int dp_98 = 2131099978;

  /**
   * Last dp_ entry, closing a run of 188 consecutive values from 2131099792. The sp_ run starts at
   * 2131100534, so the two runs do not touch.
   */
  public static final int dp_99 = 2131099979;

  /**
   * The sp_ run holds each name from sp_0 to sp_171 exactly once: 172 consecutive ids from
   * 2131100534 to 2131100705, with no larger names and no sp_05.
   */
  public static final int sp_0 = 2131100534;

  public static final int sp_1 = 2131100535;

  /**
   * Same text order as the dp_ run: sp_1 is 2131100535, sp_10 is 2131100536, sp_100 is 2131100537,
   * and sp_2 only comes at 2131100618.
   */
  public static final int sp_10 = 2131100536;

  public static final int sp_100 = 2131100537;

  public static final int sp_101 = 2131100538;

  public static final int sp_102 = 2131100539;

  public static final int sp_103 = 2131100540;

  public static final int sp_104 = 2131100541;

  public static final int sp_105 = 2131100542;

  public static final int sp_106 = 2131100543;

  public static final int sp_107 = 2131100544;

  public static final int sp_108 = 2131100545;

  public static final int sp_109 = 2131100546;

  /**
   * sp_1 + 10 is 2131100545, which is sp_108; sp_11 is at 2131100547.
   */
  public static final int sp_11 = 2131100547;

  public static final int sp_110 = 2131100548;

  public static final int sp_111 = 2131100549;

  public static final int sp_112 = 2131100550;

  public static final int sp_113 = 2131100551;

  public static final int sp_114 = 2131100552;

  public static final int sp_115 = 2131100553;

  public static final int sp_116 = 2131100554;

  public static final int sp_117 = 2131100555;

  public static final int sp_118 = 2131100556;

  public static final int sp_119 = 2131100557;

  /**
   * getDimension already returns scaled pixels, while TextView.setTextSize(float) treats its
   * argument as sp. A size read from one of these ids must therefore go through
   * setTextSize(TypedValue.COMPLEX_UNIT_PX, size), or it is scaled twice.
   */
  public static final int sp_12 = 2131100558;

  public static final int sp_120 = 2131100559;

  public static final int sp_121 = 2131100560;

  public static final int sp_122 = 2131100561;

  public static final int sp_123 = 2131100562;

  public static final int sp_124 = 2131100563;

  public static final int sp_125 = 2131100564;

  public static final int sp_126 = 2131100565;

  public static final int sp_127 = 2131100566;

  public static final int sp_128 = 2131100567;

  public static final int sp_129 = 2131100568;

  public static final int sp_13 = 2131100569;

  public static final int sp_130 = 2131100570;

  public static final int sp_131 = 2131100571;

  public static final int sp_132 = 2131100572;

  public static final int sp_133 = 2131100573;

  public static final int sp_134 = 2131100574;

  public static final int sp_135 = 2131100575;

  public static final int sp_136 = 2131100576;

  public static final int sp_137 = 2131100577;

  public static final int sp_138 = 2131100578;

  public static final int sp_139 = 2131100579;

  public static final int sp_14 = 2131100580;

  public static final int sp_140 = 2131100581;

  public static final int sp_141 = 2131100582;

  public static final int sp_142 = 2131100583;

  public static final int sp_143 = 2131100584;

  public static final int sp_144 = 2131100585;

  public static final int sp_145 = 2131100586;

  public static final int sp_146 = 2131100587;

  public static final int sp_147 = 2131100588;

  public static final int sp_148 = 2131100589;

  public static final int sp_149 = 2131100590;

  public static final int sp_15 = 2131100591;

  public static final int sp_150 = 2131100592;

  public static final int sp_151 = 2131100593;

  public static final int sp_152 = 2131100594;

  public static final int sp_153 = 2131100595;

  public static final int sp_154 = 2131100596;

  public static final int sp_155 = 2131100597;

  public static final int sp_156 = 2131100598;

  public static final int sp_157 = 2131100599;

  public static final int sp_158 = 2131100600;

  public static final int sp_159 = 2131100601;

  public static final int sp_16 = 2131100602;

  public static final int sp_160 = 2131100603;

  public static final int sp_161 = 2131100604;

  public static final int sp_162 = 2131100605;

  public static final int sp_163 = 2131100606;

  public static final int sp_164 = 2131100607;

  public static final int sp_165 = 2131100608;

  public static final int sp_166 = 2131100609;

  public static final int sp_167 = 2131100610;

  public static final int sp_168 = 2131100611;

  public static final int sp_169 = 2131100612;

  public static final int sp_17 = 2131100613;

  public static final int sp_170 = 2131100614;

  /**
   * Highest sp_ suffix. Unlike the dp_ run there is no sp_180 after it, so sp_18 follows directly
   * at 2131100616.
   */
  public static final int sp_171 = 2131100615;

  public static final int sp_18 = 2131100616;

  public static final int sp_19 = 2131100617;

  /**
   * sp_2 is 2131100618, 83 past sp_1. The 82 names sp_10 to sp_19 with their three-digit
   * extensions sort between them, two fewer than for dp_ because sp_180 and sp_190 are absent.
   */
  public static final int sp_2 = 2131100618;

  public static final int sp_20 = 2131100619;

  public static final int sp_21 = 2131100620;

  public static final int sp_22 = 2131100621;

  public static final int sp_23 = 2131100622;

  public static final int sp_24 = 2131100623;

  public static final int sp_25 = 2131100624;

  public static final int sp_26 = 2131100625;

  public static final int sp_27 = 2131100626;

  public static final int sp_28 = 2131100627;

  public static final int sp_29 = 2131100628;

  public static final int sp_3 = 2131100629;

  public static final int sp_30 = 2131100630;

  public static final int sp_31 = 2131100631;

  public static final int sp_32 = 2131100632;

  public static final int sp_33 = 2131100633;

  public static final int sp_34 = 2131100634;

  public static final int sp_35 = 2131100635;

  public static final int sp_36 = 2131100636;

  public static final int sp_37 = 2131100637;

  public static final int sp_38 = 2131100638;

  public static final int sp_39 = 2131100639;

  public static final int sp_4 = 2131100640;

  public static final int sp_40 = 2131100641;

  public static final int sp_41 = 2131100642;

  public static final int sp_42 = 2131100643;

  public static final int sp_43 = 2131100644;

  public static final int sp_44 = 2131100645;

  public static final int sp_45 = 2131100646;

  public static final int sp_46 = 2131100647;

  public static final int sp_47 = 2131100648;

  public static final int sp_48 = 2131100649;

  public static final int sp_49 = 2131100650;

  public static final int sp_5 = 2131100651;

  public static final int sp_50 = 2131100652;

  public static final int sp_51 = 2131100653;

  public static final int sp_52 = 2131100654;

  public static final int sp_53 = 2131100655;

  public static final int sp_54 = 2131100656;

  public static final int sp_55 = 2131100657;

  public static final int sp_56 = 2131100658;

  public static final int sp_57 = 2131100659;

  public static final int sp_58 = 2131100660;

  public static final int sp_59 = 2131100661;

  public static final int sp_6 = 2131100662;

  public static final int sp_60 = 2131100663;

  public static final int sp_61 = 2131100664;

  public static final int sp_62 = 2131100665;

  public static final int sp_63 = 2131100666;

  public static final int sp_64 = 2131100667;

  public static final int sp_65 = 2131100668;

  public static final int sp_66 = 2131100669;

  public static final int sp_67 = 2131100670;

  public static final int sp_68 = 2131100671;

  public static final int sp_69 = 2131100672;

  public static final int sp_7 = 2131100673;

  public static final int sp_70 = 2131100674;

  public static final int sp_71 = 2131100675;

  public static final int sp_72 = 2131100676;

  public static final int sp_73 = 2131100677;

  public static final int sp_74 = 2131100678;

  public static final int sp_75 = 2131100679;

  public static final int sp_76 = 2131100680;

  public static final int sp_77 = 2131100681;

  public static final int sp_78 = 2131100682;

  public static final int sp_79 = 2131100683;

  public static final int sp_8 = 2131100684;

  public static final int sp_80 = 2131100685;

  public static final int sp_81 = 2131100686;

  public static final int sp_82 = 2131100687;

  public static final int sp_83 = 2131100688;

  public static final int sp_84 = 2131100689;

  public static final int sp_85 = 2131100690;

  public static final int sp_86 = 2131100691;

  public static final int sp_87 = 2131100692;

  public static final int sp_88 = 2131100693;

  public static final int sp_89 = 2131100694;

  public static final int sp_9 = 2131100695;

  public static final int sp_90 = 2131100696;

  public static final int sp_91 = 2131100697;

  public static final int sp_92 = 2131100698;

  public static final int sp_93 = 2131100699;

  public static final int sp_94 = 2131100700;

  public static final int sp_95 = 2131100701;

  public static final int sp_96 = 2131100702;

  public static final int sp_97 = 2131100703;

  public static final int sp_98 = 2131100704;

  /**
   * Last sp_ entry, 2131100705.
   */
  public static final int sp_99 = 2131100705;

  /**
   * Empty private constructor: the class holds only constants and is never instantiated.
   */
  private R$dimen() {
  }
}
