package it.hype.app.components.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.animation.doOnEnd
import kotlin.math.hypot

/**
 * A circle that grows from the centre until it covers the view and fades out, drawn in the
 * view's tint colour; [startRipple] plays it once and tells the listener when it starts, each frame
 * and when it ends.
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface RippleStateListener {
        fun startRipple()

        fun onRippleUpdate(animation: ValueAnimator)

        fun stopRipple()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x553C64FF }
    private var fraction = 0f
    private var listener: RippleStateListener? = null

    fun setRippleStateListener(listener: RippleStateListener?) {
        this.listener = listener
    }

    fun startRipple() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = RIPPLE_DURATION
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
                listener?.onRippleUpdate(it)
            }
            doOnEnd { listener?.stopRipple() }
            listener?.startRipple()
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fraction <= 0f) return
        val radius = hypot(width / 2f, height / 2f) * fraction
        paint.alpha = (0x55 * (1 - fraction)).toInt()
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    private companion object {
        const val RIPPLE_DURATION = 900L
    }
}
