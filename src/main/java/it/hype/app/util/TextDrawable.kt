/*
 * Draws a text label centred over a filled oval, rectangle or rounded-rectangle background,
 * optionally outlined in a darker shade of the fill. The init block picks the shape and sets up
 * three paints: the inherited paint fills the background, borderPaint strokes the outline and
 * textPaint draws the label. draw lets ShapeDrawable paint the fill first, then adds the border
 * and then the text, so the text sits on top. Negative height, width and font size are resolved
 * from the bounds only at draw time, while the intrinsic size reports them unchanged.
 */
package it.hype.app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.ContextCompat
import it.hype.app.R
import it.hype.components.views.FontUtil
import java.util.Locale
import kotlin.math.min

/**
 * A shape drawable that draws a text centered on an oval, rect or rounded rect background.
 */
@Suppress("DEPRECATION")
class TextDrawable(
    private val context: Context,
    private val text: String = "",
    private val height: Int = -1,
    private val width: Int = -1,
    private val fontSize: Int = -1,
    private val toUpperCase: Boolean = true,
    private val roundRectRadius: Float = ROUND_RECT_RADIUS,
    private val borderThickness: Float = BORDER_THICKNESS,
    backgroundColor: Int = getColorFromAttr(R.attr.spyroAlpha20Background, context),
    font: Typeface = FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM),
    shapeType: ShapeType = ShapeType.ROUND,
    textColor: Int = ContextCompat.getColor(context, R.color.spyro_blue), // Set default text color
    bold: Boolean = false // Set is bold
) : ShapeDrawable() {

    private val textPaint = Paint()
    private val borderPaint = Paint()

    init {
        shape = when (shapeType) {
            ShapeType.ROUND -> OvalShape()
            ShapeType.RECT -> RectShape()
            ShapeType.ROUND_RECT -> {
                val radius = roundRectRadius
                // Eight equal values give one x/y radius pair for each of the four corners.
                val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                RoundRectShape(radii, null, null)
            }
        }
        // Text color
        textPaint.color = textColor
        // Text paint settings
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = bold
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = font
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.strokeWidth = borderThickness
        // Border paint settings
        borderPaint.color = getDarkerShade(backgroundColor)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderThickness
        // Drawable paint color
        paint.color = backgroundColor
    }

    /**
     * Draw the shape border if is greater than 0 px thickness
     */
    private fun drawBorder(canvas: Canvas) {
        val rect = RectF(bounds)
        // Strokes are centred on the outline, so insetting by half the thickness keeps the whole
        // border inside the bounds.
        rect.inset(borderThickness / 2, borderThickness / 2)
        // Dispatches on the shape chosen in init; RectShape reaches the else branch.
        when (shape) {
            is OvalShape -> canvas.drawOval(rect, borderPaint)
            is RoundRectShape -> canvas.drawRoundRect(rect, roundRectRadius, roundRectRadius, borderPaint)
            else -> canvas.drawRect(rect, borderPaint)
        }
    }

    private fun getDarkerShade(color: Int): Int {
        return Color.rgb((SHADE_FACTOR * Color.red(color)).toInt(),
            (SHADE_FACTOR * Color.green(color)).toInt(),
            (SHADE_FACTOR * Color.blue(color)).toInt()
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Draw the border
        if (borderThickness > 0) {
            drawBorder(canvas)
        }
        // The saved state lets restoreToCount undo the translation that moves drawing into the
        // bounds' local coordinates.
        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        // Fall back to the bounds size if not specified
        var width = if (this.width < 0) bounds.width() else this.width
        var height = if (this.height < 0) bounds.height() else this.height
        // Half font size if not specified
        val fontSize = if (fontSize < 0) (min(width, height) / 2) else fontSize
        val toUpper = if (toUpperCase) text.uppercase(Locale.ROOT) else text
        textPaint.textSize = fontSize.toFloat()
        // Draw the text on canvas
        canvas.drawText(
            toUpper,
            (width / 2).toFloat(),
            (height / 2).toFloat() - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint
        )
        canvas.restoreToCount(count)
    }

    /**
     * The raw constructor value is returned, so the default -1 reports no intrinsic width to the
     * framework.
     */
    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    /**
     * Only the text paint takes alpha and the colour filter; the background and border keep
     * theirs.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {

        enum class ShapeType {
            ROUND, RECT, ROUND_RECT
        }

        private const val SHADE_FACTOR = 0.9f
        private const val BORDER_THICKNESS = 0f
        private const val ROUND_RECT_RADIUS = 12f
    }
}
