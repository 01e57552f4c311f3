package com.evdador.metronomer.bean_metronomer

/**
 * The QQ SDK's login answer.
 */
data class QQTokenInfo(
    val access_token: String,
    val expires_in: Long,
    val openid: String
)
