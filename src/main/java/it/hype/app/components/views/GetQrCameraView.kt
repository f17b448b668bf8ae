/*
 * Draws a square framing overlay: a translucent dark fill over the whole view with a rounded
 * transparent window edged by a blue outline. onLayout sizes the square from the view's width and
 * sets initRect, and onDraw paints nothing before that. Each constructor sets the same blue stroke
 * paint and switches to a software layer so that the CLEAR transfer mode produces real
 * transparency.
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
import it.hype.app.util.toDp

class GetQrCameraView : View {
    /**
     * Horizontal inset of 64dp (8 × 8), converted with the system display metrics, so the square's
     * side is the view width minus 128dp.
     */
    private val wpx by lazy {
        convertDpToPixel(8f * 8)
    }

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
        }
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        blue.let {
            it.color = ContextCompat.getColor(context, R.color.blue_app)
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = 10f
            it.style = Paint.Style.STROKE
        }
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        blue.let {
            it.color = ContextCompat.getColor(context, R.color.blue_app)
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = 10f
            it.style = Paint.Style.STROKE
        }
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Becomes true on the first changed layout; until then rect is all zeros and nothing is drawn.
     */
    var initRect = false
    private val p = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xmode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)


    var cornerPathEffect = CornerPathEffect(8.toDp())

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
            // The previous frame left p in CLEAR mode, so xfermode is reset before the fill.
            p.color = black
            p.xfermode = null
            p.style = Paint.Style.FILL
            canvas?.drawPaint(p)
            //hole
            p.xfermode = xmode
            // The outline is stroked centred on the rect edge, and the CLEAR fill that follows
            // erases its inner half. Only the outer half of the 10px stroke stays visible;
            // reversing these two calls would leave the full stroke over the window.
            canvas?.drawRoundRect(rect, 15f, 15f, blue)
            canvas?.drawRoundRect(rect, 15f, 15f, p)


        }



    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Recomputed only when the layout changed.
        if (changed) {
            rect.let {frame ->
                frame.left = wpx
                frame.right = (right - left).toFloat() - wpx
                ((bottom - top).toFloat() / 2).let { middle ->
                    (((right - left).toFloat() - wpx - wpx)/2).let {
                        it
                    }.let {middleBottom ->
                        frame.bottom = middle.plus(middleBottom)
                        frame.top = middle.minus(middleBottom)
                    }
                }
            }

            initRect = true
        }

    }
}
