/*
 * Shows BottomItem rows in a RecyclerView, with each row inflated from the coverage layout. Every
 * bound row receives the one dismissAction given at construction, so a row can close the sheet it
 * belongs to.
 */
package it.hype.app.components.dls.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.CoverageLayoutBinding

class BottomSheetAdapter constructor(private val dismissAction: () -> Unit) : RecyclerView.Adapter<HypeRowItemViewHolder>() {

    private var list: List<BottomItem>? = null

    /**
     * The list stays null until setData runs, and until then no rows show.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    fun setData(l: List<BottomItem>) {
        list = l
        notifyItemRangeChanged(0, l.size)
    }

    override fun onBindViewHolder(holder: HypeRowItemViewHolder, position: Int) {
        list?.get(position)?.let {
            // A position that is out of range still throws, because get on the list is not
            // guarded.
            holder.bind(it, dismissAction)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HypeRowItemViewHolder =
        HypeRowItemViewHolder(
            CoverageLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
