package it.hype.app.ui.statistiche.grafico

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.util.toDp

/** Leaves [space] (8dp by default) on each side of the items of a horizontal list, such as the bank bubbles. */
class HorizontalSpaceItemDecoration(private val space: Int = 8.toDp().toInt()) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
    }
}
