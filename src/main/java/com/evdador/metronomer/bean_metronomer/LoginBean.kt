package com.evdador.metronomer.bean_metronomer

/**
 * 登录实体类
 */
data class LoginBean(
    val isVIP: Boolean,
    val memberId: String,
    val needWxLogin: Boolean,
    val openId: String,
    val v_t: Long,
    val wx: WxBean
)
