package it.hype.app.ui.nuovostartcard

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Item decoration of the horizontal card pagers: the first and last card get the side space that
 * centres them on screen, and cards away from the centre are drawn slightly smaller.
 *
 * @property screenWidth width of the pager's screen, in pixels
 * @property itemWidth width of one card, in pixels
 */
class RVPagerSnapFancyDecorator(private val screenWidth: Int, private val itemWidth: Int) : RecyclerView.ItemDecoration() {

    /**
     * Cards of the card screen are 286dp wide.
     */
    constructor(activity: Activity, screenWidth: Int) :
        this(screenWidth, (CARD_WIDTH_DP * activity.resources.displayMetrics.density).toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val side = ((screenWidth - itemWidth) / 2).coerceAtLeast(0)
        outRect.left = if (position == 0) side else 0
        outRect.right = if (position == state.itemCount - 1) side else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val center = parent.width / 2f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            val distance = (abs(center - childCenter) / parent.width.coerceAtLeast(1)).coerceAtMost(1f)
            val scale = 1f - MIN_SCALE_LOSS * distance
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val CARD_WIDTH_DP = 286
        const val MIN_SCALE_LOSS = 0.15f
    }
}
