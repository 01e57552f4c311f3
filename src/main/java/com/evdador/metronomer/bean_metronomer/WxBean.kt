/*
 * Immutable profile record with location, avatar URL, nickname, language, sex and open and union
 * IDs; privilege entries are untyped.
 */
package com.evdador.metronomer.bean_metronomer

data class WxBean(
    val city: String,
    val country: String,
    val headimgurl: String,
    val language: String,
    val nickname: String,
    val openid: String,
    val privilege: List<Any>,
    val province: String,
    val sex: Int,
    val unionid: String
)
