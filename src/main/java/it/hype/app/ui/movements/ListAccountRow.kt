/*
 * Epoxy model that shows a nested list of bank accounts inside one row: its holder finds the inner
 * RecyclerView once the view is inflated, and each bind attaches this model's adapter to that
 * list.
 */
package it.hype.app.ui.movements

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.core.model.vo.mmh.UserBankAccount

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.list_in_row_layout)
abstract class ListAccountRow : EpoxyModelWithHolder<ListAccountRow.ListAccountRowViewHolder>() {

    /**
     * Lateinit, so it must be set before bind, which reads it.
     */
    @EpoxyAttribute
    lateinit var adapter: GenericHypeAdapter<UserBankAccount>

    @EpoxyAttribute
    lateinit var onClick: (View) -> Unit

    // Shifts the view type away from the layout-based default
    override fun getViewType(): Int = super.getViewType() + 240

    /**
     * If the layout has no list_of_item view, list stays null and no adapter is attached.
     */
    override fun bind(holder: ListAccountRowViewHolder) {
        super.bind(holder)
        holder.list?.also {
            adapter.attachTo(it)
        }
    }

    /**
     * Keeps the list view so each bound model can attach its own adapter.
     */
    inner class ListAccountRowViewHolder : EpoxyHolder() {
        var list: RecyclerView? = null

        override fun bindView(itemView: View) {
            list = itemView.findViewById<RecyclerView>(R.id.list_of_item)
        }
    }

    /**
     * Wraps an accounts adapter of the same type that this model binds to its list.
     */
    class HeaderData(
        val adapter: GenericHypeAdapter<UserBankAccount>
    )
}
