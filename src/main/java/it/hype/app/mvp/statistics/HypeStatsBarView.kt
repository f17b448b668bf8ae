/*
 * Custom view that draws a horizontal bar whose filled part grows leftward from the right edge as
 * progress rises. progress comes from the statsProgress attribute or from code and is turned into
 * calculatedX, the start of the line. A pre-draw listener redoes this once width is known. onDraw
 * fills the background and then draws a round-capped line as thick as the view.
 */
package it.hype.app.mvp.statistics

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.app.components.isDarkTheme
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.toDp

class HypeStatsBarView : View {
    private var mPaint: Paint? = null
    private var c: Context? = null
    var progress: Int = 0
        set(value) {
            field = value
            // Progress is a percentage of width: width 200 and progress 25 give 200 - 50 = 150.
            // Before layout the width is 0, so this yields 0 until the pre-draw listener runs.
            calculatedX = width.toFloat() - (this.progress * width) / 100f
            setShader()
        }
    private var calculatedX: Float = 0f

    constructor(context : Context, attrs: AttributeSet, defStyle : Int) : super(context, attrs, defStyle){
        this.c = context
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        this.c = context
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        this.c = context
        init(attrs)
    }

    /**
     * Initializes the paint and the progress from the given attributes.
     */
    private fun init(set: AttributeSet?) {
        val attr = context.theme.obtainStyledAttributes(set, R.styleable.StatsBarView, 0, 0)

        mPaint = Paint(Paint.DITHER_FLAG)
        // Progress comes from statsProgress and defaults to 0.
        progress = attr.getInt(R.styleable.StatsBarView_statsProgress, 0)
        mPaint!!.strokeCap = Paint.Cap.ROUND
        mPaint!!.style = Paint.Style.FILL
        mPaint!!.isAntiAlias = true
        mPaint!!.isDither = true

        attr.recycle()

        // Runs before every draw, keeping calculatedX in step with size changes; returning true
        // lets drawing go on.
        viewTreeObserver.addOnPreDrawListener {
            calculatedX = width - (progress * width) / 100f
            // Above 90 the start is pushed right by 10.toDp().
            if (progress > 90) calculatedX += 10.toDp()
            this@HypeStatsBarView.setShader()
            true
        }
    }

    private fun setShader() {
        mPaint?.apply {
            strokeWidth = height.toFloat()
            color = getColorFromAttr(R.attr.spyroAlpha20Background, context)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            // The cast requires c to be an Activity; any other Context throws ClassCastException
            // here.
            drawColor(ContextCompat.getColor(c!!, if (isDarkTheme(c as Activity)) R.color.grey_light_dark else R.color.white))
        }
        mPaint?.run {
            // The bar ends 10.toDp() short of the right edge.
            canvas?.drawLine(calculatedX, height / 2f, width - 10.toDp(), height / 2f, this)
        }
    }
}
