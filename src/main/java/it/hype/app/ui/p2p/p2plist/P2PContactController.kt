/*
 * Turns a list of contacts into a sectioned list of cells for a recycler adapter and binds each
 * cell type to its row layout. Incoming contacts are kept in rawData, and every change rebuilds
 * the derived data cell list from rawData through filterRawData before the adapter is notified.
 * The adapter holds the same data instance, so rebuilding it in place is what refreshes the
 * screen. Row clicks, favorite taps and the switch are passed to replaceable callbacks, which
 * default to no-ops and can be swapped through the fluent setters that return this controller.
 */
package it.hype.app.ui.p2p.p2plist

import android.widget.CompoundButton
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.MutableSortList
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getTextDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.load
import it.hype.core.model.vo.p2p.HyperType
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage

/**
 * Each callback can be given here or later through onContactClick, onFavoriteClick and onToggle,
 * which reassign the same fields.
 */
class P2PContactController(
    val context : Context,
    private var onContactClickListener : (SuperContact)->Unit = {},
    private var onFavoriteClickListener : (SuperContact, Boolean)->Unit = { _, _ -> },
    private var onToggleListener : (Boolean)->Unit = { }
) {

    // Derived cell list that the adapter shows; it is refilled from rawData rather than edited row
    // by row, except in select.
    private val data = MutableSortList<Cell>()
    // Contacts exactly as received through addData; changePosition edits favorite flags here
    // before rebuilding data.
    private val rawData = MutableSortList<SuperContact>()

    private fun clear() {
        data.clear()
        rawData.clear()
    }

    // Builds a new cell list with the switch cell and the footer cell, then a section header
    // before the first contact of each section, followed by one contact cell per contact.
    private fun filterRawData(list : List<SuperContact>) : MutableSortList<Cell>{
        // Remembers which section headers have already been added, keyed by the header's hashCode.
        val filtered = LinkedHashMap<Int, Cell>()
        val sortedList = MutableSortList<Cell>()
        sortedList.add(ShowContactSwitchCell())
        sortedList.add(FooterCell())
        for (contact in list) {
            val section: Cell =
            if (contact.hyper?.favorite == true)
                SectionCell(context.getString(R.string.favorite), true)
            else
                SectionCell(contact.displayName?.firstOrNull()?.toString()?.uppercase() ?: "")

            if (!filtered.containsKey(section.hashCode())) {
                // first contact of this section: add the section header once.
                filtered[section.hashCode()] = section
                sortedList.add(section)
            }
            sortedList.add(ContactCell(contact))
        }
        return sortedList
    }


    // Adapter that maps each cell class to a layout and a binding block; the blocks read the
    // controller's fields and listeners when a row is bound.
    val adapter =
        GenericHypeAdapter.create<Cell>()
            // section cell registration
            .register(
                R.layout.section_layout,
                SectionCell::class.java,
                { p, hype -> // creator
                    // section view init: set the section title
                    hype.text(R.id.title_section, (p as SectionCell).text)
                })
            .register(
                R.layout.row_contact,
                ContactCell::class.java,
                { p, hype -> // creator
                    p as ContactCell
                    // row view init
                    hype
                        .clicked(R.id.main_row, { onContactClickListener(p.superContact) })
                        .with<ImageButton>(R.id.action_imageView, {
                            // The favorite button is only shown for hyper contacts. Its selected
                            // state reflects the current favorite flag.
                            it.setImageResource(R.drawable.icon_preferiti)
                            if(p.superContact.isHyper){
                                it.visibility = View.VISIBLE
                                it.isSelected = p.superContact.hyper?.favorite ?: false
                                it.setOnClickListener(){
                                    // Reports the requested new state, which is the negation of
                                    // the current flag. If hyper is null, the default of true
                                    // makes the reported state false.
                                    onFavoriteClickListener(p.superContact, !(p.superContact.hyper?.favorite ?: true))
                                }
                            }
                            else{
                                it.visibility = View.GONE
                            }

                        })
                        .with<ImageView>(R.id.imageView, {
                            // A text drawable built from the display name is used as the avatar
                            // when there is no image and as the placeholder while a remote image
                            // loads.
                            var txtDrawable = getTextDrawable(context, p.superContact.displayName ?: "")
                            if(p.superContact.isHyper){
                                if(p.superContact.hyper?.image != null){
                                    it.load(p.superContact.hyper?.image!!, txtDrawable, true)
                                }
                                else{
                                    it.setImageDrawable(txtDrawable)
                                }
                            }
                            else{
                                it.setImageDrawable(txtDrawable)
                            }
                        })
                        .with<ImageView>(R.id.selected_imageView, { imageView ->
                            imageView.setImageDrawable(
                                getHypeDrawable(
                                    R.drawable.icon_check,
                                    R.color.white))
                            // The check mark shows when the contact is flagged selected or when a
                            // contact comparing equal to it is among the session contacts.
                            var container = true
                            if (!p.superContact.selected)
                                container = P2PSessionStorage.getSessionContacts().any { it.compareTo(p.superContact) == 0 }

                            if (!container)
                                imageView.visibility = View.GONE
                            else{
                                // Visibility becomes VISIBLE only in onAnimationStart, so the icon
                                // appears once the animation runs.
                                imageView.animate()
                                    .scaleYBy(0f)
                                    .scaleXBy(0f)
                                    .setInterpolator(AccelerateInterpolator())
                                    .setListener(object: AnimatorListenerAdapter(){
                                        override fun onAnimationStart(animation: Animator) {
                                            super.onAnimationStart(animation)
                                            imageView.visibility = View.VISIBLE
                                        }
                                    })
                            }

                        })
                        .with<TextView>(R.id.app_type_textView, { textView ->

                            if(isBusinessFlavor()){
                                // The type label is set only in the business flavor.
                                // HyperType.NONE hides it, and in other flavors the label is left
                                // as the layout defines it.
                                if(p.superContact.typeOfHyper == HyperType.BOTH){
                                    textView.setText(context.getString(R.string.hyper_type_both))
                                    textView.visibility = View.VISIBLE
                                }else if (p.superContact.typeOfHyper == HyperType.BUSINESS){
                                    textView.setText(context.getString(R.string.hyper_type_business))
                                    textView.visibility = View.VISIBLE
                                }else if (p.superContact.typeOfHyper == HyperType.CONSUMER){
                                    textView.setText(context.getString(R.string.hyper_type_customer))
                                    textView.visibility = View.VISIBLE
                                }else if (p.superContact.typeOfHyper == HyperType.NONE){
                                    textView.visibility = View.GONE
                                }

                            }

                        })
                        .text(R.id.textView, p.text)
                        .visibility(R.id.hyper_flag, (if (p.superContact.isHyper) View.VISIBLE else View.GONE))
                        .text(R.id.textView, p.text)
                        .visibility(R.id.hyper_flag, (if (!p.superContact.isHyper) View.GONE else View.VISIBLE))
                }
            )
            .register(
                R.layout.show_all_row_layout,
                ShowContactSwitchCell::class.java,
                { p, hype -> // creator
                    // row view init
                    hype
                        .with<HypeRow>(R.id.hypers_switch, { switch ->
                            if(isBusinessFlavor()){
                                // The business flavor hides the only-hype switch entirely, so
                                // toggle is never called from this row there.
                                switch.visibility = View.GONE
                            }
                            else{
                                switch.setStatusSwitch(onlyHype)
                                // Switch changes go through toggle, which stores the value and
                                // notifies the listener but does not rebuild the list.
                                switch.actionSwitch = CompoundButton.OnCheckedChangeListener { compoundButton, b -> toggle(b) }
                            }
                        })
                }
            ).registerDefault(R.layout.footer_empty, { any, binder ->  })

            .apply {
                // rawData is still empty here, so the first list holds only the switch and footer
                // cells. The adapter is then given this same list instance.
                data.addAll(filterRawData(rawData))
                this.data = this@P2PContactController.data
            }

    // A contact in rawData counts as the same as the argument when compareTo returns 0. If none
    // matches, nothing is changed, but the list is still rebuilt and the adapter refreshed.
    private fun changePosition(contact : SuperContact, favorite : Boolean){

        val contactInRawData = rawData.firstOrNull { it.compareTo(contact) == 0 }

        contactInRawData?.hyper?.favorite = favorite

        data.clear()
        data.addAll(filterRawData(rawData))

        adapter.notifyDataSetChanged()
    }

    var onlyHype = true

    // Stores the switch value that later binds read, so a rebind shows the last value.
    internal fun toggle(checkValue: Boolean){
        onlyHype = checkValue
        onToggleListener(checkValue)
    }

    // An offset of 0 replaces all contacts. Any other offset appends the new contacts to the
    // existing ones. In both cases the cell list is rebuilt from the full rawData.
    fun addData(list : List<SuperContact>, offset : Int = 0){
        if(offset == 0){
            clear()
            rawData.addAll(list, false)
            data.addAll(filterRawData(rawData), false)
            adapter.notifyDataSetChanged()
        }
        else{
            rawData.addAll(list, false)
            data.clear()
            data.addAll(filterRawData(rawData), false)
            adapter.notifyDataSetChanged()
        }
    }

    fun changePosition(contact : SuperContact) {
        // The contact must have a non-null hyper; its current favorite flag is copied onto the
        // matching contact in rawData.
        changePosition(contact, contact.hyper!!.favorite)
    }

    fun onContactClick(onContactClickListener : (SuperContact)->Unit) : P2PContactController {
        this.onContactClickListener = onContactClickListener
        return this
    }

    fun onFavoriteClick(onFavoriteClickListener : (SuperContact, Boolean)->Unit) : P2PContactController {
        this.onFavoriteClickListener = onFavoriteClickListener
        return this
    }

    fun onToggle(onToggleListener: (Boolean) -> Unit) : P2PContactController{
        this.onToggleListener = onToggleListener

        return this
    }

    var isLoading = false

    fun isEmpty() : Boolean{
        // The switch and footer cells are always present, so a size of 2 means no section or
        // contact cells.
        return data.size == 2
    }
    fun select(contact : SuperContact){
        // The contact must already have a cell in data that equals ContactCell(contact), because
        // the found index is used directly. Only that one row is refreshed, without a rebuild.
        val index = data.indexOf(ContactCell(contact))
        (data[index] as ContactCell).superContact.selected = contact.selected
        adapter.notifyItemChanged(index)
    }
}
