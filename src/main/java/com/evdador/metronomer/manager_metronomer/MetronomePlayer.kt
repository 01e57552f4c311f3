/*
 * Plays the metronome: MetronomeClock calls playTick on every tick, and each beat spans 8 ticks.
 * Tick 1 carries the beat head chosen from pattern, and the other ticks carry extra sounds for
 * some sound indices. bpm and beatUnit set the tick period when start is called, beatsPerBar sets
 * how many beats pass before barIndex wraps, and ToneCallback is notified on the main looper at
 * the end of every beat. While playing, start holds an audio session from MetronomeAudioSession
 * and a partial wake lock; stop cancels the clock, rewinds the counters and releases both.
 */
package com.evdador.metronomer.manager_metronomer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import com.evdador.metronomer.base_metronomer.BaseApplication

@SuppressLint("HandlerLeak")
object MetronomePlayer {
    /**
     * The clock only forwards ticks; all counting and sound choice happens in playTick.
     */
    private val clock: MetronomeClock = MetronomeClock(object : MetronomeClock.TickListener {
        override fun onTick() {
            playTick()
        }
    })
    private val handler = Handler(Looper.getMainLooper())
    private var wakeLock: PowerManager.WakeLock? = null
    var bpm = 50
    var volume = 1.0f
    var beatsPerBar = 4   // 拍号分子（每小节几拍），默认4/4
    var beatUnit = 4      // 拍号分母（每拍是几分音符），默认4/4
    /**
     * Zero-filled by default. Each entry is an accent level that playTick reads at the beat head,
     * at index barIndex.
     */
    var pattern: IntArray? = IntArray(4)// 强弱规律，默认长度4
    var subVolumeStrong = 0f  // 第4次tick附加音的音量
    var subVolumeMedium = 0f  // 第2、6次tick附加音的音量
    var subVolumeWeak = 0f    // 第3、5次tick附加音的音量
    /**
     * Starts at 0 and stop resets it to 0, so the first tick after start only advances it to 1 and
     * the beat head sounds on the second tick.
     */
    private var subBeat = 0       // 当前拍内第几次tick（1-8，1=拍头）
    var barIndex = 0      // 当前第几拍（0基，用于查pattern）
        private set
    private var playing = false
    private var toneCallback: ToneCallback? = null

    fun buildAccentPattern(): IntArray {
        // The first beat's level is 1 for sound indices 17 and 18, 3 when the pool has more than
        // two sounds, and 2 otherwise; all other beats get 1. With two sounds in 3/4 this gives
        // [2, 1, 1].
        val strongLevel = if (MetronomeSoundPool.soundIndex == 18 || MetronomeSoundPool.soundIndex == 17) 1
        else if (MetronomeSoundPool.soundIds.size > 2) 3
        else 2
        val p = IntArray(beatsPerBar)
        for (i in 0 until beatsPerBar) p[i] = if (i == 0) strongLevel else 1
        return p
    }

