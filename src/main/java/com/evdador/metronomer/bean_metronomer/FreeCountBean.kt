package com.evdador.metronomer.bean_metronomer

/**
 * 免费使用次数
 */
data class FreeCountBean(
    val functionName: String,
    val giftTimes: Int,
    val id: Int,
    val packageName: String,
    val times: Int,
    val versionNumber: Any,
    val videoTimes: Int,
    val responseTimestamp: Long
)
