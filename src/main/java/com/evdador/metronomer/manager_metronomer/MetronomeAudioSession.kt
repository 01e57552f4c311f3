/*
 * Reference-counts metronome playback so that audio focus and a MediaSession are held while at
 * least one caller has acquired the session. The first acquire stores the application context,
 * gets the AudioManager, requests AUDIOFOCUS_GAIN, creates or refreshes the MediaSession in the
 * playing state, and starts a keep-alive loop on the main looper. The release that brings the
 * count back to zero cancels the posted runnables, releases the session and abandons focus. Focus
 * regains, the delayed stopRunnable and the keep-alive all call resumeFromPause on
 * MetronomeSoundPool and LegacyMetronomeSoundPool.
 */
package com.evdador.metronomer.manager_metronomer

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 节拍器播放音频会话（引用计数）
 *
 * 1. AudioFocus   - 申请/放弃音频焦点
 * 2. MediaSession - 播放期间保持会话为播放状态
 */
object MetronomeAudioSession {

    /**
     * Guards refCount and the first holder's appContext assignment. The system-service lookup and
     * session setup run outside it.
     */
    private val lock = Object()
    private var refCount = 0

    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    private var mediaSession: MediaSession? = null
    private var appContext: Context? = null

    /**
     * All delayed work is posted to this main-looper handler, so removeCallbacks here cancels what
     * focusListener and acquire posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posted 1200 ms after a transient focus loss to call resumeSound. A later focus change or
     * releaseSession cancels it.
     */
    private val stopRunnable = Runnable { resumeSound() }
    private val keepAliveRunnable = MediaSessionKeepAlive()

    // 每10秒恢复出声并刷新 MediaSession 状态
    private class MediaSessionKeepAlive : Runnable {
        override fun run() {
            MetronomeSoundPool.resumeFromPause()
            LegacyMetronomeSoundPool.resumeFromPause()
            // 刷新 MediaSession PlaybackState
            try {
                mediaSession?.setPlaybackState(
                    PlaybackState.Builder()
                        .setState(PlaybackState.STATE_PLAYING, SystemClock.elapsedRealtime(), 1.0f)
                        .setActions(PlaybackState.ACTION_PLAY)
                        .build()
                )
            } catch (_: Exception) {}
            // Reposts itself, so after the first 5 s delay set in acquire it repeats every 10 s
            // until releaseSession removes it.
            handler.postDelayed(this, 10_000L)
        }
    }

    private fun resumeSound() {
        MetronomeSoundPool.resumeFromPause()
        LegacyMetronomeSoundPool.resumeFromPause()
    }

    // ── AudioFocus ────────────────────────────────────────────────────────

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // 被其他 App 长期抢占
            AudioManager.AUDIOFOCUS_LOSS -> {
                // A lasting loss only cancels a pending delayed resume; nothing else is done here.
                handler.removeCallbacks(stopRunnable)
            }
            // 短暂失去焦点（通知、来电、系统音效）
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Removing before posting keeps at most one pending resume, so repeated transient
                // losses push it back rather than stacking.
                handler.removeCallbacks(stopRunnable)
                // 延迟 1200ms 执行 stopRunnable
                handler.postDelayed(stopRunnable, 1200L)
            }
            // 重新获得焦点时，取消待执行的 stopRunnable 并恢复出声
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> {
                handler.removeCallbacks(stopRunnable)
                MetronomeSoundPool.resumeFromPause()
                LegacyMetronomeSoundPool.resumeFromPause()
            }
        }
    }
    private fun startSession() {
        // Returns without doing anything unless acquire has already set both the AudioManager and
        // the context.
        val am = audioManager ?: return
        val context = appContext ?: return

        // 1. 申请音频焦点 (AUDIOFOCUS_GAIN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The focus request is built once per session and reused. releaseSession clears it, so
            // the next session builds a fresh one with the same settings.
            if (focusRequest == null) {
                val attrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(attrs)
                    .setOnAudioFocusChangeListener(focusListener)
                    .setWillPauseWhenDucked(false)
                    .build()
            }
            focusRequest?.let { am.requestAudioFocus(it) }
        } else {
            // Below API 26, focus is requested on STREAM_MUSIC with the listener passed directly,
            // and releaseSession undoes it with abandonAudioFocus on the same listener.
            @Suppress("DEPRECATION")
            am.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }

        // 2. 注册 MediaSession
        if (mediaSession == null) {
            val ms = MediaSession(context, "EvdaDorMetronome")
            ms.isActive = true
            // Position 0 and speed 1.0 report plain playing. The keep-alive later reports
            // elapsedRealtime as the position.
            ms.setPlaybackState(
                PlaybackState.Builder()
                    .setState(PlaybackState.STATE_PLAYING, 0, 1.0f)
                    .setActions(PlaybackState.ACTION_PLAY)
                    .build()
            )
            mediaSession = ms
        } else {
            // 如果 Session 已存在，刷新一下状态即可
            mediaSession?.setPlaybackState(
                PlaybackState.Builder()
                    .setState(PlaybackState.STATE_PLAYING, 0, 1.0f)
                    .setActions(PlaybackState.ACTION_PLAY)
                    .build()
            )
        }

        // 3. 恢复出声
        MetronomeSoundPool.resumeFromPause()
        LegacyMetronomeSoundPool.resumeFromPause()
    }

    // ── 公开入口 ──────────────────────────────────────────────────────────

    fun acquire(context: Context) {
        val appCtx = context.applicationContext
        val shouldStart: Boolean
        synchronized(lock) {
            refCount++
            if (refCount == 1) appContext = appCtx
            // Only the 0 to 1 step starts a session. For example, two acquires followed by one
            // release leave the session running at a count of 1.
            shouldStart = refCount == 1
        }
        if (shouldStart) {
            // This runs outside the lock, but the count already includes this holder, so a
            // concurrent acquire sees a count above 1 and does not start a second session.
            audioManager = appCtx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            startSession()
            handler.removeCallbacks(keepAliveRunnable)
            // Removing first keeps a single keep-alive loop even if an earlier one is still
            // posted.
            handler.postDelayed(keepAliveRunnable, 5_000L)
        }
    }

    fun release(context: Context) {
        val shouldRelease: Boolean
        synchronized(lock) {
            // Releases beyond the number of acquires are ignored, so the count never drops below
            // zero.
            if (refCount > 0) {
                refCount--
                shouldRelease = refCount == 0
            } else {
                shouldRelease = false
            }
        }
        if (shouldRelease) releaseSession()
    }

    private fun releaseSession() {
        handler.removeCallbacks(keepAliveRunnable)
        handler.removeCallbacks(stopRunnable)

        // Each teardown step swallows its own exception, so the fields below are still cleared and
        // the next acquire starts from scratch.
        try {
            mediaSession?.let {
                it.isActive = false
                it.release()
            }
        } catch (_: Exception) {}
        mediaSession = null

        audioManager?.let { am ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    focusRequest?.let { am.abandonAudioFocusRequest(it) }
                } else {
                    @Suppress("DEPRECATION")
                    am.abandonAudioFocus(focusListener)
                }
            } catch (_: Exception) {}
        }
        focusRequest = null
        audioManager = null
        appContext = null

    }
}
