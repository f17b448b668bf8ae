/*
 * Draws a document-framing overlay: a translucent dark fill over the whole view with a rounded
 * see-through window, and four blue L-shaped brackets at the window's corners. onLayout sizes the
 * window from the view's width and then sets initRect; onDraw paints nothing until that flag is
 * set. The three constructors set up the same blue stroke paint and switch the view to a software
 * layer before any drawing happens.
 */
package it.hype.app.components.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import it.hype.app.R

class GetDocumentCameraView : View {
    /**
     * Horizontal inset of the window, 16dp converted with the system display metrics rather than
     * the view's own resources.
     */
    private val wpx by lazy {
        convertDpToPixel(16f)
    }

    /**
     * Dim overlay colour, resolved on first use in onDraw.
     */
    val black by lazy {
        ContextCompat.getColor(context, R.color.black_alpha_2)
    }

    private val blue = Paint()

    constructor(context: Context) : super(context) {
        blue.let {
            it.color = ContextCompat.getColor(context, R.color.blue_app)
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = 10f
            it.style = Paint.Style.STROKE
            it.pathEffect = cornerPathEffect
        }
        // A software layer gives the view its own bitmap, so the CLEAR mode in onDraw erases
        // pixels to transparency and whatever lies behind the view shows through the window.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        blue.let {
            it.color = ContextCompat.getColor(context, R.color.blue_app)
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = 10f
            it.style = Paint.Style.STROKE
            it.pathEffect = cornerPathEffect
        }
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)  {
        blue.let {
            it.color = ContextCompat.getColor(context, R.color.blue_app)
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = 10f
            it.style = Paint.Style.STROKE
            it.pathEffect = cornerPathEffect
        }
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Set by the first onLayout that reports a change; until then rect is all zeros and onDraw
     * skips everything.
     */
    var initRect = false
    private val p = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xmode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)


    /**
     * Rounds the joint of each corner bracket with a 20px radius. The constructors can read it
     * because class-body initializers run before a secondary constructor's body.
     */
    var cornerPathEffect = CornerPathEffect(20f)

    private val pLT = Path()
    private val pRT = Path()
    private val pLB = Path()
    private val pRB = Path()

    var rect = RectF(0f, 0f, 0f, 0f)


    internal fun convertDpToPixel(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (initRect) {
            // The previous frame left p in CLEAR mode, so it is reset first; otherwise drawPaint
            // would erase the whole view instead of dimming it.
            p.xfermode = null
            p.color = black
            p.style = Paint.Style.FILL
            canvas?.drawPaint(p)
            //hole
            p.xfermode = xmode
            // Same paint, now in CLEAR mode, wipes the rounded window back to transparent pixels.
            canvas?.drawRoundRect(rect, 15f, 15f, p)

            //corners angle
            canvas?.drawPath(pLT.apply {
                // Each bracket runs 75px along the top or bottom edge into the corner and 75px
                // down or up the side, in raw pixels regardless of density.
                moveTo(rect.left + 75f, rect.top)
                lineTo(rect.left, rect.top)
                lineTo(rect.left, rect.top + 75f)
            }, blue)
            canvas?.drawPath(pRT.apply {
                moveTo(rect.right - 75f, rect.top)
                lineTo(rect.right, rect.top)
                lineTo(rect.right, rect.top + 75f)
            }, blue)
            canvas?.drawPath(pLB.apply {
                moveTo(rect.left + 75f, rect.bottom)
                lineTo(rect.left, rect.bottom)
                lineTo(rect.left, rect.bottom - 75f)
            }, blue)
            canvas?.drawPath(pRB.apply {
                moveTo(rect.right - 75f, rect.bottom)
                lineTo(rect.right, rect.bottom)
                lineTo(rect.right, rect.bottom - 75f)
            }, blue)
        }



    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Recomputed only when size or position changed, so any other layout pass keeps the
        // previous window.
        if (changed) {
            rect.let {frame ->
                frame.left = wpx
                frame.right = (right - left).toFloat() - wpx
                ((bottom - top).toFloat() / 2).let { middle ->
                    //height = width / 1.586, centered vertically
                    (((right - left).toFloat() - wpx - wpx) / 1.586).let {
                        it/2
                    }.let {middleBottom ->
                        frame.bottom = middle.toDouble().plus(middleBottom).toFloat()
                        frame.top = middle.toDouble().minus(middleBottom).toFloat()
                    }
                }
            }

            // From here on onDraw paints the overlay using this rect.
            initRect = true
        }

    }

}
