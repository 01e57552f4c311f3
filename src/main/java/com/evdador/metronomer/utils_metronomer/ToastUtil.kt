/*
 * Shows toast messages through one shared Toast kept in mToast: the first call creates it, and
 * later calls only change its text and duration before showing it again, so a new message replaces
 * the one on screen rather than queueing behind it. The three-argument showToast keeps that same
 * toast visible for a given number of seconds by handing it to showTimeToast, which re-shows it on
 * a timer and cancels it once the time is up.
 */
package com.evdador.metronomer.utils_metronomer

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import java.util.Timer
import java.util.TimerTask

object ToastUtil {
    var mToast: Toast? = null

    /**
     * 弹Toast
     *
     * @param context
     * @param message
     */
    fun showToast(context: Context?, message: String) {
        if (null == context || TextUtils.isEmpty(message)) {
            return
        }
        var length = Toast.LENGTH_SHORT
        // The length of the message picks the duration: a 12-character message gets LENGTH_LONG,
        // while a 10-character one stays LENGTH_SHORT.
        if (message.length > 10) {
            length = Toast.LENGTH_LONG
        }
        if (null == mToast) {
            mToast = Toast.makeText(context, message, length)
        } else {
            mToast!!.setText(message)
            mToast!!.setDuration(length)
        }
        mToast!!.show()
    }

    /**
     * 显示指定时间的Toast
     *
     * @param toast
     * @param duration 单位毫秒
     */
    private fun showTimeToast(toast: Toast?, duration: Int) {
        // Shows the toast at once and again every 3000 ms until stopTimer cancels this timer; with
        // duration 7000 it is shown at about 0, 3000 and 6000 ms.
        val repeatTimer = Timer()
        repeatTimer.schedule(object : TimerTask() {
            override fun run() {
                toast!!.show()
            }
        }, 0, 3000)
        // 设置多久后停止
        val stopTimer = Timer()
        stopTimer.schedule(object : TimerTask() {
            override fun run() {
                toast!!.cancel()
                repeatTimer.cancel()
            }
        }, duration.toLong())
    }

    /**
     * 设置Toast显示指定的时间
     *
     * @param context
     * @param msg
     * @param duration 显示时间，单位为秒
     */

    fun showToast(context: Context?, msg: String?, duration: Int) {
        if (null == context || TextUtils.isEmpty(msg)) {
            return
        }
        // 默认使用LENGTH_LONG
        val length = Toast.LENGTH_LONG
        if (null == mToast) {
            mToast = Toast.makeText(context, msg, length)
        } else {
            mToast!!.setText(msg)
            mToast!!.setDuration(length)
        }
        // duration arrives in seconds and is turned into milliseconds here, so 5 becomes 5000.
        showTimeToast(mToast, duration * 1000)
    }
}
