/*
 * A RecyclerView adapter that shows section headers and contact rows, followed by one spacer
 * footer at the end. Cells are held in a MutableSortList, and each addWithPosition call returns
 * the index that is then passed to notifyItemInserted, so the list and the view stay in step.
 * Favorite taps from a row go through privatePreferitiClickListener, which first moves the row and
 * then calls the outside listener. The deprecated builders create headers from the uppercased
 * first letter of each display name, skip repeats with sectionsMap, and record other contacts'
 * indexes in hidingCell so toggle can remove them or re-add them from pool.
 */
package it.hype.app.ui.p2p

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import it.hype.app.R
import it.hype.app.adapters.FooAdapter
import it.hype.app.util.MutableSortList
import it.hype.app.util.SortedList
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.p2p.SuperContact

class SupercontactAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type ids; footerType is used only for the extra position equal to cells.size.
     */
    private val footerType = 1
    private val sectionType = 2
    private val contactType = 3

    var isLoading: Boolean = false
    var currentPage: Int? = -1

    private val cells = MutableSortList<Cell>()

    private val sectionsMap: MutableMap<Int, SectionCell> = mutableMapOf()

    private val placeholder = ContextCompat.getDrawable(context, R.drawable.placeholder_p2p)!!
    /**
     * Positions of rows added by addAllOthers, so removeAllOthers can take them out again.
     */
    private val hidingCell = SortedList<Int>()
    /**
     * Contacts after the last hyper, kept so toggle(false) can add them back.
     */
    private val pool: MutableList<SuperContact> = mutableListOf()
    private var contactClickListener: (SuperContact, Int) -> Unit = { _, _ -> }

    /**
     * Row holders get this wrapper, not the public listener. It reads preferitiClickListener at
     * call time, so a listener set later still takes effect.
     */
    private val privatePreferitiClickListener: (SuperContact, Int, Boolean) -> Unit = { s, i, b ->
        changePosition(s, i, b)
        preferitiClickListener(s, i, b)
    }

    private var preferitiClickListener: (SuperContact, Int, Boolean) -> Unit = { _, _, _ -> }

    private fun changePosition(superContact: SuperContact, i: Int, isFavorite: Boolean) {
        // The flag is set before re-insertion, so addWithPosition places the cell using the
        // updated value.
        superContact.hyper?.favorite = isFavorite
        // The cell is removed first while i is still its old index; it is then re-inserted
        // wherever addWithPosition puts it.
        cells.removeAt(i)
        notifyItemRemoved(i)
        notifyItemInserted(cells.addWithPosition(ContactCell(superContact)))
    }

    private fun indexOf(superContact: SuperContact): Int {
        // A new ContactCell is built for the lookup, so this works only if ContactCell equality
        // matches on the contact.
        return cells.indexOf(ContactCell(superContact))
    }

    @Deprecated("")
    private fun removeAllOthers() {
        // Positions are removed from highest to lowest, so each removal leaves the lower recorded
        // indexes valid.
        hidingCell.reversed().forEach {
            cells.removeAt(it)
            notifyItemRemoved(it)
        }
        hidingCell.clear()
    }

    /**
     * Sostituisce il contenuto con la lista di celle fornita, ordinandola.
     */
    fun addAll(list: List<Cell>) {
        cells.clear()
        cells.addAll(list, true)
        notifyDataSetChanged()
    }

    @Deprecated("")
    fun addAllContacts(list: List<SuperContact>, onlyHypers: Boolean = true) {
        cells.clear()
        pool.clear()
        sectionsMap.clear()
        hidingCell.clear()

        // One past the last hyper. If hypers are at 0..2, index is 3; with no hypers, indexOfLast
        // gives -1, so index is 0.
        val index = list.indexOfLast { it.isHyper } + 1
        addAllHypers(list.subList(0, index))
        pool.addAll(list.subList(index, list.size))
        if(!onlyHypers)
            addAllOthers(pool)
    }

    @Deprecated("")
    fun addAllHypers(hypers: List<SuperContact>) {
        // Runs only on an empty list, so repeated calls do not duplicate rows.
        if (cells.isNotEmpty()) return

        val counter = hypers.count { it.hyper?.favorite == true }
        // The favorites header is added only when at least one hyper is a favorite; its
        // notification uses position 0.
        if (counter != 0) {
            val s = context.getString(R.string.favorite)
            cells.addWithPosition(SectionCell(s, true))
            notifyItemInserted(0)
        }
        hypers.forEach {
            // For example, "mario" becomes section "M". displayName must be non-null and
            // non-empty.
            val s = it.displayName!![0].toString().uppercase(hypeLocale)
            val sectionCell = SectionCell(s)
            // Headers are deduplicated by SectionCell hash, so each letter gets only one header.
            if (!sectionsMap.containsKey(sectionCell.hashCode())) {
                sectionsMap[sectionCell.hashCode()] = sectionCell
                notifyItemInserted(cells.addWithPosition(sectionCell))
            }
            notifyItemInserted(cells.addWithPosition(ContactCell(it)))
        }
    }

    @Deprecated("")
    fun addAllOthers(contacts: List<SuperContact>) {
        contacts.forEach {
            val s = it.displayName!![0].toString().uppercase(hypeLocale)
            val sectionCell = SectionCell(s)
            if (!sectionsMap.containsKey(sectionCell.hashCode())) {
                sectionsMap[sectionCell.hashCode()] = sectionCell
                cells.addWithPosition(sectionCell).also {
                    hidingCell.add(it)
                    notifyItemInserted(it)
                }
            }
            cells.addWithPosition(ContactCell(it)).also {
                hidingCell.add(it)
                notifyItemInserted(it)
            }
        }
    }

    fun changePosition(superContact: SuperContact) {
        val i = indexOf(superContact)
        changePosition(superContact, i, superContact.hyper!!.favorite)
    }

    fun clear() {
        cells.clear()
        notifyDataSetChanged()
    }

    /**
     * One extra slot for the footer; an empty list still reports 1.
     */
    override fun getItemCount(): Int = cells.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == cells.size) {
            return footerType
        }
        return if (cells[position] is SectionCell) sectionType else contactType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder) {
            val s = cells[position] as ContactCell
            holder.onBind(s.superContact, position)
        } else if (holder is SectionViewHolder) {
            holder.title.text = cells[position].text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            footerType -> {
                FooAdapter.ViewHolder(View(parent.context).apply {
                    // The footer is a plain View of fixed height; onBindViewHolder binds nothing
                    // to it.
                    val height = this@SupercontactAdapter.context.resources.getDimension(R.dimen.little_footer_dim)
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        height.toInt()
                    )
                })
            }
            sectionType -> {
                SectionViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.section_layout, parent, false)
                )
            }
            else -> {
                ContactViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.row_contact, parent, false),
                    context, contactClickListener, privatePreferitiClickListener, placeholder
                )
            }
        }
    }

    fun select(superContact: SuperContact) {
        val i = cells.indexOf(ContactCell(superContact))
        (cells[i] as ContactCell).superContact.selected = superContact.selected
        notifyItemChanged(i)
    }

    /**
     * Null keeps the current listener; this is returned for chaining.
     */
    fun setContactClickListener(listener: ((SuperContact, Int) -> Unit)? = { _, _ -> }): SupercontactAdapter {
        if(listener != null) contactClickListener = listener
        return this
    }

    fun setPreferitiClickListener(pre: ((SuperContact, Int, Boolean) -> Unit)? = null): SupercontactAdapter {
        if (pre != null)
            preferitiClickListener = pre
        return this
    }

    @Deprecated("")
    fun toggle(checked: Boolean) {
        if (checked) {
            removeAllOthers()
        } else {
            addAllOthers(pool)
        }
    }

    fun updateList(list: List<Cell>) {
        val index = cells.size
        // The range notified starts at the previous size, with list.size items.
        cells.addAll(index, list, true)
        notifyItemRangeInserted(index, list.size)
    }

    /**
     * Records the loaded page and clears isLoading so another page can be requested.
     */
    fun updatePage(page: Int) {
        currentPage = page
        isLoading = false
    }
}
