/*
 * A scroll listener that asks subclasses to load the next page when a linear list nears its end
 * and is neither loading nor on its last page.
 */
package it.hype.app.ui.movements

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListener(
    /**
     * For scroll state
     */
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        try {
            val itemCount = layoutManager.itemCount
            val findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (!isLoading() && !isLastPage()) {
                // For example, with 50 items and the last fully visible item at 30, total is 20,
                // which is within PAGE_SIZE 25, so the next page loads. Lists under 25 items never
                // trigger a load.
                val total = itemCount - findLastCompletelyVisibleItemPosition
                if (total <= PAGE_SIZE && itemCount >= PAGE_SIZE) {
                    loadNextPage()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun loadNextPage()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean

    companion object {
        var PAGE_SIZE = 25
    }
}
