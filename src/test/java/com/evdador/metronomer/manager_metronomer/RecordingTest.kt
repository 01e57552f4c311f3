/*
 * Records for about 1.2 s through Mp3RecordManager and checks the saved take. It must sit in
 * SoundStore's record directory, end in .mp3, hold more than 1000 bytes and open with an MP3 frame
 * sync, and the last reported time must reach 1000. Latches carry the recorder's callbacks over to
 * the test thread, and await keeps the main looper running so those callbacks can arrive.
 */
package com.evdador.metronomer.manager_metronomer

import app.recording.SoundStore
import listener.RecordListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import android.os.Environment
import android.os.Looper
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    /** The recorder answers on the main looper: run it while waiting. */
    private fun await(latch: CountDownLatch): Boolean {
        // Idles the main looper every 20 ms of real time for at most 5 s, and reports true only if
        // the latch reached zero.
        val end = System.currentTimeMillis() + 5000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return latch.count == 0L
    }

    @Test
    fun recordingWritesAnMp3IntoTheRecordDirectory() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // keep the take in the test's storage
        val started = CountDownLatch(1)
        val stopped = CountDownLatch(1)
        var path = ""
        var lastTime = 0.0
        Mp3RecordManager.startRecording(object : RecordListener {
            override fun onStart() = started.countDown()
            override fun onStop(mp3Path: String) { path = mp3Path; stopped.countDown() }
            override fun onRecording(time: Double, rms: Double) { lastTime = time }
        })
        assertTrue(await(started))
        // Runs about 1200 ms of real time with the main looper moving, so the take passes one
        // second.
        val end = System.currentTimeMillis() + 1200
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        Mp3RecordManager.stopRecording()
        assertTrue(await(stopped))

        val file = File(path)
        // Canonical paths compare the real directories even when a path is relative or linked.
        assertEquals(File(SoundStore.getRecordDir()).canonicalPath, file.parentFile!!.canonicalPath)
        assertTrue(file.name.endsWith(".mp3") && file.length() > 1000)
        val head = file.readBytes()
        // An MP3 frame header begins with eleven set bits: 0xFF in the first byte and the top
        // three bits, mask 0xE0, of the second.
        assertTrue("MP3 frame sync", head[0] == 0xFF.toByte() && head[1].toInt() and 0xE0 == 0xE0)
        // Set against a take of about 1.2 s, the threshold of 1000 treats the reported time as
        // milliseconds.
        assertTrue("time $lastTime", lastTime >= 1000)
    }
}
