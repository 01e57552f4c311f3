package com.evdador.metronomer.bean_metronomer

/**
 * The QQ SDK's get_user_info answer, passed on to the server at sign-in.
 */
data class QQLogin(
    val ret: Int,
    val msg: String?,
    val nickname: String?,
    val gender: String?,
    val figureurl_qq_1: String?,
    val figureurl_qq_2: String?
)
