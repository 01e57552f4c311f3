/*
 * Drives the login, logout, payment and free-use flows end to end against a StubServer, with
 * ApiRepository pointed at that server before each test. Screens come from open, which either
 * takes the intent a caller activity just started or builds the type afresh. Every controller is
 * recorded so tearDown can finish it before the server stops. Asynchronous results are awaited
 * with waitFor, which drains the main looper between polls. Outcomes are read from the server's
 * records, the stored login bean, LiveDataBus posts and the latest dialog shown.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import app.dialog.CommentDialog
import app.dialog.LoginAgreementDialog
import app.dialog.LogoutDialog
import app.dialog.TipDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.manager_metronomer.VipManager
import com.evdador.metronomer.utils_metronomer.LiveDataBus
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.wxapi.WXEntryActivity
import com.evdador.metronomer.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import listener.ConfirmListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import repository.ApiRepository
import sdk.SdkInitializer
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own started server and an
     * empty controller list.
     */
    private val server = StubServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        ApiRepository.baseUrl = server.url
        SdkInitializer.initSdk()
    }

    @After
    fun tearDown() {
        // open always ran setup, so pause, stop and destroy are the remaining lifecycle steps,
        // taken in that order.
        controllers.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /** Opens the screen that [caller] started last, or [type] afresh. */
    private fun <A : Activity> open(type: Class<A>, caller: Activity? = null): A {
        // With a caller, the intent is the next one Robolectric recorded that caller starting, and
        // reading it removes it from that queue. With no caller the intent is null.
        val intent = caller?.let { shadowOf(it).nextStartedActivity }
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    /**
     * Polls for about ten seconds of wall time. Each round drains the main looper so posted
     * callbacks and LiveData updates run, then checks done. Only after that does it fail with "no
     * <what>" once the deadline has passed, so a condition met in the last round still passes;
     * otherwise it sleeps 10 ms.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("no $what", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    private fun retryDialogAfter(before: Dialog?): TipDialog {
        // The dialog must be a different object from before, so a retry dialog already seen is not
        // counted again. This lets the WeChat step wait for a second and then a third dialog.
        waitFor("retry dialog") { ShadowDialog.getLatestDialog().let { it !== before && it is TipDialog && it.isShowing } }
        return (ShadowDialog.getLatestDialog() as TipDialog).also { assertEquals("支付出错", it.binding.dialogTip.text.toString()) }
    }

    private fun storedUser() = SpUtils.getParcelable<LoginUserInfoBean>("spKeyLoginBean")

    /**
     * Collects every value posted on DATA_FRESH. The owner is a hand-built lifecycle set to
     * RESUMED and never moved on, so the observer stays active for the whole test. The tests
     * expect the list to start empty and gain one post per sign-in.
     */
    private fun freshPosts(): MutableList<Any> {
        val posts = mutableListOf<Any>()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        LiveDataBus.with("DATA_FRESH").observerSticky(owner, false) { posts += it }
        return posts
    }

    @Test
    fun wxLoginSignsTheMemberInAndTellsTheMineTab() {
        val posts = freshPosts()
        val results = mutableListOf<Boolean>()
        // A bare activity plays the mine tab: LoginActivity.start launches from it, and open then
        // picks up that started intent.
        val mine = open(Activity::class.java)
        LoginActivity.start(mine, object : LoginActivity.LoginStatusCallback {
            override fun onLoginResult(isVip: Boolean) { results += isVip }
        })
        val login = open(LoginActivity::class.java, mine)

        login.binding.tvLoginWx.performClick()
        // Choosing WeChat before consenting brings up the agreement dialog; tapping its agree view
        // marks the consent view selected.
        val agreement = ShadowDialog.getLatestDialog() as LoginAgreementDialog
        assertTrue(agreement.isShowing)
        agreement.binding.tvAgrrment.performClick()
        assertTrue(login.binding.aggreeView.isSelected)

        // WeChat is not installed here: its answer comes back through WXEntryActivity.
        open(WXEntryActivity::class.java).onResp(SendAuth.Resp().apply { code = "code-7" })
        // The server's member for wx_code-7 must match the stored bean's memberId.
        waitFor("stored user") { storedUser() != null }

        val member = server.signedIn("wx_code-7")!!
        val user = storedUser()!!
        assertEquals(member.memberId, user.memberId)
        assertTrue(user.isWxLogin)
        assertFalse(user.isVIP)
        // spKeyLoginLast records how the last login was made: 2 after WeChat here, 1 after QQ in
        // the next test.
        assertEquals(2, SpUtils.getInt("spKeyLoginLast", 0))
        // The callback fires once with false because the new member is not VIP. One DATA_FRESH
        // post goes out, and the login screen closes itself.
        assertEquals(listOf(false), results)
        assertEquals(listOf<Any>("DATA_FRESH"), posts)
        assertTrue(login.isFinishing)
    }

    @Test
    fun qqLoginSignsInOnTheServerAndLogoutForgetsTheUser() {
        // Logs the QQ SDK out first so that this test's first QQ tap goes through a full sign-in.
        BaseApplication.tencent!!.logout(app)
        val posts = freshPosts()
        val login = open(LoginActivity::class.java)
        // Consent is ticked directly on the view here, so no agreement dialog comes up before QQ.
        login.binding.aggreeView.performClick()
        login.binding.tvLoginQq.performClick()
        waitFor("stored user") { storedUser() != null }

        // The openId the QQ SDK now holds is the key under which the server recorded the member.
        val openId = BaseApplication.tencent!!.qqToken.openId
        val user = storedUser()!!
        assertEquals(server.signedIn(openId)!!.memberId, user.memberId)
        assertFalse(user.isWxLogin)
        assertTrue(user.nickname.startsWith("QQ用户"))
        assertEquals(1, SpUtils.getInt("spKeyLoginLast", 0))
        assertEquals(1, posts.size)

        // The SDK still holds that sign-in: QQ on a new login screen signs in with it.
        val again = open(LoginActivity::class.java)
        again.binding.aggreeView.performClick()
        again.binding.tvLoginQq.performClick()
        // Waits on the second post rather than on the stored user, because the stored user is
        // already set from the first sign-in.
        waitFor("second sign-in") { posts.size == 2 }
        assertTrue(again.isFinishing)
        assertEquals(user.memberId, storedUser()!!.memberId)

        var confirmed = false
        val logout = LogoutDialog(open(Activity::class.java)).setOnLogClickListener(object : ConfirmListener {
            override fun onConfirm() { confirmed = true }
        })
        logout.show()
        // By the time performClick returns, the confirm listener has run, the stored bean is gone
        // and the QQ session is no longer valid.
        logout.binding.dialogLogout.performClick()
        assertTrue(confirmed)
        assertNull(storedUser())
        assertFalse(BaseApplication.tencent!!.isSessionValid)
    }

    @Test
    fun payScreenOrdersFromTheServerAndAnUnpaidAnswerGrantsNothing() {
        var memberId: String? = null
        // Signs a member in directly through the repository to get a server-side memberId.
        // observeForever keeps the observer active without a lifecycle, and waitFor drains the
        // looper so the value arrives.
        ApiRepository.loginByWxCode(app, "payer").observeForever { memberId = it.data?.data?.memberId }
        waitFor("member") { memberId != null }
        // Stores that member as a WeChat login, not VIP, with expiry 0, so the pay screen has a
        // logged-in buyer.
        SpUtils.put("spKeyLoginBean", LoginUserInfoBean(false, true, memberId!!, "wx_payer", "payer", "", 0))
        val results = mutableListOf<Boolean>()
        val mine = open(Activity::class.java)
        PayActivity.startPayActivity(mine, object : PayActivity.PayResultListener {
            override fun onResult(payResult: Boolean) { results += payResult }
        })
        val pay = open(PayActivity::class.java, mine)
        val list = pay.binding.mRecyclerView
        // The price rows come from the server, so the wait ends once all three are laid out; their
        // titles are checked in the order the list shows them.
        waitFor("prices") { list.childCount == 3 }
        val titles = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(com.evdador.metronomer.R.id.tv_price_title).text }
        assertEquals(listOf("年度会员", "季度会员", "月度会员"), titles)
        // 《会员协议》 in the consent line opens the member agreement.
        val read = pay.binding.readView
        (read.text as Spanned).getSpans(0, read.text.length, ClickableSpan::class.java).single().onClick(read)
        // The agreement screen opens from the intent the pay screen started, and it loads the
        // bundled member.html asset.
        val agreement = open(TextShowActivity::class.java, pay)
        assertEquals("file:///android_asset/agreement/member.html", shadowOf(agreement.binding.webView).lastLoadedUrl)
        // A page's Alipay link goes to the Alipay app, and the page does not try to load it itself.
        val alipay = Uri.parse("alipays://platformapi/startApp?appId=20000067")
        // The WebView client is called directly with a hand-built main-frame GET request for an
        // alipays: uri.
        val handled = shadowOf(agreement.binding.webView).webViewClient.shouldOverrideUrlLoading(agreement.binding.webView, object : WebResourceRequest {
            override fun getUrl() = alipay
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A true result means the WebView does not load the uri; instead the screen starts an
        // activity carrying that same uri as its data.
        assertTrue(handled)
        assertEquals(alipay, shadowOf(agreement).nextStartedActivity.data)

        // Alipay, the default: an order for the selected (dearest) plan; the served SDK answers
        // here without paying (no Alipay app), so the retry dialog shows.
        pay.binding.tvPay.performClick()
        // Passing null as before means any showing retry dialog counts. The single order placed so
        // far must carry price id 3.
        val aliRetry = retryDialogAfter(null)
        assertEquals(3, server.ordersOf(memberId!!).single().price.id)
        aliRetry.dismiss()

        // WeChat: an order for the picked plan, then WeChat's answer comes back through
        // WXPayEntryActivity; the server finds it unpaid, and so does the retried query.
        pay.binding.wxPayView.performClick()
        // Selects the third row; the order that follows must carry price id 1.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        pay.binding.tvPay.performClick()
        waitFor("WeChat order") { server.ordersOf(memberId!!).any { it.price.id == 1 } }
        // errCode 0 is WeChat's success code, yet the server still reports the order unpaid, so a
        // retry dialog follows.
        open(WXPayEntryActivity::class.java).onResp(PayResp().apply { errCode = 0 })
        val wxRetry = retryDialogAfter(aliRetry)
        // Confirming the retry queries again; the order is still unpaid, so another distinct retry
        // dialog appears.
        wxRetry.binding.dialogConfirm.performClick()
        retryDialogAfter(wxRetry)

        // No order was paid, the user is still not VIP, and the pay listener never ran.
        assertTrue(server.ordersOf(memberId!!).none { it.paid })
        assertFalse(storedUser()!!.isVIP)
        assertEquals(emptyList<Boolean>(), results)
    }

    @Test
    fun freeUseCountsDownThenOffersCommentDialogAndVipPasses() {
        val activity = open(Activity::class.java)
        // Two free uses and one video allowance, with the ad and comment flags on.
        SpUtils.put("spKeyFreeCount", 2)
        SpUtils.put("spKeyFreeCountVideo", 1)
        SpUtils.put("spKeyBooleanAd", true)
        SpUtils.put("spKeyBooleanComment", true)
        // Returns false while a free use remains and takes one. With a count of 2, the third call
        // returns true and shows the comment dialog.
        assertFalse(VipManager.tryUseFreeCount(activity))
        assertFalse(VipManager.tryUseFreeCount(activity))
        assertTrue(VipManager.tryUseFreeCount(activity))
        val dialog = ShadowDialog.getLatestDialog() as CommentDialog
        assertTrue(dialog.isShowing)
        // With both flags on, all three offers show: buy VIP, watch a video and leave a comment.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            with(dialog.binding) { listOf(buyVip, lookViode, goodCommnet).map { it.visibility } })

        // The ad stand-in grants no reward: the gate stays shut.
        dialog.binding.lookViode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        // The dialog stays up, and the next call still returns true.
        assertTrue(VipManager.tryUseFreeCount(activity))

        // A VIP bean that expires at Long.MAX_VALUE makes the call return false even though the
        // free count is spent.
        SpUtils.put("spKeyLoginBean", LoginUserInfoBean(true, true, "M1", "o1", "vip", "", Long.MAX_VALUE))
        assertFalse(VipManager.tryUseFreeCount(activity))
    }
}
