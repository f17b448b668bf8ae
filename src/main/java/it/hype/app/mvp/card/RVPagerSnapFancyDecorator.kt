package it.hype.app.mvp.card

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Centres each card of the pager in a page of the given width: the first and last cards get the
 * margin that lets them settle in the middle, so the neighbours of a centred card peek at its sides.
 */
class RVPagerSnapFancyDecorator(private val activity: Activity, private val pageWidth: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemWidth = view.layoutParams.width.takeIf { it > 0 } ?: view.measuredWidth
        val side = ((pageWidth - itemWidth) / 2).coerceAtLeast(0)
        outRect.left = if (position == 0) side else 0
        outRect.right = if (position == state.itemCount - 1) side else 0
    }
}
