/*
 * Splits each ApiResponse delivered to the observer into a success or an error callback, so
 * subclasses only implement onSuccess and the two-argument onError.
 */
package com.evdador.metronomer.net_metronomer

import com.evdador.metronomer.bean_metronomer.ApiResponse

abstract class ApiObserver<R> : BaseObserver<ApiResponse<R>>() {

    //这个方法是用来处理返回的实体对象
    override fun onNext(response: ApiResponse<R>) {
        if (response.isSuccess) {
            onSuccess(response)
        } else {
            onError(response.errorCode, response.errorMsg)
        }
    }

    /**
     * 错误回调
     */
    abstract fun onError(errorCode: Int, msg: String?)

    /**
     * Stream failures take the same path as API errors, with code -1 and the throwable's message,
     * or its toString() when the message is null.
     */
    override fun onError(throwable: Throwable) = onError(-1, throwable.message ?: throwable.toString())

    /**
     * 成功回调
     */
    abstract fun onSuccess(response: ApiResponse<R>?)

}
