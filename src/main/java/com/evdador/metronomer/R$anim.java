/*
 * Holds the int ids of twelve animation resources, the values that Android lookups such as
 * AnimationUtils.loadAnimation(context, id) take. No state is read or changed, and the private
 * constructor keeps the class from being instantiated.
 */
package com.evdador.metronomer;

public final class R$anim {
  public static final int anim_login_cycle = 2130771980;

  public static final int anim_login_shake = 2130771981;

  public static final int bottom_input = 2130771982;

  public static final int bottom_output = 2130771983;

  public static final int input_alpha = 2130772031;

  public static final int left_input = 2130772032;

  public static final int left_output = 2130772033;

  public static final int loading_animation = 2130772038;

  public static final int output_alpha = 2130772048;

  public static final int rote_pendulum = 2130772049;

  public static final int top_input = 2130772054;

  public static final int top_output = 2130772055;

  private R$anim() {
  }
}
