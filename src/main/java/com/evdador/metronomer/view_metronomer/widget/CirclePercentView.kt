/*
 * Draws a ring in the largest centred square: first a full background oval, then an arc of percent
 * times 3.6 degrees. setPercentage clamps the value and schedules a redraw. The colour, gradient
 * and width fields take effect at the next draw.
 */
package com.evdador.metronomer.view_metronomer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.evdador.metronomer.R

/**
 * A ring showing a percentage (0..100): a background ring and, over it, an arc from 12 o'clock
 * clockwise. The arc is drawn in the theme gradient, or in progressColor when gradient is false.
 */
class CirclePercentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var gradient = true
    var bgColor = context.getColor(R.color.color_syllable_un)
    var progressColor = context.getColor(R.color.color_syllable_start)
    /** Ring width in dp. */
    var ringWidth = 5
    var percent = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun setPercentage(percentage: Int) {
        percent = percentage.coerceIn(0, 100)
        postInvalidate()
    }

    fun setPercentage(percentage: Float) = setPercentage(percentage.toInt())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ringWidth is converted from dp to px here, and the oval is inset by half the stroke so
        // the stroke stays inside the square.
        val ring = ringWidth * resources.displayMetrics.density
        val side = minOf(width, height).toFloat()
        // Example: a 200x100 view with a 10 px ring gives side 100 and an oval from (55, 5) to
        // (145, 95).
        val left = (width - side) / 2 + ring / 2
        val top = (height - side) / 2 + ring / 2
        oval.set(left, top, left + side - ring, top + side - ring)
        paint.strokeWidth = ring
        // Clearing the shader keeps a gradient from a previous draw off the background ring.
        paint.shader = null
        paint.color = bgColor
        canvas.drawOval(oval, paint)
        if (percent == 0) return
        paint.color = progressColor
        if (gradient) {
            paint.shader = SweepGradient(oval.centerX(), oval.centerY(),
                context.getColor(R.color.color_syllable_start), context.getColor(R.color.color_syllable_end))
        }
        // Starts at -90 degrees, the top; 25 percent sweeps 90 degrees.
        canvas.drawArc(oval, -90f, percent * 3.6f, false, paint)
    }
}
