/*
 * Shows month summaries in a RecyclerView, one row per month with its label and either its outcome
 * or its income amount. Rows are appended in batches, or replaced one at a time by update.
 * Toggling the outcomes flag rebinds every row because the bind lambda reads the flag each time it
 * runs.
 */
package it.hype.app.mvp.statistics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.mvp.model.statistics.PrettyMonthData

class HypeSlimAdapter private constructor() : RecyclerView.Adapter<HypeSlimViewHolder>() {

    /**
     * Backing list in display order; it is created on first use and only grows through appendData.
     */
    val data: MutableList<PrettyMonthData> by lazy { arrayListOf<PrettyMonthData>() }

    var outcomes : Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: HypeSlimViewHolder, position: Int) {
        // A new Injector is made for each bind and wraps that row's view, so the lambda fills only
        // that row.
        holder.onBind(data[position], Injector(holder.itemView))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HypeSlimViewHolder =
        HypeSlimViewHolder(parent, R.layout.stats_motnh_header) { d, injector ->
            (d as PrettyMonthData).run {
                injector.text(R.id.field_label, monthAndYear ?: "")

                // The adapter's flag picks which amount of the month is shown
                injector.text(R.id.field, (if(this@HypeSlimAdapter.outcomes) outcomes else incomes) ?: "")
            }
        }

    fun appendData(list: List<PrettyMonthData>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The month must already be in the list, found by equality; a null or missing month throws.
     * The row is redrawn only when its outcome or income amount differs.
     */
    fun update(prettyMonthData: PrettyMonthData?) {
        val indexOf = data.indexOf(prettyMonthData!!)
        if (data[indexOf].outcomes != prettyMonthData.outcomes || data[indexOf].incomes != prettyMonthData.incomes) {
            data[indexOf] = prettyMonthData
            notifyItemChanged(indexOf)
        }
    }

    companion object {
        fun create(): HypeSlimAdapter =  HypeSlimAdapter()
    }
}
