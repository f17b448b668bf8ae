/*
 * Lists shops as rows bound by ShopViewHolder, and passes each tapped row's Shop to the listener
 * given at construction.
 */
package it.hype.app.ui.p2b

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.ShopRowLayoutBinding
import it.hype.core.model.vo.p2b.Shop

class ShopAdapter(private val listener: (Shop) -> Unit) : RecyclerView.Adapter<ShopViewHolder>() {
    var data: List<Shop> = emptyList()
        set(value) {
            // Every old row is reported removed and the new ones inserted, all before field is
            // reassigned.
            notifyItemRangeRemoved(0, field.size)
            // No insert is reported for an empty list.
            if (value.isNotEmpty()) notifyItemRangeInserted(0, value.size)
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val b = ShopRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopViewHolder(b)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        // getOrNull skips a position past the end of data, leaving that holder as it was bound
        // before.
        data.takeIf { it.isNotEmpty() }?.getOrNull(position)?.let { holder.bind(it, listener) }
    }
}
