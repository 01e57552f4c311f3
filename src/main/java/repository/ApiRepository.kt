/*
 * Wraps the app's HTTP API with one method per endpoint. Each public method picks GET or POST and
 * a path; for POST it also gives a map that Gson turns into a JSON body. call then queues the
 * request on a shared OkHttp client and returns a new LiveData at once. The answer arrives later
 * on an OkHttp thread and is posted, so observers see it on the main thread. Callers must observe
 * the LiveData they get back, because no other copy of the answer is kept.
 */
package repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdador.metronomer.bean_metronomer.ApiResponse
import com.evdador.metronomer.bean_metronomer.AppInfo
import com.evdador.metronomer.bean_metronomer.FreeCountBean
import com.evdador.metronomer.bean_metronomer.LoginBean
import com.evdador.metronomer.bean_metronomer.PriceBean
import com.evdador.metronomer.bean_metronomer.QQLogin
import com.evdador.metronomer.bean_metronomer.UserBean
import com.evdador.metronomer.bean_metronomer.pay.PayAliInfoBean
import com.evdador.metronomer.bean_metronomer.pay.PayRulsetBean
import com.evdador.metronomer.bean_metronomer.pay.PayWxInfoBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import result.ApiResult
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The app's client of its own server. Every call runs on OkHttp's threads and posts one
 * ApiResult to the LiveData it returns: the server's envelope, or the error when no readable
 * answer came back.
 */
object ApiRepository {

    /** Where the server is: the system property metronomer.api, else this machine. */
    @JvmStatic
    var baseUrl: String = System.getProperty("metronomer.api") ?: "http://127.0.0.1:8480/"

    /**
     * Works in both directions: it encodes the POST bodies and decodes every envelope.
     */
    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()
    /**
     * One client serves every call, so connections are pooled; a connect or read that takes over
     * 10 seconds ends in onFailure with an IOException.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    fun freeCount() = get<FreeCountBean>("api/freeCount")

    fun appInfo() = get<AppInfo>("api/appInfo")

    fun userInfo(memberId: String?) = post<UserBean>("api/userInfo", mapOf("memberId" to memberId))

    fun getUserInfo(memberId: String?) = userInfo(memberId)

    fun loginByWxCode(context: Context, code: String) =
        post<LoginBean>("api/login/wx", mapOf("code" to code))

    fun loginByQq(openid: String, login: QQLogin, accessToken: String) =
        post<LoginBean>("api/login/qq", mapOf("openid" to openid, "accessToken" to accessToken, "info" to login))

    fun getPrices() = get<ArrayList<PriceBean>>("api/prices")

    fun createAliOrder(context: Context, memberId: String, priceId: String) =
        post<PayAliInfoBean>("api/order/ali", mapOf("memberId" to memberId, "priceId" to priceId))

    fun createWxOrder(context: Context, memberId: String, priceId: String) =
        post<PayWxInfoBean>("api/order/wx", mapOf("memberId" to memberId, "priceId" to priceId))

    fun queryPayResult(context: Context, memberId: String, orderNo: String) =
        post<PayRulsetBean>("api/order/query", mapOf("memberId" to memberId, "orderNo" to orderNo))

    /**
     * Dropping a trailing slash first leaves exactly one slash before the path, whether or not
     * baseUrl ends in one.
     */
    private fun url(path: String) = baseUrl.removeSuffix("/") + "/" + path

    /**
     * reified keeps T concrete inside the TypeToken, so Gson decodes, say, ArrayList<PriceBean>
     * into PriceBean objects rather than generic maps.
     */
    private inline fun <reified T> get(path: String) =
        call<T>(Request.Builder().url(url(path)).build(), object : TypeToken<ApiResponse<T>>() {}.type)

    private inline fun <reified T> post(path: String, body: Map<String, Any?>) = call<T>(
        Request.Builder().url(url(path)).post(gson.toJson(body).toRequestBody(jsonType)).build(),
        object : TypeToken<ApiResponse<T>>() {}.type
    )

    private fun <T> call(request: Request, type: Type): LiveData<ApiResult<ApiResponse<T>>> {
        val liveData = MutableLiveData<ApiResult<ApiResponse<T>>>()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                liveData.postValue(ApiResult(null, e))
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use {
                        // A status outside 2xx becomes an error even when the body holds an
                        // envelope, so callers never get data from such answers.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        // Gson returns null for a missing or empty body, which then becomes the
                        // empty-answer error; malformed JSON throws and lands in the catch below.
                        val body: ApiResponse<T>? = gson.fromJson(it.body?.string(), type)
                        ApiResult(body ?: throw IOException("empty answer"), null)
                    }
                } catch (e: Exception) {
                    ApiResult<ApiResponse<T>>(null, e)
                }
                liveData.postValue(result)
            }
        })
        return liveData
    }
}
