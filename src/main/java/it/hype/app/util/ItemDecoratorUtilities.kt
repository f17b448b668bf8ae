package it.hype.app.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The item at position 0 gets space only on the right. The last item
 * gets space only on the left. All others get both sides.
 */
fun <R : RecyclerView> R.addHorizontalItemSpace(space: Int) {
    setItemOffset { outRect, view, parent, state ->
        val position = parent.getChildAdapterPosition(view)

        when (position) {
            0 -> outRect.right = space
            state.itemCount - 1 -> outRect.left = space
            else -> {
                outRect.left = space
                outRect.right = space
            }
        }
    }
}

/**
 * Same rule vertically: the first item gets bottom space only, and the last item
 * gets top space only.
 */
fun <R : RecyclerView> R.addVerticalItemSpace(space: Int) {
    setItemOffset { outRect, view, parent, state ->
        val position = parent.getChildAdapterPosition(view)

        when (position) {
            0 -> outRect.bottom = space
            state.itemCount - 1 -> outRect.top = space
            else -> {
                outRect.top = space
                outRect.bottom = space
            }
        }
    }
}

/**
 * Each call adds another decoration, and RecyclerView sums the offsets of all decorations.
 */
private fun <R : RecyclerView> R.setItemOffset(
    itemOffset: (
        outRect: Rect,
        offsetView: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) -> Unit
) = addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        itemOffset(outRect, view, parent, state)
    }
})
