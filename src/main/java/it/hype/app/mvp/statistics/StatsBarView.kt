/*
 * Draws a horizontal bar that fills leftward from the right edge, with its length a percentage of
 * the view width. The progress and outcomes setters and a pre-draw listener recompute the start X
 * and a gradient shader on the shared Paint. onDraw then strokes a line as tall as the view from
 * that start X to the right edge.
 */
package it.hype.app.mvp.statistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import it.hype.app.R

@Suppress("DEPRECATION")
@Deprecated(message = "nuova con solo un colore")
@StabilityInferred(parameters = 0)
class StatsBarView : View {
  private var mPaint: Paint? = null
  private var calculatedX: Float = 0F
  var progress: Int = 0
    set(value) {
      field = value
      // Start X is measured back from the right edge: width 200 and progress 25 give 200 − 50 =
      // 150, so the bar spans 150..200; before layout width is 0, so this stays 0 until the
      // pre-draw listener runs.
      calculatedX = width - (progress * width / 100F)
      setShader()
    }
  var w = 1000F
    set(ww) {
      // Takes the laid-out width once there is one; the passed value is kept only while width is
      // still 0.
      field = if (width > 0) width.toFloat() else ww
    }

  var outcomes: Boolean = true
    set(value) {
      field = value
      // The flag picks the color set, so the shader is rebuilt and a redraw requested.
      setShader()
      invalidate()
    }

  /**
   * All three stops use one color, so the gradient draws as a solid fill.
   */
  private val redColors : IntArray by lazy { intArrayOf(ContextCompat.getColor(context, R.color.mushroom), ContextCompat.getColor(context, R.color.mushroom), ContextCompat.getColor(context, R.color.mushroom)) }
  private val greenColors : IntArray by lazy { intArrayOf(ContextCompat.getColor(context, R.color.spyro_blue), ContextCompat.getColor(context, R.color.spyro_blue), ContextCompat.getColor(context, R.color.spyro_blue)) }

    constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
    val array = context.theme.obtainStyledAttributes(attrs, R.styleable.StatsBarView, 0, 0)

    mPaint = Paint(Paint.DITHER_FLAG)
    // These assignments run the setters, which is why mPaint is created first; width and height
    // are still 0 here.
    progress = array.getInt(R.styleable.StatsBarView_statsProgress, 0)
    outcomes = array.getBoolean(R.styleable.StatsBarView_outcomes, false)

    mPaint!!.strokeCap = Paint.Cap.ROUND
    mPaint!!.style = Paint.Style.FILL
    mPaint!!.isAntiAlias = true
    mPaint!!.isDither = true
    array.recycle()

    val vto = this.viewTreeObserver
    // Recomputes start and shader before each draw, picking up the real size after layout;
    // returning true lets drawing go on.
    vto.addOnPreDrawListener {
      calculatedX = width - (progress * width / 100F)
      setShader()
      true
    }
  }

  private fun setShader() {
    val p = mPaint
    if (p != null) {
      // The stroke is as thick as the view, so the line covers its full height.
      p.strokeWidth = height.toFloat()
      val myShader = LinearGradient(calculatedX, 0F, width.toFloat(), 0F, if (outcomes) redColors else greenColors, null, Shader.TileMode.CLAMP)
      p.shader = myShader
    }
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    val p = mPaint
    if (p != null && canvas != null) {
      // Drawn along the vertical center from the computed start to the right edge.
      canvas.drawLine(calculatedX, height.toFloat() / 2, width.toFloat(), height / 2F, p)
    }
  }
}
