/*
 * Replaces the bar drawing of MPAndroidChart's BarChartRenderer so that bars are drawn as rounded
 * rectangles and very short bars keep a visible height. Both drawing methods use the same
 * pipeline. They configure the per-dataset buffer with the animation phases, width and inversion,
 * feed the entries, and convert them to pixels. They then walk the buffer four floats at a time as
 * left, top, right and bottom. Bars fully left of the viewport are skipped, and the walk stops at
 * the first bar starting past the right edge. Colour choice differs: drawDataSet uses per-entry
 * colours or the highlight colour, while drawHighlighted repaints the other bars in the dataset
 * colour.
 */
package it.hype.app.ui.statistiche.grafico

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs

class RoundedBarChartRenderer(chart: BarDataProvider?, animator: ChartAnimator?, viewPortHandler: ViewPortHandler?) :
  BarChartRenderer(chart, animator, viewPortHandler) {

  /**
   * Used as both the x and y corner radius in pixels. A value of 0 or less switches to plain
   * square rectangles.
   */
  private var mRightRadius = 5f
  private var mLeftRadius = 5f

  fun setRightRadius(mRightRadius: Float) {
    this.mRightRadius = mRightRadius
  }

  fun setLeftRadius(mLeftRadius: Float) {
    this.mLeftRadius = mLeftRadius
  }

  /**
   * In screen pixels y grows downward, so subtracting raises the top. For example, top 100 and
   * bottom 110 differ by 10, which is under 20, so the rect becomes 85 to 110.
   */
  private fun getRect(leftPx: Float, topPx: Float, rightPx: Float, bottomPx: Float): RectF {
    // Flat or very short bars get their top raised by 15px
    val top =  if (topPx == bottomPx ||
      abs(bottomPx - topPx) < 20) topPx - 15 else topPx
    return  RectF(leftPx, top, rightPx, bottomPx)
  }

  /**
   * Only the first highlight is used, to pick the dataset and the bar to leave out.
   */
  override fun drawHighlighted(c: Canvas, indices: Array<out Highlight>) {
    if (indices.isEmpty()) return
    val chartData = mChart.data
    val set = chartData.dataSets[indices[0].dataSetIndex]
    val iSet = set as IBarDataSet
    val trans = mChart.getTransformer(iSet.axisDependency)
    mShadowPaint.color = iSet.barShadowColor
    val phaseX = mAnimator.phaseX
    val phaseY = mAnimator.phaseY
    // Reuses the dataset's own buffer. It is re-fed with the current phases, so the positions
    // match what drawDataSet drew in the same frame.
    val barBuffer = mBarBuffers[indices[0].dataSetIndex]
    barBuffer.setPhases(phaseX, phaseY)
    barBuffer.setDataSet(indices[0].dataSetIndex)
    barBuffer.setBarWidth(mChart.barData.barWidth)
    barBuffer.setInverted(mChart.isInverted(iSet.axisDependency))
    barBuffer.feed(iSet)
    trans.pointValuesToPixel(barBuffer.buffer)
    mRenderPaint.color = set.color
    var i = 0
    // Each bar takes four floats, so i steps by 4. The bar number is i / 4.
    while (i < barBuffer.size()) {
      if (!mViewPortHandler.isInBoundsLeft(barBuffer.buffer[i + 2])) {
        i += 4
        continue
      }
      if (!mViewPortHandler.isInBoundsRight(barBuffer.buffer[i])) break

      // The bar whose pixel span contains the highlight's x or xPx is not drawn here. Every other
      // visible bar is repainted in the dataset's colour.
      if (indices[0].x in barBuffer.buffer[i]..barBuffer.buffer[i + 2] ||
          indices[0].xPx in barBuffer.buffer[i]..barBuffer.buffer[i + 2]) {
        i += 4
        continue
      }
      val barRect = getRect(
              barBuffer.buffer[i],
              barBuffer.buffer[i + 1],
              barBuffer.buffer[i + 2],
              barBuffer.buffer[i + 3]
      )
      if (mRightRadius > 0)
        c.drawRoundRect(barRect, mRightRadius, mRightRadius, mRenderPaint)
      else
        c.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, mRenderPaint)
      i += 4
    }
  }

  /**
   * Draws one dataset, with optional full-height shadows behind each bar using the same corner
   * radius.
   */
  override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
    val trans = mChart.getTransformer(dataSet.axisDependency)
    mShadowPaint.color = dataSet.barShadowColor
    val phaseX = mAnimator.phaseX
    val phaseY = mAnimator.phaseY
    val buffer = mBarBuffers[index]
    buffer.setPhases(phaseX, phaseY)
    buffer.setDataSet(index)
    buffer.setBarWidth(mChart.barData.barWidth)
    buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
    buffer.feed(dataSet)
    trans.pointValuesToPixel(buffer.buffer)
    // With several colours, each bar takes the colour of its entry. For example, i = 8 is the
    // third bar, so getColor(2) is used.
    if (dataSet.colors.size > 1){
      var i = 0
      while (i < buffer.size()) {
        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) {
          i += 4
          continue
        }
        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i])) break
        // The shadow spans the whole content height, from the viewport's content top to its
        // content bottom, at the bar's width.
        if (mChart.isDrawBarShadowEnabled()) {
          if (mRightRadius > 0)
            c.drawRoundRect(
              RectF(
                      buffer.buffer[i],
                      mViewPortHandler.contentTop(),
                      buffer.buffer[i + 2],
                      mViewPortHandler.contentBottom()
              ),
              mRightRadius,
              mRightRadius,
              mShadowPaint
            )
          else
            c.drawRect(
              buffer.buffer[i],
              mViewPortHandler.contentTop(),
              buffer.buffer[i + 2],
              mViewPortHandler.contentBottom(),
              mShadowPaint
            )

        }
        val barRect = getRect(
          buffer.buffer[i],
          buffer.buffer[i + 1],
          buffer.buffer[i + 2],
          buffer.buffer[i + 3]
        )
        val color = dataSet.getColor(i / 4)
        mRenderPaint.color = color
        if (mRightRadius > 0)
          c.drawRoundRect(barRect, mRightRadius, mRightRadius, mRenderPaint)
        else
          c.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, mRenderPaint)
        i += 4
      }
    } else{
      // With a single colour, every bar is painted in the dataset's highlight colour rather than
      // its normal colour.
      mRenderPaint.color = dataSet.highLightColor
      var i = 0
      while (i < buffer.size()) {
        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) {
          i += 4
          continue
        }
        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i])) break
        if (mChart.isDrawBarShadowEnabled()) {
          if (mRightRadius > 0)
            c.drawRoundRect(
              RectF(
                buffer.buffer[i],
                mViewPortHandler.contentTop(),
                buffer.buffer[i + 2],
                mViewPortHandler.contentBottom()
              ),
              mRightRadius,
              mRightRadius,
              mShadowPaint
            )
          else
            c.drawRect(
                    buffer.buffer[i],
                    mViewPortHandler.contentTop(),
                    buffer.buffer[i + 2],
                    mViewPortHandler.contentBottom(),
                    mShadowPaint,
            )
        }
        val barRect = getRect(
          buffer.buffer[i],
          buffer.buffer[i + 1],
          buffer.buffer[i + 2],
          buffer.buffer[i + 3]
        )
        if (mRightRadius > 0)
          c.drawRoundRect(barRect, mRightRadius, mRightRadius, mRenderPaint)
        else
          c.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, mRenderPaint)
        i += 4
      }
    }
  }

}
