/*
 * Shows BonificoRowModel rows in a RecyclerView, inflating one row binding per holder and handing
 * each bound row the click callback. Assigning data reports every old row as removed and every new
 * row as inserted, with no diff.
 */
package it.hype.app.mvp.bonificov2.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.BonificoTypeRowBinding
import it.hype.core.model.vo.bonifico.BonificoRowModel

class SelectorAdapter(private val onClick: (BonificoRowModel) -> Unit) : RecyclerView.Adapter<SelectorHolder>() {
    var data: List<BonificoRowModel> = listOf()
        set(value) {
            // This reads field.size before field is reassigned, so it is the old list's size; with
            // 3 old rows and 5 new ones, rows 0 to 2 are removed and then 5 rows are inserted at
            // 0.
            notifyItemRangeRemoved(0, field.size)
            if (value.isNotEmpty()) notifyItemRangeInserted(0, value.size)
            field = value
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SelectorHolder, position: Int) {
        // Positions outside the list bind nothing instead of throwing.
        data.takeIf { it.isNotEmpty() }
            ?.getOrNull(position)
            ?.let { holder.bind(it, onClick) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorHolder {
        return SelectorHolder(
            BonificoTypeRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }
}
