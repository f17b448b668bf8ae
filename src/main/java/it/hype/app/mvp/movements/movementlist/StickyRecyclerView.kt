package it.hype.app.mvp.movements.movementlist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.components.recycler_sticky.AdapterStickyHeader
import it.hype.app.components.recycler_sticky.RecyclerSticky

/**
 * The movements list: a RecyclerView whose section headers stay pinned on top while they scroll,
 * through one RecyclerSticky decoration at a time.
 */
class StickyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var decoration: RecyclerSticky? = null

    /**
     * The adapter shown, whose headers are pinned in place of the previous ones.
     */
    var recyclerSticky: AdapterStickyHeader? = null
        set(value) {
            removeRecyclerSticky()
            field = value
            adapter = value
            decoration = value?.let { RecyclerSticky(it).also(::addItemDecoration) }
        }

    fun removeRecyclerSticky() {
        decoration?.let { removeItemDecoration(it) }
        decoration = null
    }
}
