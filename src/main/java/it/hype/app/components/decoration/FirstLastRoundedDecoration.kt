package it.hype.app.components.decoration

import android.graphics.Canvas
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * Rounds the top corners of a list's first row and the bottom corners of its last row, so that
 * the rows read as one card. A single row is rounded all around.
 */
class FirstLastRoundedDecoration(private val radiusDp: Float = 16f) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val radius = radiusDp * parent.resources.displayMetrics.density
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val top = position == 0
            val bottom = position == last
            child.outlineProvider = if (top || bottom) RoundedOutline(radius, top, bottom) else ViewOutlineProvider.BACKGROUND
            child.clipToOutline = top || bottom
        }
    }

    private class RoundedOutline(
        private val radius: Float,
        private val top: Boolean,
        private val bottom: Boolean
    ) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rounded rectangle overflows by one radius on the square side, which clips it away.
            val extraTop = if (top) 0 else radius.toInt()
            val extraBottom = if (bottom) 0 else radius.toInt()
            outline.setRoundRect(0, -extraTop, view.width, view.height + extraBottom, radius)
        }
    }
}
