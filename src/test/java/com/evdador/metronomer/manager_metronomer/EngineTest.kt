/*
 * Drives MetronomePlayer and MetronomeSoundPool together on MetronomeClock's looper and counts
 * plays per resource through Robolectric's SoundPool shadow. Both objects are shared with other
 * tests, so they are stopped and released first. The pool is read by reflection on every call, so
 * after release and reload the counts come from the new pool.
 */
package com.evdador.metronomer.manager_metronomer

import android.app.Application
import android.media.SoundPool
import androidx.test.core.app.ApplicationProvider
import app.preset.SoundPresets
import com.evdador.metronomer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EngineTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * soundPool is private, so it is read by reflection from the MetronomeSoundPool object; each
     * call picks up whichever pool is current.
     */
    private fun pool() = shadowOf(MetronomeSoundPool::class.java.getDeclaredField("soundPool")
        .apply { isAccessible = true }.get(MetronomeSoundPool) as SoundPool)

    private fun idle(ms: Long) = shadowOf(MetronomeClock.getLooper()).idleFor(Duration.ofMillis(ms))

    /** Beat 1 plays the accent (level 2: soundIds[1], low_), the other beats the weak sound. */
    private fun counts() = pool().getResourcePlaybacks(R.raw.low_classic).size to
        pool().getResourcePlaybacks(R.raw.grand_classic).size

    @Test
    fun playerPlaysAccentOnBeatOneAndWeakBeatsAtTheTempoPeriod() {
        MetronomePlayer.stop(); MetronomeSoundPool.release() // both are shared with the metronome tab's tests
        MetronomePlayer.beatsPerBar = 4; MetronomePlayer.beatUnit = 4; MetronomePlayer.volume = 1f
        MetronomeSoundPool.loadSound(app, SoundPresets.instrumentNamesZh[0])
        MetronomePlayer.bpm = 150 // 60000 / 150 / 8 = 50 ms a tick, 400 ms a beat
        // buildAccentPattern is built only after beatsPerBar and beatUnit are set, since the
        // pattern follows the bar.
        MetronomePlayer.pattern = MetronomePlayer.buildAccentPattern()
        MetronomePlayer.start()
        // The accent plays on the first tick at time zero.
        idle(50)
        assertEquals(1 to 0, counts())
        idle(349)
        assertEquals(1 to 0, counts()) // the second beat is not due before 400 ms
        idle(51)
        assertEquals(1 to 1, counts())
        // Simulated time is now 1250 ms; the beats at 800 and 1200 ms bring the weak count to 3.
        idle(800)
        assertEquals(1 to 3, counts())
        // At 1650 ms the beat due at 1600 ms is the fifth one, which is the accent of the next
        // bar.
        idle(400)
        assertEquals(2 to 3, counts()) // the bar of 4 starts again
        MetronomePlayer.stop()
        // A full second after stop adds no plays.
        idle(1000)
        assertEquals(2 to 3, counts())

        // Leaving the screen releases the pool; the same tone loaded again plays from the new pool,
        // and a new start begins the bar again (it stopped just after the second bar's accent).
        MetronomeSoundPool.release()
        MetronomeSoundPool.loadSound(app, SoundPresets.instrumentNamesZh[0])
        MetronomePlayer.start()
        idle(50)
        // The new pool starts with no recorded plays, so 1 to 0 shows the restart began on beat
        // one.
        assertEquals(1 to 0, counts())
        MetronomePlayer.stop()
    }
}
