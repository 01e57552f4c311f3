/*
 * Holds one Long value in either count or time mode. The buttons call change with a step of 1, or
 * 1000 in time mode; change clamps to min..max and reports only a real change. setTime and
 * setCount set the value and mode without clamping or reporting, and show formats the value for
 * the mode.
 */
package com.evdador.metronomer.view_metronomer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evdador.metronomer.databinding.LayoutAddReduceBinding
import com.evdador.metronomer.utils_metronomer.DateUtil

/**
 * A labelled number with − and + buttons, kept within the limits. setTime makes it a duration in
 * milliseconds that steps by a second and shows as mm:ss; setCount makes it a plain count.
 */
class CustomAddReduceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface onCountChangeInterface {
        fun onCountChange(count: Long)
    }

    private val binding = LayoutAddReduceBinding.inflate(LayoutInflater.from(context), this, true)
    private var count = 0L
    private var isTime = false
    private var max = Long.MAX_VALUE
    private var min = 0L
    private var countChange: onCountChangeInterface? = null

    init {
        binding.addView.setOnClickListener { change(if (isTime) 1000 else 1) }
        binding.reduceView.setOnClickListener { change(if (isTime) -1000 else -1) }
    }

    fun showText(start: String, end: String) {
        binding.showStartText.text = start
        binding.showEndText.text = end
    }

    fun setTime(time: Long) {
        isTime = true
        count = time
        show()
    }

    fun setCount(count: Int) {
        isTime = false
        this.count = count.toLong()
        show()
    }

    /**
     * Limits are in the same unit as the value, so in time mode they are milliseconds: max 60000
     * stops + at one minute.
     */
    fun setLimitation(max: Int, min: Int) {
        this.max = max.toLong()
        this.min = min.toLong()
    }

    fun addCountChangeInterface(countChange: onCountChangeInterface) {
        this.countChange = countChange
    }

    private fun change(step: Long) {
        val next = (count + step).coerceIn(min, max)
        // Example: with min 0 and 500 ms in time mode, − gives -500, which is clamped to 0. That
        // differs from 500, so 0 is reported. A second − gives 0 again and returns here.
        if (next == count) return
        count = next
        show()
        countChange?.onCountChange(count)
    }

    private fun show() {
        binding.contentView.text = if (isTime) DateUtil.getDurationMS(count) else count.toString()
    }
}
