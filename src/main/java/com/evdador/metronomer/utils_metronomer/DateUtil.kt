/*
 * Converts between epoch milliseconds, date strings and short duration texts, and tests whether a
 * timestamp falls today or yesterday. The pattern-based functions build a new SimpleDateFormat on
 * each call and work in the default time zone. The duration helpers use only integer division and
 * remainders on millisecond counts, so time zones do not affect them. IsToday compares formatted
 * day strings, while IsYesterday compares Calendar fields.
 */
package com.evdador.metronomer.utils_metronomer

import android.text.TextUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日期时间工具类.
 */
object DateUtil {
    /**
     * Digits only, 14 characters, with no separators.
     */
    const val FORMAT_TYPE_SAVE = "yyyyMMddHHmmss"
    const val FORMAT_TYPE_ALL = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_TYPE_MINUTE = "yyyy-MM-dd HH:mm"
    const val FORMAT_TYPE_DAY = "yyyy-MM-dd"
    val dateTimeFormat = SimpleDateFormat(FORMAT_TYPE_ALL)

    /**
     * 获取指定格式系统当前时间
     */
    fun getCurrentDateLong(format: String?): Long {
        val df = SimpleDateFormat(format)
        val nowDate = Date(System.currentTimeMillis())
        try {
            // Formatting and then reparsing truncates the current time to the pattern's precision,
            // e.g. FORMAT_TYPE_DAY yields local midnight of today; 0 is returned if parsing fails.
            val start: Date = df.parse(df.format(nowDate))
            return start.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 获取指定格式系统当前时间
     */
    fun getCurrentDateString(format: String?): String {
        val df = SimpleDateFormat(format)
        val nowDate = Date(System.currentTimeMillis())

        return df.format(nowDate)
    }

    /**
     * 时间戳转字符串
     */
    fun getDateString(millis: Long, format: String?): String {
        val date = Date(millis)
        val df = SimpleDateFormat(format)
        return df.format(date)
    }

    /**
     * 日期字符串转时间戳
     */
    @Throws(ParseException::class)
    fun getStringDate(dateStr: String?, format: String?): Long? {
        val df = SimpleDateFormat(format)
        // Throws ParseException when dateStr does not match the pattern; the string is read in the
        // default time zone.
        val date = df.parse(dateStr)
        return date?.time
    }

    /**
     * 时间戳转成String 的 时：分
     */
    fun getDurationHM(millis: Long): String {
        var second = millis / 1000
        var minute = second / 60
        var hour = minute / 60
        second %= 60
        minute %= 60
        // Example: 5,400,000 ms gives second 5400, minute 90 and hour 1, then minute becomes 30,
        // so the result is "01:30".
        hour %= 60
        val minuteString = if (minute < 10) "0$minute" else "$minute"
        val hourString = if (hour < 10) "0$hour" else "$hour"
        return "$hourString:$minuteString"
    }

    /**
     * long型时间转分秒
     */
    fun getDurationMS(millis: Long): String {
        var second = millis / 1000
        var minute = second / 60
        second %= 60
        // Minutes wrap at 60 and hours are dropped, e.g. 3,725,000 ms → "02:05".
        minute %= 60
        val secondString = if (second < 10) "0$second" else "$second"
        val minuteString = if (minute < 10) "0$minute" else "$minute"
        return "$minuteString:$secondString"
    }

    fun getStringFromLong(millis: Long): String {
        var second = millis / 1000
        var minute = second / 60
        second %= 60
        minute %= 60
        val secondString = second.toString()
        val minuteString = minute.toString()
        // Under one minute only seconds are shown: 45,000 ms → "45秒", 125,000 ms → "2分5秒".
        return if (TextUtils.equals("0", minuteString))
            "${secondString}秒"
        else
            "${minuteString}分${secondString}秒"
    }

    fun getRecordFromLong(millis: Long): String {
        var second = millis / 1000
        var minute = second / 60
        second %= 60
        minute %= 60
        val tempSecond = if (second < 10) "0$second" else "$second"
        // Seconds are zero-padded but minutes are not: 65,000 ms → "1:05".
        return "$minute:$tempSecond"
    }

    /**
     * The remainder by one day's milliseconds keeps the value below 86,400,000 before the Int
     * conversion; e.g. 90,061,000 ms (1 day, 1 h, 1 min, 1 s) leaves 3,661,000, so hour 1, and the
     * two functions below give minute 1 and second 1.
     */
    fun getCurrentHour(duration: Long) = (duration % (24 * 60 * 60 * 1000L)).toInt() / (60 * 60 * 1000)

    fun getCurrentMinute(duration: Long) = ((duration % (24 * 60 * 60 * 1000L)).toInt() % (60 * 60 * 1000)) / (60 * 1000)

    fun getCurrentSecond(duration: Long) = (((duration % (24 * 60 * 60 * 1000L)).toInt() % (60 * 60 * 1000)) % (60 * 1000)) / 1000

    private fun getCurrentDays(duration: Long) = (duration / (24 * 60 * 60 * 1000L)).toInt()

    /**
     * Minutes to milliseconds, e.g. 5 → 300,000.
     */
    fun getDuration(time : Int) = time * 60 * 1000L

    fun getDurationInt(millis: Long): Int {
        val second = millis / 1000
        val minute = second / 60
        return minute.toInt()
    }

    /**
     * Fields are not zero-padded and whole days are dropped, e.g. 3,661,000 ms → "1:1:1".
     */
    fun getFormatTime(time : Long):String {
        val hour = getCurrentHour(time)
        val minute = getCurrentMinute(time)
        val second = getCurrentSecond(time)

        return "$hour:$minute:$second"
    }

    fun getTimeFromLong(minute: Int, second: Int): Long {
        // Example: minute 2, second 5 → 125,000 ms.
        return ((minute * 60 + second) * 1000).toLong()
    }

    /**
     * Chinese weekday characters, with Sunday at index 0.
     */
    val weekLists = arrayOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * 判断指定时间是否为今天
     */
    fun IsToday(millis: Long?): Boolean {
        // Compares day strings in the default time zone; a null millis throws NullPointerException
        // through the !! operator.
        val date = getDateString(millis!!, FORMAT_TYPE_DAY)
        val today = getCurrentDateString(FORMAT_TYPE_DAY)
        return today == date
    }

    /**
     * 判断指定时间是否为昨天
     */
    fun IsYesterday(millis: Long?): Boolean {
        val today: Calendar = Calendar.getInstance()
        today.setTime(Date(System.currentTimeMillis()))
        val selectDate: Calendar = Calendar.getInstance()
        selectDate.setTime(Date(millis!!))

        // 退回一天得到昨天，跨年时也能正确比较
        today.add(Calendar.DAY_OF_YEAR, -1)
        // Both the year and the day of year must match the shifted date, so the same calendar day
        // in another year is not counted as yesterday.
        return selectDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                selectDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }
}
