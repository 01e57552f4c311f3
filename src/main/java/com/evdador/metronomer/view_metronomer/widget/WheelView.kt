/*
 * Draws a column of strings around a centre row and turns vertical drags into a pixel offset. Each
 * item is drawn at the centre y, plus its distance from selectedIndex in rows, plus that offset.
 * On release, settle animates the offset to a whole number of rows. It then moves selectedIndex by
 * that many rows, zeroes the offset and calls the listener if the index changed. In loop mode
 * indexes wrap and the offset is free; otherwise clamp stops the ends from passing the centre.
 */
package com.evdador.metronomer.view_metronomer.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.core.content.ContextCompat
import com.evdador.metronomer.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items. The item in the middle row is the selected one; dragging
 * scrolls the wheel, and on release it settles on the nearest item and reports it.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val items = ArrayList<String>()
    private var listener: ((index: Int, item: String) -> Unit)? = null
    /**
     * Read once from attributes; it decides both whether indexAt wraps and whether clamp bounds
     * the offset.
     */
    private val isLoop: Boolean
    private val visibleNum: Int
    /**
     * Tallest text size plus spacing; it sizes the view in onMeasure and stands in for itemHeight
     * before layout.
     */
    private val textRowHeight: Float
    /** One row: the text and its spacing, or an even share of the height the layout gave. */
    private val itemHeight: Float
        get() = if (height > 0) (height - paddingTop - paddingBottom) / visibleNum.toFloat() else textRowHeight
    private val textGravity: Int
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Distance dragged from the selected item, in pixels; positive brings earlier items in. */
    private var offset = 0f
    private var lastY = 0f
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so each gesture gets
     * a fresh one.
     */
    private var tracker: VelocityTracker? = null
    private var settling: ValueAnimator? = null

    var selectedIndex = 0
        private set
    val selectedItem: String get() = items.getOrElse(selectedIndex) { "" }

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelView)
        isLoop = a.getBoolean(R.styleable.WheelView_isLoop, false)
        visibleNum = a.getInt(R.styleable.WheelView_itemVisibleNum, 5).coerceAtLeast(1)
        val spacing = a.getDimension(R.styleable.WheelView_lineSpaceingDimens,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm))
        centerPaint.textSize = a.getDimension(R.styleable.WheelView_textSizeCenter,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, dm))
        outerPaint.textSize = a.getDimension(R.styleable.WheelView_textSizeOuter,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm))
        centerPaint.color = a.getColor(R.styleable.WheelView_textColorCenter,
            ContextCompat.getColor(context, R.color.color_title))
        outerPaint.color = a.getColor(R.styleable.WheelView_textColorOuter,
            ContextCompat.getColor(context, R.color.color_text_ts))
        linePaint.color = a.getColor(R.styleable.WheelView_lineColor,
            ContextCompat.getColor(context, R.color.color_line))
        linePaint.strokeWidth = dm.density
        textGravity = a.getInt(R.styleable.WheelView_wheelGravity, Gravity.CENTER)
        a.recycle()
        textRowHeight = maxOf(centerPaint.textSize, outerPaint.textSize) + spacing
        val align = when (textGravity) {
            Gravity.LEFT -> Paint.Align.LEFT
            Gravity.RIGHT -> Paint.Align.RIGHT
            else -> Paint.Align.CENTER
        }
        centerPaint.textAlign = align
        outerPaint.textAlign = align
    }

    /** Shows [list] with the item at [index] in the middle; an index out of range picks the first. */
    fun setItems(list: List<String>, index: Int) {
        // Cancels a running settle first; otherwise its end would move selectedIndex by steps
        // counted on the old list.
        settling?.cancel()
        items.clear()
        items.addAll(list)
        selectedIndex = if (index in items.indices) index else 0
        offset = 0f
        requestLayout()
        invalidate()
    }

    fun setOnItemSelectedListener(listener: (index: Int, item: String) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = items.maxOfOrNull { centerPaint.measureText(it) } ?: 0f
        // Width is the widest item at the centre text size plus one row height; height is
        // visibleNum rows. For example, 5 rows of 40 px give 200 px plus padding.
        val w = textWidth + textRowHeight + paddingLeft + paddingRight
        val h = textRowHeight * visibleNum + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w.toInt(), widthMeasureSpec), resolveSize(h.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = (paddingTop + height - paddingBottom) / 2f
        canvas.drawLine(0f, cy - itemHeight / 2, width.toFloat(), cy - itemHeight / 2, linePaint)
        canvas.drawLine(0f, cy + itemHeight / 2, width.toFloat(), cy + itemHeight / 2, linePaint)
        if (items.isEmpty()) return
        val x = when (textGravity) {
            Gravity.LEFT -> paddingLeft.toFloat()
            Gravity.RIGHT -> (width - paddingRight).toFloat()
            else -> width / 2f
        }
        // Example: visibleNum 5, offset 130 and itemHeight 50 give 2 + 1 + 2 = 5 rows on each
        // side, enough for rows dragged in from beyond the edge.
        val reach = visibleNum / 2 + 1 + (abs(offset) / itemHeight).toInt()
        for (step in -reach..reach) {
            val index = indexAt(selectedIndex + step) ?: continue
            val y = cy + step * itemHeight + offset
            // The row within half a row of the centre takes the centre paint, so the highlight
            // follows a drag before it settles.
            val paint = if (abs(y - cy) < itemHeight / 2) centerPaint else outerPaint
            val fm = paint.fontMetrics
            canvas.drawText(items[index], x, y - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        val velocity = tracker ?: VelocityTracker.obtain().also { tracker = it }
        velocity.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                settling?.cancel()
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: dragging down 30 px adds 30 to offset, pulling earlier items toward the
                // centre.
                offset = clamp(offset + event.y - lastY)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity is in pixels per second. Example: offset 20 and yVelocity 500 give a
                // target of 120; with itemHeight 50, settle rounds that to 2 rows.
                velocity.computeCurrentVelocity(1000)
                // A fling carries on for about a fifth of a second's worth of its speed.
                settle(clamp(offset + velocity.yVelocity / 5))
                velocity.recycle()
                tracker = null
            }
        }
        return true
    }

    /** The item index for a position counted from the first item, or null past either end. */
    private fun indexAt(position: Int): Int? = when {
        // floorMod keeps negatives in range: -1 with 10 items gives 9.
        isLoop -> Math.floorMod(position, items.size)
        position in items.indices -> position
        else -> null
    }

    /**
     * Non-loop bounds let the first item reach the centre at one end and the last item at the
     * other. Example: 10 items, index 3 and rows of 50 px give -300..150.
     */
    private fun clamp(value: Float): Float =
        if (isLoop) value
        else value.coerceIn(-(items.size - 1 - selectedIndex) * itemHeight, selectedIndex * itemHeight)

    private fun settle(target: Float) {
        val steps = (target / itemHeight).roundToInt()
        settling = ValueAnimator.ofFloat(offset, steps * itemHeight).setDuration(200).apply {
            addUpdateListener { offset = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                // Needed because cancel() also calls onAnimationEnd; without it a cancelled settle
                // would still change the selection.
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) { cancelled = true }
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    // The offset goes to 0 as the index moves by steps, so the row animated into
                    // the centre is still at the centre on the next draw.
                    offset = 0f
                    val index = indexAt(selectedIndex - steps) ?: return
                    invalidate()
                    // Reports only a real change, so a drag that settles back on the same row
                    // reports nothing.
                    if (index != selectedIndex) {
                        selectedIndex = index
                        listener?.invoke(index, items[index])
                    }
                }
            })
            start()
        }
    }
}
