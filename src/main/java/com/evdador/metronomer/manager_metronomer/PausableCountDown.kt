/*
 * Wraps CountDownTimer so a countdown can be paused and continued. cancelTimer stops the timer but
 * keeps remainingMillis, which each tick updates, and resume or resumeIfPaused starts a new timer
 * from that value. reset and the natural finish restore remainingMillis to totalMillis. Subclasses
 * receive onTick and onFinish from the inner timer, and the stopped flag records whether a timer
 * is live.
 */
package com.evdador.metronomer.manager_metronomer

import android.os.CountDownTimer

abstract class PausableCountDown(val totalMillis: Long, var intervalMillis: Long) {
    var timer: CountDownTimer? = null //倒计时器
    var remainingMillis: Long = totalMillis
    var stopped: Boolean = true

    val isRunning: Boolean
        get() = !stopped

    abstract fun onTick(millisUntilFinished: Long)
    abstract fun onFinish()

    // 取消计时器
    fun cancelTimer() {
        // Only a live timer is cancelled. remainingMillis is left as of the last tick, which is
        // the value resume restarts from.
        if (!stopped) {
            try {
                timer!!.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            stopped = true
        }
    }

    /**
     * Unlike resume, this does nothing while a timer is already running.
     */
    fun resumeIfPaused(){
        if (!isRunning) {
            start(remainingMillis, intervalMillis)
        }
    }
    // 开始计时或继续计时
    @Synchronized
    fun start(remainingMillis: Long, intervalMillis: Long) {
        this.remainingMillis = remainingMillis
        this.intervalMillis = intervalMillis
        // If totalMillis or intervalMillis is not positive, only the fields are updated and no
        // timer starts.
        if (this.totalMillis > 0 && intervalMillis > 0) {
            if (!stopped) {
                // A running timer is cancelled first. reset puts the remainingMillis field back to
                // totalMillis, but the new timer still counts down from the remainingMillis
                // argument.
                reset()
            }
            if (stopped) {
                // 创建计时器, 从剩余时间开始, 如果是新的，则从totalTime开始
                timer =
                    object : CountDownTimer(remainingMillis, this.intervalMillis) {
                        // 每个间隔触发
                        override fun onTick(millisUntilFinished: Long) {
                            this@PausableCountDown.remainingMillis = millisUntilFinished
                            // Subclasses see one second more than is left. With 4300 ms remaining,
                            // onTick receives 5300.
                            this@PausableCountDown.onTick(millisUntilFinished + 1000)
                        }

                        // 结束进入终点
                        override fun onFinish() {
                            // onFinish runs before reset, so inside it isRunning is still true.
                            this@PausableCountDown.onFinish()
                            this@PausableCountDown.reset()
                        }
                    }
                try {
                    timer!!.start()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                stopped = false
            }
        }
    }

    /**
     * 重置停止
     */
    fun reset() {
        try {
            timer!!.cancel()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        stopped = true
        remainingMillis = totalMillis
    }

    /**
     * If called while running, this restarts from the last ticked remaining time instead of
     * letting the old timer continue.
     */
    fun resume() {
        start(remainingMillis, intervalMillis)
    }
}
