/*
 * Keeps an editable list of tax-code strings, each shown as a row with a text field and a delete
 * button. The host appends rows with notifyAddedItem, empties them with clearPersoneList and flags
 * invalid positions with notifyError. User edits are written back into mPersoneList and reported
 * through textChangeListener. Losing focus validates the field and reports the result through
 * onFocusItemListener, and a delete tap reports through clickListener before the row is removed.
 * Both lists are indexed by adapter position.
 */
package it.hype.app.mvp.bonificov2.fruitore.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import it.hype.app.R
import it.hype.app.databinding.PersonaFisicaSingleItemBinding
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.ValidationUtil
import it.hype.app.util.setVisible

import timber.log.Timber

@StabilityInferred(parameters = 0)
class PersonaFisicaAdapter(
    val clickListener: (position: Int) -> Unit,
    val textChangeListener: (adapterPosition: Int, cf: String) -> Unit,
    val onFocusItemListener: (adapterPosition: Int, onFocus: Boolean) -> Unit
) : RecyclerView.Adapter<PersonaFisicaAdapter.PersonaFisicaViewHolder>() {

    /**
     * Backing texts of the rows, where the index equals the adapter position; the text listener
     * overwrites entries as the user types.
     */
    private val mPersoneList: ArrayList<String> = ArrayList()
    /**
     * Positions that show the fixed error message on bind; notifyError replaces the list as a
     * whole, and an edit to a row drops that row's entry.
     */
    private val mErrorIndexList: ArrayList<Int> = ArrayList()

    private fun notifyRemovedItem(index: Int) {
        // The data is removed before notifying, so the RecyclerView sees the reduced count.
        mPersoneList.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clearPersoneList() {
        mPersoneList.clear()
        // Every row is gone, so a full refresh is used instead of per-item removals.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mPersoneList.size

    fun notifyAddedItem(data: String) {
        mPersoneList.add(data)
        // Items are only ever appended, so the new position is the last index; for example, after
        // adding a third item the insertion is reported at 2.
        notifyItemInserted(mPersoneList.size - 1)
    }

    fun notifyError(errorList: MutableList<Int>) {
        mErrorIndexList.clear()
        mErrorIndexList.addAll(errorList)
        // Any row's error state may have changed, so all rows are rebound.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PersonaFisicaViewHolder, position: Int) =
        holder.bind(mPersoneList[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonaFisicaViewHolder {
        val binding = PersonaFisicaSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonaFisicaViewHolder(binding)
    }

    inner class PersonaFisicaViewHolder(val binding: PersonaFisicaSingleItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) = with(binding) {
            // the tag marks a programmatic text change, which the text listener skips
            fruitorePersonaFisicaCf.tag = "via codice"
            fruitorePersonaFisicaCf.text = item
            fruitorePersonaFisicaCf.tag = null

            // Error state is reapplied on every bind, so recycled views don't keep another row's
            // message.
            if (mErrorIndexList.contains(position))
                fruitorePersonaFisicaCf.error = "Il codice fiscale è errato "
            else fruitorePersonaFisicaCf.error = null

            // The button is hidden only for position 0 of a one-item list; with two rows, both
            // show it.
            fruitoreDeleteRowPersonaFisica.setVisible(
                    if (adapterPosition == 0 && mPersoneList.size == 1) false else true)

            fruitoreDeleteRowPersonaFisica.setOnClickListener {
                // A second tap while the row is being removed finds it gone from the adapter
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The listener is called before removal, so it gets the position that still points
                // at this row.
                clickListener.invoke(adapterPosition)

                (it.context as? Activity)?.currentFocus?.clearFocus()

                // A failure here is logged and reported, and the row is still removed afterwards.
                try {
                    fruitorePersonaFisicaCf.clearFocus()
                } catch (e: Exception) {
                    Timber.e("ADAPTER PERSONE: %s", "CLEAR FOCUS")
                    HypeCrashlytics.logException(e)
                }

                notifyRemovedItem(adapterPosition)
            }

            fruitorePersonaFisicaCf.onAfterTextChanged {
                // A null tag means the user typed, so the row's error mark is cleared, the host is
                // told and the text is stored; a programmatic change is skipped instead.
                if (fruitorePersonaFisicaCf.tag == null) {
                    mErrorIndexList.remove(position)
                    textChangeListener.invoke(adapterPosition, it)
                    mPersoneList[adapterPosition] = it
                } else {
                    fruitorePersonaFisicaCf.tag = null
                }
            }

            fruitorePersonaFisicaCf.setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    if (!ValidationUtil.run { fruitorePersonaFisicaCf.text.isCodiceFiscaleSingoloValid }) {
                        fruitorePersonaFisicaCf.error =
                                root.context.getString(R.string.format_not_valid)
                        onFocusItemListener.invoke(adapterPosition, false)
                    } else {
                        fruitorePersonaFisicaCf.error = null
                        onFocusItemListener.invoke(adapterPosition, true)
                    }
                }
            }
        }
    }
}