    /**
     * 拍子打击
     *
     * 每次时钟 tick 调用：subBeat == 1 时播放拍头，
     * 其余位置按当前音色播放附加音；每拍 8 次 tick。
     */
    private fun playTick() {
        val soundIndex = MetronomeSoundPool.soundIndex
        val p = pattern
        // With two or fewer sounds, level n plays sound n-1 and level 0 also plays sound 0. So [2,
        // 1, 1] plays sound 1 on the first beat and sound 0 on the others.
        if (MetronomeSoundPool.soundIds.size <= 2) {
            // 音源不超过2个：按强弱规律播放拍头
            if (subBeat == 1 && barIndex < (p?.size ?: 0)) {
                if (barIndex >= 0 && p != null) {
                    MetronomeSoundPool.playSound(if (p[barIndex] > 0) p[barIndex] - 1 else 0, volume)
                }
            }
        } else {
            // For these indices the beat number itself picks the sound (beat 0 plays sound 0, beat
            // 1 plays sound 1) and pattern is not read.
            if (soundIndex == 17 || soundIndex == 18) {
                if (subBeat == 1) {
                    MetronomeSoundPool.playSound(barIndex, volume)
                }
            } else {
                // 拍头：由 pattern 决定音源
                if (subBeat == 1 && barIndex < (p?.size ?: 0) && barIndex >= 0 && p != null) {
                    // Here the level is used directly as the sound id, unlike the n-1 mapping in
                    // the two-sound branch.
                    MetronomeSoundPool.playSound(p[barIndex], volume)
                }
                // For indices 12 to 16 each beat also gets extra sounds: the strong one at tick 4,
                // medium at ticks 2 and 6, and weak at ticks 3 and 5, each at its own volume.
                // Ticks 7 and 8 stay silent.
                when (soundIndex) {
                    12 -> {
                        if (subBeat == 4) {
                            MetronomeSoundPool.playSound(9, subVolumeStrong)
                        }
                        if (subBeat == 2 || subBeat == 6) {
                            MetronomeSoundPool.playSound(11, subVolumeMedium)
                        }
                        if (subBeat == 3 || subBeat == 5) {
                            MetronomeSoundPool.playSound(10, subVolumeWeak)
                        }
                    }
                    13 -> {
                        if (subBeat == 4) {
                            MetronomeSoundPool.playSound(3, subVolumeStrong)
                        }
                        if (subBeat == 2 || subBeat == 6) {
                            MetronomeSoundPool.playSound(10, subVolumeMedium)
                        }
                        if (subBeat == 3 || subBeat == 5) {
                            MetronomeSoundPool.playSound(10, subVolumeWeak)
                        }
                    }
                    14 -> {
                        if (subBeat == 4) {
                            MetronomeSoundPool.playSound(4, subVolumeStrong)
                        }
                        if (subBeat == 2 || subBeat == 6) {
                            MetronomeSoundPool.playSound(0, subVolumeMedium)
                        }
                        if (subBeat == 3 || subBeat == 5) {
                            MetronomeSoundPool.playSound(0, subVolumeWeak)
                        }
                    }
                    15 -> {
                        if (subBeat == 4) {
                            MetronomeSoundPool.playSound(3, subVolumeStrong)
                        }
                        if (subBeat == 2 || subBeat == 6) {
                            MetronomeSoundPool.playSound(15, subVolumeMedium)
                        }
                        if (subBeat == 3 || subBeat == 5) {
                            MetronomeSoundPool.playSound(15, subVolumeWeak)
                        }
                    }
                    16 -> {
                        if (subBeat == 4) {
                            MetronomeSoundPool.playSound(2, subVolumeStrong)
                        }
                        if (subBeat == 2 || subBeat == 6) {
                            MetronomeSoundPool.playSound(2, subVolumeMedium)
                        }
                        if (subBeat == 3 || subBeat == 5) {
                            MetronomeSoundPool.playSound(2, subVolumeWeak)
                        }
                    }
                }
            }
        }
        // After tick 8 the beat ends and barIndex wraps after beatsPerBar beats (0, 1, 2, 3, 0 in
        // 4/4), so the next tick 1 plays the new beat's head.
        if (subBeat < 8) subBeat++
        else {
            if (barIndex < beatsPerBar - 1) barIndex++
            else barIndex = 0
            val callback = toneCallback
            if (callback != null) {
                // Posted to the main looper so the listener runs on the main thread. stop clears
                // any posts still pending.
                handler.post {
                    callback.onToneChanged()
                }
            }
            subBeat = 1  // 拍头开始
        }
    }

    fun setToneCallback(currentToneCallBack: ToneCallback?) {
        toneCallback = currentToneCallBack
    }

    fun start() {
        // 根据 bpm 与拍号分母计算每次 tick 的间隔（毫秒），每拍 8 次 tick，最小为 1
        val periodMs = (60.0 / bpm * 1000 / 8 / (beatUnit / 4.0)).toInt().coerceAtLeast(1)

        // The playing flag stops repeated start calls, such as tempo changes, from taking more
        // than one session reference.
        if (!playing) {
            MetronomeAudioSession.acquire(BaseApplication.instance)
            playing = true
        }
        acquireWakeLock()
        clock.setPeriod(periodMs)
    }

    fun stop() {
        // Drops pending tone callbacks so none fire after stop.
        handler.removeCallbacksAndMessages(null)
        clock.cancel()
        subBeat = 0; barIndex = 0 // the next start begins a new bar, not the middle of the old one
        releaseWakeLock()
        if (playing) {
            MetronomeAudioSession.release(BaseApplication.instance)
            playing = false
        }
    }

    private fun acquireWakeLock() {
        try {
            if (wakeLock == null) {
                val pm = BaseApplication.instance.getSystemService(Context.POWER_SERVICE) as PowerManager
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.evdador.metronomer:metronomePlay")
                // Not reference counted, so the single release in releaseWakeLock frees it however
                // many times start acquired it.
                wakeLock?.setReferenceCounted(false)
            }
            if (wakeLock?.isHeld != true) wakeLock?.acquire()
        } catch (e: Exception) {
        }
    }

    private fun releaseWakeLock() {
        try {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (e: Exception) {
        }
    }



    interface ToneCallback {
        fun onToneChanged()
    }
}
