package com.evdador.metronomer.bean_metronomer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in member as stored under spKeyLoginBean; isVIP and v_t (VIP expiry, ms) are
 * refreshed from the server.
 */
@Parcelize
data class LoginUserInfoBean(
    var isVIP: Boolean,
    val isWxLogin: Boolean,
    val memberId: String,
    val openId: String,
    val nickname: String,
    val headimgurl: String,
    var v_t: Long
) : Parcelable
