/*
 * Runs the splash, consent and main screens end to end against a StubServer whose fields decide
 * what the app receives. setUp starts the server and points ApiRepository at it, and gives SpUtils
 * an MMKV handle before any activity is built; tearDown stops the server. The tests cover refusing
 * and then accepting consent, the splash storing the server's counts and switches, each bottom
 * tab's page, and the two-press back exit.
 */
package com.evdador.metronomer.main

import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import app.dialog.PrivacyPolicyDialog
import com.evdador.metronomer.R
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.view_metronomer.activity.MainActivity
import com.evdador.metronomer.view_metronomer.activity.SplashActivity
import com.evdador.metronomer.view_metronomer.fragment.MainKnowledgeFragment
import com.evdador.metronomer.view_metronomer.fragment.MainMetronomeFragment
import com.evdador.metronomer.view_metronomer.fragment.MainMineFragment
import com.evdador.metronomer.view_metronomer.fragment.MainWalkFragment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import repository.ApiRepository
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer(0).start()
        ApiRepository.baseUrl = server.url
        // SpUtils needs an MMKV handle before any screen reads or writes settings.
        SpUtils.mmkv = MMKV.defaultMMKV()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits for results that arrive asynchronously by alternating main-looper idles with 10 ms
     * real sleeps until done holds or 5 s pass. It returns quietly on timeout, so the asserts that
     * follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun firstRunAsksConsentOnceAndGoesOnToTheMainScreen() {
        // Cancelling consent must finish the splash without moving on.
        val refused = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyPolicyDialog).binding.btCancel.performClick()
        assertTrue(refused.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyPolicyDialog).binding.btSure.performClick()
        // Three simulated seconds cover the splash's delay before it starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // Once consent is accepted, a third splash must show no new dialog, so the count of shown
        // dialogs stays the same.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun splashStoresTheServersFreeCountsAndSwitches() {
        server.freeTimes = 5; server.videoTimes = 2; server.giftTimes = 4
        server.adSwitch = false; server.commentSwitch = true
        // Cleared before launch, as after an earlier accepted run.
        SpUtils.put("spKeyFirstSplash", false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The values arrive asynchronously, so this waits up to 5 s for both the free count and
        // the comment switch to be written.
        idleUntil { SpUtils.getInt("spKeyFreeCount", 0) == 5 && SpUtils.getBoolean("spKeyBooleanComment", false) }
        assertEquals(5, SpUtils.getInt("spKeyFreeCount", 0))
        assertEquals(2, SpUtils.getInt("spKeyFreeCountVideo", 0))
        assertEquals(4, SpUtils.getInt("spKeyFreeCountGift", 0))
        // Each default is the opposite of the expected value (true for the ad switch, false for
        // comment), so a missing key fails the assert.
        assertFalse(SpUtils.getBoolean("spKeyBooleanAd", true))
        assertTrue(SpUtils.getBoolean("spKeyBooleanComment", false))
    }

    @Test
    fun eachTabShowsItsPageAndBackTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = listOf(
            R.id.navigation_metronome to MainMetronomeFragment::class.java,
            R.id.navigation_walk to MainWalkFragment::class.java,
            R.id.navigation_knowledge to MainKnowledgeFragment::class.java,
            R.id.navigation_mine to MainMineFragment::class.java,
        )
        // Each selected item must move the ViewPager to the same index and resume the fragment
        // there, so menu order, page order and the listed pairs must agree.
        for ((index, tab) in tabs.withIndex()) {
            main.binding.navigationView.selectedItemId = tab.first
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, main.binding.viewPager.currentItem)
            val page = main.fragments[index]
            assertTrue(tab.second.isInstance(page) && page.isResumed && page.view!!.isShown)
        }

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first press shows the toast without killing the process. No simulated time passes
        // before the second press, which does kill it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
