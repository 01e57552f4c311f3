/*
 * Draws one beat as a rounded bar. When unselected, the bar fills from the bottom in proportion to
 * currentLevel out of maxLevel; when selected, it fills completely with a vertical gradient. Each
 * constructor sizes the view to 40×150 dp with 5 dp side margins, rounds the shape background, and
 * prepares a white fill paint. onMeasure records the view's size and sets isInit, which gates
 * drawing, and onSizeChanged builds the gradient for the current size. maxLevel and currentLevel
 * are public fields, so setting them does not trigger a redraw by itself.
 */
package com.evdador.metronomer.view_metronomer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.evdador.metronomer.R
import com.hjq.shape.layout.ShapeRelativeLayout
import com.evdador.metronomer.utils_metronomer.ConvertUtil

class BeatLevelView : ShapeRelativeLayout {
    var mViewHeight = 0f
    var mViewWidth = 0f
    /**
     * Stays false until the first onMeasure, so onDraw draws nothing but the background before
     * that.
     */
    var isInit = false
    /**
     * Used as the divisor in onDraw. If it is still 0 when the bar is drawn unselected, the float
     * division gives NaN for the fill's top edge.
     */
    var maxLevel = 0
    /**
     * Expected to lie between 0 and maxLevel. With maxLevel 4 and currentLevel 1 on a 150 px view,
     * the fill starts at 150 × 3/4 = 112.5 px, covering the bottom quarter.
     */
    var currentLevel = 0
    var isBeatSelected = false
    var beatWidth = 0
    var beatHeight = 0
    private var startColor = 0
    private var endColor = 0
    /**
     * Null until onSizeChanged runs, so a selected bar drawn before then gets no shader.
     */
    private var gradient: LinearGradient? = null
    var mCylinderPaint: Paint? = null

    /**
     * All three constructors perform the same setup, so any change to the sizing, margins or paint
     * must be made in each of them.
     */
    constructor(context: Context) : super(context) {
        beatWidth = ConvertUtil.dip2px(getContext(), 40f)
        beatHeight = ConvertUtil.dip2px(getContext(), 150f)
        startColor = resources.getColor(R.color.color_0EBBA7)
        endColor = resources.getColor(R.color.color_00A2ED)
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            RelativeLayout.LayoutParams(beatWidth, beatHeight)
        marginLayoutParams.setMargins(
            ConvertUtil.dip2px(getContext(), 5f),
            0,
            ConvertUtil.dip2px(getContext(), 5f),
            0
        )
        layoutParams = marginLayoutParams
        // The 20 dp radius matches borderRadius in onDraw, so the drawn fill follows the
        // background's outline.
        shapeDrawableBuilder.setTopRadius(ConvertUtil.dip2px(getContext(), 20f)).setBottomRadius(ConvertUtil.dip2px(getContext(), 20f))
            .setStrokeColor(resources.getColor(R.color.beat_stroke_color))
            .commit()

        mCylinderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCylinderPaint!!.style = Paint.Style.FILL_AND_STROKE
        mCylinderPaint!!.textAlign = Paint.Align.CENTER
        mCylinderPaint!!.color = context.resources.getColor(R.color.white)
        mCylinderPaint!!.isFakeBoldText = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        beatWidth = ConvertUtil.dip2px(getContext(), 40f)
        beatHeight = ConvertUtil.dip2px(getContext(), 150f)
        startColor = resources.getColor(R.color.color_0EBBA7)
        endColor = resources.getColor(R.color.color_00A2ED)
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            RelativeLayout.LayoutParams(beatWidth, beatHeight)
        marginLayoutParams.setMargins(
            ConvertUtil.dip2px(getContext(), 5f),
            0,
            ConvertUtil.dip2px(getContext(), 5f),
            0
        )
        layoutParams = marginLayoutParams
        shapeDrawableBuilder.setTopRadius(ConvertUtil.dip2px(getContext(), 20f)).setBottomRadius(ConvertUtil.dip2px(getContext(), 20f))
            .setStrokeColor(resources.getColor(R.color.beat_stroke_color))
            .commit()

        mCylinderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCylinderPaint!!.style = Paint.Style.FILL_AND_STROKE
        mCylinderPaint!!.textAlign = Paint.Align.CENTER
        mCylinderPaint!!.color = context.resources.getColor(R.color.white)
        mCylinderPaint!!.isFakeBoldText = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        beatWidth = ConvertUtil.dip2px(getContext(), 40f)
        beatHeight = ConvertUtil.dip2px(getContext(), 150f)
        startColor = resources.getColor(R.color.color_0EBBA7)
        endColor = resources.getColor(R.color.color_00A2ED)
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            RelativeLayout.LayoutParams(beatWidth, beatHeight)
        marginLayoutParams.setMargins(
            ConvertUtil.dip2px(getContext(), 5f),
            0,
            ConvertUtil.dip2px(getContext(), 5f),
            0
        )
        layoutParams = marginLayoutParams
        shapeDrawableBuilder.setTopRadius(ConvertUtil.dip2px(getContext(), 20f)).setBottomRadius(ConvertUtil.dip2px(getContext(), 20f))
            .setStrokeColor(resources.getColor(R.color.beat_stroke_color))
            .commit()

        mCylinderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCylinderPaint!!.style = Paint.Style.FILL_AND_STROKE
        mCylinderPaint!!.textAlign = Paint.Align.CENTER
        mCylinderPaint!!.color = context.resources.getColor(R.color.white)
        mCylinderPaint!!.isFakeBoldText = true
    }

