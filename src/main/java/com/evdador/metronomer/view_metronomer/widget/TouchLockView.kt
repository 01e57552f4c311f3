/*
 * Turns how long a finger has been down into progress. A main-thread Handler reruns step every 16
 * ms from ACTION_DOWN until progress hits 100 or the finger lifts. Progress comes from elapsed
 * uptime, not from a frame count, so late frames do not slow the unlock.
 */
package com.evdador.metronomer.view_metronomer.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Press-and-hold to unlock. It takes every touch (so a full-screen one locks what lies under it),
 * also those on the views it holds, which show and hide with it.
 * While a finger stays down, progress climbs from 0 to 100 over holdMillis and is reported on
 * each frame; at 100 onOpenLock is called once. Lifting earlier drops the progress back to 0.
 */
class TouchLockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface onOpenLockInterface {
        fun onTouchProgress(progress: Int)
        fun onOpenLock()
    }

    var holdMillis = 1500L
    private var listener: onOpenLockInterface? = null
    private var downTime = 0L
    private var progress = 0
    private val holdHandler = Handler(Looper.getMainLooper())
    private val step = Runnable { advance() }

    fun setOnOpenLockInterface(openLockInterface: onOpenLockInterface?) {
        listener = openLockInterface
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new down restarts the clock and the progress and drops any step still queued.
                downTime = SystemClock.uptimeMillis()
                progress = 0
                holdHandler.removeCallbacks(step)
                holdHandler.postDelayed(step, FRAME_MILLIS)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                holdHandler.removeCallbacks(step)
                // Only a partial hold resets: after 100 the value stays at 100, and at 0 there is
                // nothing to report.
                if (progress in 1..99) {
                    progress = 0
                    listener?.onTouchProgress(0)
                }
            }
        }
        return true
    }

    private fun advance() {
        // Example: with holdMillis 1500, 750 ms after down gives 50; 1600 ms gives 106, which is
        // capped to 100.
        progress = ((SystemClock.uptimeMillis() - downTime) * 100 / holdMillis).toInt().coerceAtMost(100)
        listener?.onTouchProgress(progress)
        if (progress < 100) holdHandler.postDelayed(step, FRAME_MILLIS) else listener?.onOpenLock()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop so no progress or unlock calls arrive after the view leaves the window.
        holdHandler.removeCallbacks(step)
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
