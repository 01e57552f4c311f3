/*
 * Provides a singleton of log helpers named after the Android log levels. Each one-argument form
 * passes the fixed LOG_TAG to its two-argument overload. Each two-argument overload walks a
 * message longer than LOG_MAX_LENGTH in fixed-size pieces, with an index appended to the tag.
 * Those pieces and tags are built and then dropped, so nothing leaves these methods, and the
 * showLog overloads have empty bodies.
 */
package com.evdador.metronomer.utils_metronomer

import android.annotation.SuppressLint

/**
 * 自定义log工具
 */
object LogUtil {

    /**
     * Default tag for the one-argument overloads; a public val, so callers can read it but not
     * replace it.
     */
    val LOG_TAG = "LogUtil"

    fun d(msg: String) {
        d(LOG_TAG, msg)
    }

    fun e(msg: String) {
        e(LOG_TAG, msg)
    }

    fun i(msg: String) {
        i(LOG_TAG, msg)
    }

    fun v(msg: String) {
        v(LOG_TAG, msg)
    }

    fun w(msg: String) {
        w(LOG_TAG, msg)
    }

    /**
     * A message of 3000 characters or fewer skips all work. For 7000 characters, count is 2: the
     * loop takes 0..3000 and 3000..6000 with tag suffixes 0 and 1, then the remainder of 1000
     * gives 6000..7000 with suffix 2.
     */
    fun d(tag: String, msg: String) {
        val strLength = msg.length
        var start = 0
        if (strLength > LOG_MAX_LENGTH) {
            val count = strLength / LOG_MAX_LENGTH
            // 按 LOG_MAX_LENGTH 分段截取，分段内容不输出
            for (i in 0 until count) {
                tag + i
                msg.substring(start, start + LOG_MAX_LENGTH)
                start += LOG_MAX_LENGTH
            }
            // Runs only when the length is not a multiple of LOG_MAX_LENGTH; at 6000 characters
            // the loop already covers everything.
            if (strLength % LOG_MAX_LENGTH > 0) {
                tag + count
                msg.substring(LOG_MAX_LENGTH * count, strLength)
            }
        }
    }

    /**
     * Same segmentation as d, step for step.
     */
    fun e(tag: String, msg: String) {
        val strLength = msg.length
        var start = 0
        if (strLength > LOG_MAX_LENGTH) {
            val count = strLength / LOG_MAX_LENGTH
            // 按 LOG_MAX_LENGTH 分段截取，分段内容不输出
            for (i in 0 until count) {
                tag + i
                msg.substring(start, start + LOG_MAX_LENGTH)
                start += LOG_MAX_LENGTH
            }
            if (strLength % LOG_MAX_LENGTH > 0) {
                tag + count
                msg.substring(LOG_MAX_LENGTH * count, strLength)
            }
        }
    }

    /**
     * Same segmentation as d, step for step.
     */
    fun i(tag: String, msg: String) {
        val strLength = msg.length
        var start = 0
        if (strLength > LOG_MAX_LENGTH) {
            val count = strLength / LOG_MAX_LENGTH
            // 按 LOG_MAX_LENGTH 分段截取，分段内容不输出
            for (i in 0 until count) {
                tag + i
                msg.substring(start, start + LOG_MAX_LENGTH)
                start += LOG_MAX_LENGTH
            }
            if (strLength % LOG_MAX_LENGTH > 0) {
                tag + count
                msg.substring(LOG_MAX_LENGTH * count, strLength)
            }
        }
    }

    /**
     * The lint suppression covers this overload only; the body matches d.
     */
    @SuppressLint("SuspiciousIndentation")
    fun v(tag: String, msg: String) {
        val strLength = msg.length
        var start = 0
        if (strLength > LOG_MAX_LENGTH) {
            val count = strLength / LOG_MAX_LENGTH
            // 按 LOG_MAX_LENGTH 分段截取，分段内容不输出
            for (i in 0 until count) {
                tag + i
                msg.substring(start, start + LOG_MAX_LENGTH)
                start += LOG_MAX_LENGTH
            }
            if (strLength % LOG_MAX_LENGTH > 0) {
                tag + count
                msg.substring(LOG_MAX_LENGTH * count, strLength)
            }
        }
    }

    /**
     * Same segmentation as d, step for step.
     */
    fun w(tag: String, msg: String) {
        val strLength = msg.length
        var start = 0
        if (strLength > LOG_MAX_LENGTH) {
            val count = strLength / LOG_MAX_LENGTH
            // 按 LOG_MAX_LENGTH 分段截取，分段内容不输出
            for (i in 0 until count) {
                tag + i
                msg.substring(start, start + LOG_MAX_LENGTH)
                start += LOG_MAX_LENGTH
            }
            if (strLength % LOG_MAX_LENGTH > 0) {
                tag + count
                msg.substring(LOG_MAX_LENGTH * count, strLength)
            }
        }
    }

    fun showLog(msg: String) {
    }

    fun showLog(tag: String, msg: String) {
    }


    /**
     * Segment size in characters for every two-argument overload; the loop stops after count whole
     * segments, so substring bounds stay within the message.
     */
    private const val LOG_MAX_LENGTH = 3000
}
