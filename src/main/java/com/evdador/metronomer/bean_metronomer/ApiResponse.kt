package com.evdador.metronomer.bean_metronomer

/**
 * The server's envelope around every answer; errorCode and errorMsg say why isSuccess is false.
 */
data class ApiResponse<T>(
    val isSuccess: Boolean,
    val errorCode: Int,
    val errorMsg: String?,
    val data: T?
)
