/*
 * Copies three entries of a result map into fields; a null map or a missing key leaves that field
 * null.
 */
package com.evdador.metronomer.bean_metronomer.pay

/**
 * Alipay's payV2 result map; resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString() = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
