/*
 * Shows a list of coverages in a RecyclerView. The data property holds the rows,
 * onCreateViewHolder inflates one coverage row layout per holder, and onBindViewHolder hands each
 * row's CoverageBean and the constructor's click callback to the holder. Assigning data is the
 * only way the rows change.
 */
package it.hype.app.ui.insurance.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.CoverageLayoutBinding
import it.hype.core.model.vo.insurance.premium.CoverageBean

class InsuranceNextPremiumAdapter(
    private val actionRow: (CoverageBean) -> Unit
) : RecyclerView.Adapter<SingleNextPremiumHolder>() {

    /**
     * Setter reports the old rows as removed, then the new range as inserted, before the list is
     * stored. An empty new list reports only the removal.
     */
    var data: List<CoverageBean> = emptyList()
        set(value) {
            val msize: Int = field.size ?: 0
            notifyItemRangeRemoved(0, msize)
            val size: Int = value.size ?: 0
            if (size > 0) {
                notifyItemRangeInserted(0, size)
            }
            field = value
        }

    /**
     * Reads the stored list, so the count matches the last assigned data, and an empty list gives
     * 0 rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SingleNextPremiumHolder, position: Int) {
        // getOrNull makes a position outside the list bind nothing instead of throwing.
        data.getOrNull(position)
            ?.let { holder.bind(it, actionRow) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleNextPremiumHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = CoverageLayoutBinding.inflate(layoutInflater, parent,false)
        return SingleNextPremiumHolder(binding)
    }

}
