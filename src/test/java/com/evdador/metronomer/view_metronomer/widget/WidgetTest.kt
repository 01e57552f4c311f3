/*
 * Drives two custom widgets with synthetic touch events on a 300 by 300 area centred at 150,150.
 * The dial test sends circular drags and checks the tempo values its listener reports. The lock
 * test holds a press and advances the paused main looper by fixed times, reading the progress
 * reported during the hold.
 */
package com.evdador.metronomer.view_metronomer.widget

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Down and move events share one timestamp. The default coordinates are the centre, which is
     * what up events and the lock's presses use.
     */
    private fun touch(view: View, action: Int, x: Float = 150f, y: Float = 150f) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Drags around the dial's centre, in 10-degree steps, from one angle to another. */
    private fun drag(view: View, from: Int, to: Int) {
        val step = if (to > from) 10 else -10
        // Points lie on a radius-100 circle around 150,150, shifted by half a degree; for example,
        // 0 gives about (250.0, 150.9).
        fun at(deg: Int) = (150 + 100 * cos(Math.toRadians(deg + 0.5))).toFloat() to
            (150 + 100 * sin(Math.toRadians(deg + 0.5))).toFloat()
        at(from).let { touch(view, MotionEvent.ACTION_DOWN, it.first, it.second) }
        // Moves in 10-degree steps, starting one step past from and ending exactly at to; going
        // from 0 to 90 sends nine moves.
        for (deg in IntProgression.fromClosedRange(from + step, to, step)) at(deg).let { touch(view, MotionEvent.ACTION_MOVE, it.first, it.second) }
        touch(view, MotionEvent.ACTION_UP)
    }

    @Test
    fun rotateControlTurnsADragIntoATempoWithinItsBounds() {
        val dial = RotateControlView(app)
        // Laid out at 300 by 300 so its centre matches the centre of the drags.
        dial.layout(0, 0, 300, 300)
        val values = mutableListOf<Int>()
        var ups = 0
        dial.setOnTempChangeListener(object : RotateControlView.OnTempChangeListener {
            override fun change(temp: Int) { values += temp }
            override fun touchUp() { ups++ }
        })
        dial.setMaxAndMinValue(40, 200, 120)
        dial.setValue(120)
        drag(dial, 0, 90) // a quarter turn clockwise: 3 degrees a beat per minute
        // 120 plus 90 degrees at 3 degrees per beat gives 150; the range allows one beat of
        // rounding loss.
        assertTrue("${values.last()}", values.last() in 149..150)
        // A full turn from 90 to 450 would add 120 beats on top of about 150, so the value clamps
        // at the maximum of 200.
        drag(dial, 90, 450)
        assertEquals(200, values.last())
        // Two full turns back, 720 degrees, would take away 240 beats, so the value clamps at the
        // minimum of 40.
        drag(dial, 90, -630)
        assertEquals(40, values.last())
        assertTrue(values.all { it in 40..200 })
        // Exactly one touchUp per drag.
        assertEquals(3, ups)
    }

    @Test
    fun touchLockReportsProgressAndOpensAtTheEndOfTheHold() {
        val lock = TouchLockView(app)
        val reported = mutableListOf<Int>()
        var opened = 0
        lock.setOnOpenLockInterface(object : TouchLockView.onOpenLockInterface {
            override fun onTouchProgress(progress: Int) { reported += progress }
            override fun onOpenLock() { opened++ }
        })
        val main = shadowOf(Looper.getMainLooper())
        touch(lock, MotionEvent.ACTION_DOWN)
        // Half progress after 750 ms implies a full hold of about 1500 ms, so the 2000 ms waits
        // below are long enough to finish it.
        main.idleFor(Duration.ofMillis(750))
        assertTrue("${reported.last()}", reported.last() in 45..55)
        touch(lock, MotionEvent.ACTION_UP) // let go half way: back to 0, still locked
        assertEquals(0, reported.last())
        // Idling past a full hold after the release still opens nothing, so letting go stopped the
        // hold.
        main.idleFor(Duration.ofMillis(2000))
        assertEquals(0, opened)

        reported.clear()
        touch(lock, MotionEvent.ACTION_DOWN)
        main.idleFor(Duration.ofMillis(2000))
        // During an unbroken hold the reported progress only rises, and it ends at 100 with a
        // single open.
        assertEquals(reported.sorted(), reported)
        assertEquals(100, reported.last())
        assertEquals(1, opened)
    }
}
