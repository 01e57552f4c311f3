/*
 * Runs ApiRepository calls against a local StubServer over real HTTP. Each test points
 * ApiRepository.baseUrl at the server, makes a call that returns LiveData of an ApiResult, and
 * await() observes it with an ApiObserver until onSuccess or onError fills an Outcome. data()
 * narrows that to calls that must succeed. The tests cover login and user lookup, prices, the
 * unpaid-then-paid order flow, a server-side error code and a dead connection.
 */
package repository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.evdador.metronomer.bean_metronomer.ApiResponse
import com.evdador.metronomer.net_metronomer.ApiObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {

    /**
     * As a field this is created again for every test, so each test gets its own started server,
     * and stopServer() shuts it down afterwards.
     */
    private val server = StubServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private class Outcome<T> {
        var done = false
        var response: ApiResponse<T>? = null
        var code: Int? = null
        var msg: String? = null
    }

    @Before
    fun pointAtServer() {
        ApiRepository.baseUrl = server.url
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The observer only runs when the paused main looper is idled, so the loop sleeps 10 ms and
     * idles that looper until a callback sets done, giving up after 10 s.
     */
    private fun <T> await(call: LiveData<ApiResult<ApiResponse<T>>>): Outcome<T> {
        val outcome = Outcome<T>()
        call.observeForever(object : ApiObserver<T>() {
            override fun onSuccess(response: ApiResponse<T>?) {
                outcome.response = response
                outcome.done = true
            }

            override fun onError(errorCode: Int, msg: String?) {
                outcome.code = errorCode
                outcome.msg = msg
                outcome.done = true
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no answer", outcome.done)
        return outcome
    }

    /**
     * A null msg rules out an onError that carried a message; the !! then fails the test on a
     * missing response or missing data.
     */
    private fun <T> data(call: LiveData<ApiResult<ApiResponse<T>>>): T {
        val outcome = await(call)
        assertEquals(null, outcome.msg)
        return outcome.response!!.data!!
    }

    @Test
    fun wxLoginCreatesAMemberThatUserInfoReturns() {
        val login = data(ApiRepository.loginByWxCode(context, "code-1"))
        assertFalse(login.isVIP)
        val user = data(ApiRepository.userInfo(login.memberId))
        assertEquals(login.memberId, user.memberId)
        assertEquals(login.openId, user.openId)
        // Logging in again with the same code returns the same member, not a new one.
        assertEquals(login.memberId, data(ApiRepository.loginByWxCode(context, "code-1")).memberId)
    }

    @Test
    fun pricesAreTheServers() {
        val prices = data(ApiRepository.getPrices())
        assertEquals(server.prices.map { it.id to it.amount }, prices.map { it.id to it.amount })
    }

    @Test
    fun aliOrderStaysUnpaidUntilTheTestMarksItPaid() {
        val memberId = data(ApiRepository.loginByWxCode(context, "payer")).memberId
        val order = data(ApiRepository.createAliOrder(context, memberId, "2"))
        // Until it is marked paid, the query ends in onError with StubServer.UNPAID, and asking
        // twice changes nothing.
        assertEquals(StubServer.UNPAID, await(ApiRepository.queryPayResult(context, memberId, order.order_no)).code)
        assertEquals(StubServer.UNPAID, await(ApiRepository.queryPayResult(context, memberId, order.order_no)).code)

        server.markPaid(order.order_no)
        // Once paid, the answer carries the member's id and a v_t later than now, and the member
        // now reads as VIP.
        val paid = data(ApiRepository.queryPayResult(context, memberId, order.order_no))
        assertEquals(memberId, paid.m_id)
        assertTrue(paid.v_t.toLong() > System.currentTimeMillis())
        assertTrue(data(ApiRepository.getUserInfo(memberId)).isVIP)
    }

    @Test
    fun serverErrorReachesOnError() {
        val outcome = await(ApiRepository.userInfo("nobody"))
        assertEquals(StubServer.UNKNOWN_MEMBER, outcome.code)
        assertEquals("用户不存在", outcome.msg)
    }

    @Test
    fun transportErrorReachesOnError() {
        // With the server stopped the call gets no HTTP answer at all, and onError receives -1
        // with a message that isn't empty.
        server.stop()
        val outcome = await(ApiRepository.appInfo())
        assertEquals(-1, outcome.code)
        assertTrue(outcome.msg!!.isNotEmpty())
    }
}
