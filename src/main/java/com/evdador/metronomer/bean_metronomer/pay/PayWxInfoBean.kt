/*
 * Gson target for an order answer. The nested class reads the JSON key package into packageX,
 * because package is a Kotlin keyword and cannot plainly name a property.
 */
package com.evdador.metronomer.bean_metronomer.pay

import com.google.gson.annotations.SerializedName

/**
 * A WeChat order: its number, and the fields of the PayReq that opens WeChat Pay.
 */
data class PayWxInfoBean(
    val order_no: String?,
    val order_info: OrderInfo?
) {
    data class OrderInfo(
        val appid: String,
        val partnerid: String,
        val prepayid: String,
        val noncestr: String,
        val timestamp: String,
        @SerializedName("package") val packageX: String,
        val sign: String
    )
}
