/*
 * Feeds a RecyclerView from one untyped list that mixes contacts and section titles. Each
 * element's class picks the row kind, so any element that is not a contact becomes a header.
 * setData replaces the whole list, and removeContacts drops one contact by id. Each change is
 * reported with matching notify calls.
 */
package it.hype.app.mvp.bonificov2.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.RowContact2Binding
import it.hype.app.databinding.SectionLayout2Binding
import it.hype.core.model.vo.bonifico.BonificoContact

class FundContactAdapter(
    private val listener: OnContactActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = mutableListOf<Any>()

    override fun getItemCount(): Int = data.size

    // 0 = contact row, 1 = section header
    override fun getItemViewType(position: Int): Int = if (data.getOrNull(position) is BonificoContact) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A contact holder at a position that does not hold a contact is left unbound. A header
        // with non-String data shows empty text.
        when (holder) {
            is ContactViewHolder -> holder.bind(data.getOrNull(position) as? BonificoContact ?: return, listener)
            is SectionViewHolder -> holder.bind(data.getOrNull(position) as? String ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = RowContact2Binding.inflate(inflater, parent,false)
            ContactViewHolder(binding)
        } else {
            val binding = SectionLayout2Binding.inflate(inflater, parent, false)
            SectionViewHolder(binding)
        }
    }

    fun removeContacts(id: String?) {
        // Takes the first contact whose id matches. A null id matches a contact whose id is null.
        // If nothing matches, the index is -1, but the let block is skipped, so nothing is
        // notified.
        val predicate = data.find { (it as? BonificoContact)?.id == id }
        val index = data.indexOfFirst { it == predicate }
        predicate?.let {
            data.remove(it)
            notifyItemRemoved(index)
        }
    }

    fun setData(list: List<Any>) {
        // An empty list is ignored and the current rows stay. The old rows are reported removed
        // before the clear so the counts agree.
        if (list.isEmpty()) return else {
            if (this.data.isNotEmpty()) notifyItemRangeRemoved(0, this.data.size)
            this.data.clear()
            this.data.addAll(list)
            notifyItemRangeInserted(0, this.data.size)
        }
    }
}