    /**
     * A Path, a RectF and a radii array are allocated on every draw.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInit) {
            // Distance from the top down to where the fill begins; it shrinks to 0 when
            // currentLevel equals maxLevel.
            val realityHeight =
                mViewHeight * ((maxLevel - currentLevel).toFloat() / maxLevel)
            val path = Path()
            val borderRadius: Float = ConvertUtil.dip2px(getContext(), 20f).toFloat()
            var realRadius = 0f
            val rectF: RectF
            // When selected, the whole bar is filled regardless of the level, with all four
            // corners rounded.
            if (isBeatSelected) {
                rectF = RectF(0f, 0f, mViewWidth, mViewHeight)
                realRadius = borderRadius
                mCylinderPaint!!.setShader(gradient)
            } else {
                // Spans from the level line down to the bottom, so the bar's unfilled upper part
                // shows only the background.
                rectF = RectF(0f, realityHeight, mViewWidth, mViewHeight)
                // Only a full bar gets rounded top corners; a partial fill has a flat top edge.
                if (maxLevel == currentLevel) {
                    realRadius = borderRadius
                }
                mCylinderPaint!!.setShader(null)
                // The shader is cleared here because the selected branch may have left the
                // gradient set; with no shader, the paint's solid white color shows.
                mCylinderPaint!!.setColor(getContext().getResources().getColor(R.color.white))
            }
            // Top corners are rounded only when the bar is full or selected; bottom corners always
            // are.
            val radii = floatArrayOf(
                realRadius,
                realRadius,
                realRadius,
                realRadius,
                borderRadius,
                borderRadius,
                borderRadius,
                borderRadius
            )
            path.addRoundRect(rectF, radii, Path.Direction.CCW)
            canvas.drawPath(path, mCylinderPaint!!)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These values are refreshed on every measure pass, so the fill tracks the bar's current
        // size.
        mViewHeight = measuredHeight.toFloat()
        mViewWidth = measuredWidth.toFloat()
        isInit = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both x coordinates are equal, so the gradient runs straight down from startColor at the
        // top to endColor at the bottom. It is rebuilt on each size change so that it spans the
        // current height.
        gradient = LinearGradient(
            width.toFloat(),
            0f,
            width.toFloat(),
            height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.MIRROR
        )
    }

    /**
     * Takes the width in dp and converts it to pixels, keeping beatHeight and the 5 dp side
     * margins. For example, 30 becomes dip2px(30) pixels wide.
     */
    fun setRealityWidth(realityWidth: Int) {
        val marginLayoutParams: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(
            ConvertUtil.dip2px(getContext(), realityWidth.toFloat()), beatHeight
        )
        marginLayoutParams.setMargins(
            ConvertUtil.dip2px(getContext(), 5f),
            0,
            ConvertUtil.dip2px(getContext(), 5f),
            0
        )
        layoutParams = marginLayoutParams
        // Requests a redraw so the fill is recomputed for the new size once layout runs.
        postInvalidate()
    }

    /**
     * Switches between the gradient-filled bar and the level bar, then requests a redraw.
     */
    fun showSelected(isSelected: Boolean) {
        isBeatSelected = isSelected
        postInvalidate()
    }
}
