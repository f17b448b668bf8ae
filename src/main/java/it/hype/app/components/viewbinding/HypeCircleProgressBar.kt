/*
 * Draws a square ring centred in the view: a full oval as the track and a round-capped arc for the
 * progress, both stroked 8 dp wide. Setting progress clamps the value and redraws the view.
 * setProgressWithAnimation animates from the current value to the target over one second, writing
 * progress on each frame so that onDraw follows it.
 */
package it.hype.app.components.viewbinding

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top: [progress] out of [progressMax], over a pale track.
 */
class HypeCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progressMax = 100f

    var progress = 0f
        set(value) {
            // Clamping to [0, progressMax] keeps the sweep in onDraw between 0 and 360 degrees.
            field = value.coerceIn(0f, progressMax)
            invalidate()
        }

    private val stroke = 8 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0xFFE6EDFF.toInt()
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = 0xFF3C64FF.toInt()
    }
    private val bounds = RectF()
    private var animator: ValueAnimator? = null

    fun setProgressWithAnimation(value: Float) {
        // Cancelling first stops two animators from writing progress in turn; the new one starts
        // from wherever the old one left it.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progress, value).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        // The box is inset by half the stroke because a stroke is centred on the oval's edge. For
        // example, a 200x120 px view at density 2 has a 16 px stroke and size 120, so the box runs
        // from 8 to 112.
        bounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2)
        // That box is then shifted by (40, 0), which centres it horizontally in the 200 px width.
        bounds.offset((width - size) / 2, (height - size) / 2)
        canvas.drawOval(bounds, trackPaint)
        // -90 degrees is twelve o'clock; a progress of 25 out of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(bounds, -90f, 360f * progress / progressMax, false, progressPaint)
    }

    private companion object {
        const val ANIMATION_DURATION = 1000L
    }
}
