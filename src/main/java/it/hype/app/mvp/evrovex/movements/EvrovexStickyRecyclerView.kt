package it.hype.app.mvp.evrovex.movements

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.components.recycler_sticky.RecyclerSticky

/**
 * The bitcoin movements list: a RecyclerView whose month headers stay pinned on top while they
 * scroll, through one RecyclerSticky decoration at a time.
 */
class EvrovexStickyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var recyclerSticky: RecyclerSticky? = null

    /**
     * Shows this adapter and pins its headers, in place of the previous ones.
     */
    fun setRecyclerSticky(adapter: EvrovexAdapterStickyHeader) {
        removeRecyclerSticky()
        this.adapter = adapter
        recyclerSticky = RecyclerSticky(adapter).also { addItemDecoration(it) }
    }

    fun removeRecyclerSticky() {
        recyclerSticky?.let { removeItemDecoration(it) }
        recyclerSticky = null
    }
}
