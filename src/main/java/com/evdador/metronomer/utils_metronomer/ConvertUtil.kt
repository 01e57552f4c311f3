/*
 * Converts between display units, number formats and strings for UI code; each function is
 * stateless, and only the dp/px pair reads anything from the Context (its display density).
 */
package com.evdador.metronomer.utils_metronomer

import android.content.Context
import android.text.TextUtils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object ConvertUtil {
    /**
     * dp转px
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest for non-negative values, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * px转dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 保留两位小数
     */
    fun TwoDecimal(d: Double): Double {
        // BigDecimal(d) keeps the exact binary value of the double, so 2.675, stored slightly
        // below that, rounds to 2.67 rather than 2.68.
        return BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 保留一位小数
     */
    fun oneDecimal(d: Double): Double {
        return BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 格式化为两位小数的字符串
     */
    fun keepDecimals(d: Double): String {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal separator, so some
        // locales output a comma.
        val format = DecimalFormat("0.00")
        return format.format(d)
    }

    /**
     * 小于十，在前面加0的变为两位数
     */
    fun convertTwoDigits(number: Int): String {
        // Only 0 to 9 get a leading zero; negatives and values of 10 or more print as is, e.g. 7 →
        // "07", -3 → "-3", 12 → "12".
        return if (number in 0..9) {
            val decimalFormat = DecimalFormat("00")
            decimalFormat.format(number)//format 返回的是字符串
        } else {
            "$number"
        }
    }

    fun convertToInt(number: String): Int {
        var numberToInt = 0
        // Empty, non-numeric or out-of-Int-range input leaves 0; the three-argument overload below
        // lets the caller choose that fallback.
        if (!TextUtils.isEmpty(number)) {
            try {
                //把字符串强制转换为数字
                numberToInt = number.toInt()
            } catch (e: Exception) {
                //抛出异常则说明该字符串为非数字形式
            }
        }
        return numberToInt
    }

    /**
     * 转成long
     */
    fun convertToLong(number: String): Long {
        var numberToLong: Long = 0
        if (!TextUtils.isEmpty(number)) {
            try {
                //把字符串强制转换为数字
                numberToLong = number.toLong()
            } catch (e: Exception) {
                //抛出异常则说明该字符串为非数字形式
            }
        }
        return numberToLong
    }

    fun convertToInt(number: String, default: Int): Int {
        var numberToInt = default
        if (!TextUtils.isEmpty(number)) {
            try {
                //把字符串强制转换为数字
                numberToInt = number.toInt()
            } catch (e: Exception) {
                //抛出异常则说明该字符串为非数字形式
            }
        }
        return numberToInt
    }

    fun getMoneyType(string: String): String {
        // Non-numeric input throws NumberFormatException; output uses the China-locale currency
        // format, e.g. "12.5" → "¥12.50".
        val num = string.toDouble()
        val formatter = NumberFormat.getCurrencyInstance(Locale.CHINA)//货币的格式
        return formatter.format(num)

    }
}
