/*
 * Immutable user record with membership, login flags, v_t and a nested WxBean profile.
 */
package com.evdador.metronomer.bean_metronomer

data class UserBean(
    val isVIP: Boolean,
    val memberId: String,
    val needWxLogin: Boolean,
    val openId: String,
    val v_t: Long,
    val wx: WxBean
)
