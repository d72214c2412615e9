/*
 * Draws a horizontal progress bar as two rounded rectangles. One is a full-size track, and the
 * other is a fill whose width is the view width times the progress clamped to 0..1. The
 * constructor reads the radius, colors and progress from XML attributes, and these are held in
 * EquityEnforcer delegates. The color delegates update their Paint and request a redraw.
 * setProgressAnimated moves the value over one second with a linear animator, and setting progress
 * directly cancels any running animation.
 */
package com.xiaomi.bsgamecenter.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.xiaomi.bsgamecenter.R

class RoundedProgressBar : View {
    /**
     * Both paints start with the same colors as the attribute defaults, and the color properties
     * replace them.
     */
    private val trackPaint = Paint().apply {
        color = Color.WHITE
    }
    private val progressPaint = Paint().apply {
        color = Color.BLACK
    }

    // 圆角半径
    var roundRadius by EquityEnforcer(this, 0, null)

    // 进度条颜色
    var trailColor by EquityEnforcer(
        this,
        Color.WHITE,
        EquityEnforce<Int> { _, _, newValue ->
            trackPaint.color = newValue
            postInvalidate()
        }
    )
    var progressColor by EquityEnforcer(
        this,
        Color.BLACK,
        EquityEnforce<Int> { _, _, newValue ->
            progressPaint.color = newValue
            postInvalidate()
        }
    )

    /**
     * Backing value that the animator writes on each frame; the public setter cancels the
     * animation first so the next frame cannot overwrite a direct set.
     */
    private var _progress by EquityEnforcer(this, 0f, null)
    var progress: Float
        get() = _progress
        set(value) {
            animator?.cancel()
            _progress = value
        }

    private var animator: ValueAnimator? = null

    /**
     * Created on the first animated call and reused by every later animator.
     */
    private val linearInterpolator by lazy {
        LinearInterpolator()
    }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoundedProgressBar
        )

        roundRadius = typedArray.getDimensionPixelSize(
            R.styleable.RoundedProgressBar_rounded_bar_radius, 0
        )

        trailColor = typedArray.getColor(
            R.styleable.RoundedProgressBar_rounded_bar_trail_color, Color.WHITE
        )
        progressColor = typedArray.getColor(
            R.styleable.RoundedProgressBar_rounded_bar_progress_color, Color.BLACK
        )

        // Not clamped here; onDraw clamps when drawing, so a value outside 0..1 is kept but drawn
        // as an empty or full bar.
        progress = typedArray.getFloat(
            R.styleable.RoundedProgressBar_rounded_bar_progress, 0f
        )

        typedArray.recycle()
    }

    fun setProgressAnimated(progress: Float) {
        // Starting from the current _progress lets a new call continue from wherever the bar is.
        // For example, if the bar has reached 0.3 on its way to 0.8, a call with 1.5 animates from
        // 0.3 to 1.0.
        animator?.cancel()

        val fixedProgress = progress.coerceIn(0f, 1f)
        Log.d(TAG, "setProgressAnimated: $_progress -> $fixedProgress")

        animator = ValueAnimator.ofFloat(_progress, fixedProgress).apply {
            duration = 1000L
            interpolator = linearInterpolator
            addUpdateListener {
                _progress = it.animatedValue as Float
            }
            start()
        }
    }

    /**
     * Example: with a width of 200 and progress 0.25, the fill is 50 px wide. Both rectangles use
     * the same radius, so the track and fill ends are rounded alike.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画背景
        canvas.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            roundRadius.toFloat(), roundRadius.toFloat(),
            trackPaint
        )

        // 画进度条
        canvas.drawRoundRect(
            0f, 0f, width * progress.coerceIn(0f, 1f), height.toFloat(),
            roundRadius.toFloat(), roundRadius.toFloat(),
            progressPaint
        )
    }

    companion object {
        private const val TAG = "RoundedProgressBar"
    }
}
