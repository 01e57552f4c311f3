/*
 * Checks the shared building blocks under Robolectric: the tick rate of MetronomeClock on its own
 * looper, pausing and resuming PausableCountDown, Parcel round trips of the plan and page beans,
 * and the theme's resolved primary colour and app name. All time is simulated and each looper
 * moves only through idleFor, so every count follows from the period and the span idled.
 */
package com.evdador.metronomer

import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.evdador.metronomer.bean_metronomer.KnowledgeBean
import com.evdador.metronomer.bean_metronomer.RunChangeBean
import com.evdador.metronomer.bean_metronomer.RunChangeDetailsBean
import com.evdador.metronomer.manager_metronomer.MetronomeClock
import com.evdador.metronomer.manager_metronomer.PausableCountDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    @Test
    fun clockTicksOncePerPeriod() {
        var ticks = 0
        // MetronomeClock posts its ticks on its own looper, so that looper is the one idled below,
        // not the main one.
        val clock = MetronomeClock { ticks++ }
        clock.setPeriod(100)
        shadowOf(MetronomeClock.getLooper()).idleFor(Duration.ofMillis(1000))
        // 1000 ms at a 100 ms period gives 10 ticks; 11 allows for one tick landing on a boundary.
        assertTrue("ticks $ticks", ticks in 10..11)
        // After cancel, the period is set to 250 both as a property and through setPeriod, and
        // counting restarts from before: 1000 / 250 gives 4 ticks, with a fifth allowed at a
        // boundary.
        clock.cancel()
        val before = ticks
        clock.period = 250
        clock.setPeriod(250)
        shadowOf(MetronomeClock.getLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue("ticks ${ticks - before}", ticks - before in 4..5)
    }

    @Test
    fun countDownPausesAndResumesFromWhatIsLeft() {
        val ticks = mutableListOf<Long>()
        var finished = 0
        val countDown = object : PausableCountDown(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) { ticks += millisUntilFinished }
            override fun onFinish() { finished++ }
        }
        // The start arguments match the constructor's: 5000 ms in all, with a tick every 1000 ms.
        countDown.start(5000, 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        countDown.cancelTimer()
        val left = countDown.remainingMillis
        // After 2100 ms about two ticks have passed, so the remainder lies between 2000 and 3000
        // ms.
        assertTrue("left $left", left in 2000..3000)
        assertTrue(countDown.stopped)

        // A cancelled count down must post nothing: 5000 more ms leave both the remainder and the
        // finish count unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(left, countDown.remainingMillis)
        assertEquals(0, finished)

        // resumeIfPaused starts again from the saved remainder, so idling left + 100 ms is just
        // enough to reach onFinish once.
        countDown.resumeIfPaused()
        assertTrue(countDown.isRunning)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left + 100))
        assertEquals(1, finished)
        // Once finished, remainingMillis reads the full 5000 again, and the reported tick values
        // shrank over the run.
        assertEquals(5000, countDown.remainingMillis)
        assertTrue(ticks.first() > ticks.last())
    }

    /**
     * Writes the value, rewinds to position 0 so reading starts at the first field, reads it back
     * through the creator, and recycles the parcel after the read.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun beansSurviveAParcel() {
        val plan = RunChangeBean(
            600_000, "easy",
            arrayListOf(RunChangeDetailsBean(120, 300_000, true), RunChangeDetailsBean(90, 300_000, null)),
            true
        )
        assertEquals(plan, roundTrip(plan, RunChangeBean.CREATOR))
        // A zero length, an empty name, an empty list and false must also survive, which covers
        // the empty case of every field.
        assertEquals(RunChangeBean(0, "", arrayListOf(), false), roundTrip(RunChangeBean(0, "", arrayListOf(), false), RunChangeBean.CREATOR))

        val page = KnowledgeBean("Tempo", "HtmlList/music_konwledge_1.html", 7)
        val parcel = Parcel.obtain()
        // writeParcelable also stores the class name, so reading it back needs a class loader that
        // can find KnowledgeBean.
        parcel.writeParcelable(page, 0)
        parcel.setDataPosition(0)
        assertEquals(page, parcel.readParcelable<KnowledgeBean>(KnowledgeBean::class.java.classLoader))
    }

    @Test
    fun appThemeResolves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.setTheme(R.style.Theme_EvdadorMetronome)
        val value = TypedValue()
        // resolveAttribute returns false when the theme lacks colorPrimary. With resolveRefs true,
        // data holds the final colour value and not a reference.
        assertTrue(app.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
        assertEquals(app.getColor(R.color.color_theme), value.data)
        assertEquals("Metronomer", app.getString(R.string.appName))
    }
}
