/*
 * Holds one small numeric clamp, used as a static helper.
 */
package util

object NumberUtil {
    // The larger of value and min, e.g. a tick period that must stay at least 1 ms.
    fun atLeast(value: Long, min: Long): Long = if (value < min) min else value
}
