/*
 * Shows a bottom sheet that lists BottomItem entries as HypeRows, and each checkbox click edits
 * the checked flags of the list passed to the constructor, keeping at least one item checked.
 * showBottomSheetDialog inflates the layout, attaches the lazily built adapter and the confirm
 * button, and stores the sheet in the shared companion field. The adapter's click handler reads
 * the recyclerView and button set there, so show must run before any row can be clicked. The
 * confirm button hands that same edited list to the registered callback and dismisses the sheet,
 * and dismissal clears the shared field.
 */
package it.hype.app.components.dls.bottomsheet.selector

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeBottomButton
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem

@StabilityInferred(parameters = 0)
class HypeBottomSheetSelector(private val context: Context, private val listItem: List<BottomItem>) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var button: HypeBottomButton
    /**
     * The no-op default lets the button work when no listener was ever set.
     */
    private var onButtonClicked: (List<BottomItem>) -> Unit = { _ -> }

    companion object {
        /**
         * Every instance shares this field, and each show call overwrites it with its newest
         * sheet.
         */
        @SuppressLint("StaticFieldLeak")
        var dialog: BottomSheetDialog? = null
    }

    /**
     * It is built once per selector, so repeated shows reuse the same adapter.
     */
    private val adapterSelector by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.coverage_layout, BottomItem::class.java, { d, injector ->
                val element = d as BottomItem
                injector.with(R.id.row) { type: HypeRow ->
                    type.title = element.title
                    element.subtitle?.let { type.subtitle = it }
                    // A null flag shows as unchecked.
                    type.setStatusSwitch(element.checked == true)
                    type.checkBoxClickListener { isChecked ->
                        val checked = listItem.count { it.checked == true }

                        // The last checked item cannot be unchecked
                        listItem.find { it.id == element.id }?.let {
                            // With one item checked and that item clicked, the count taken before
                            // the click is 1, so its flag stays true.
                            if (it.checked == false) it.checked = true
                            else if (checked != 1) it.checked = false
                        }

                        // Rebinding every row redraws its switch, which turns a refused uncheck
                        // back on screen.
                        recyclerView.adapter?.notifyDataSetChanged()
                        val newChecked = listItem.count { it.checked == true }

                        // For example, if three items are checked and one is cleared, newChecked
                        // is 2, so the plural string gets "2".
                        button.titleBlueButton = if (newChecked == 1) {
                            context.getString(R.string.filtra_conto)
                        } else {
                            context.getString(R.string.filtra_conti, newChecked.toString())
                        }
                    }
                    type.right(HypeRow.Type.NONE)
                    type.left(element.left, 0)
                }
            })
    }

    /**
     * Set the button click listener for the HypeBottomSheetSelector.
     */
    fun setOnButtonClickedListener(block: (List<BottomItem>) -> Unit) {
        this.onButtonClicked = block
    }

    /**
     * Show the bottom sheet dialog.
     */
    fun showBottomSheetDialog(onDismiss: ((DialogInterface) -> Unit)? = null) {
        val dialogView = View.inflate(context, R.layout.bottomsheet_layout_selector, null)

        dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog?.setContentView(dialogView)

        recyclerView = dialogView.findViewById(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapterSelector

        button = dialogView.findViewById(R.id.filtra)
        // The callback receives the constructor's list, which now holds the user's toggles.
        button.actionBlueButton = {
            onButtonClicked(listItem)
            dialog?.dismiss()
        }

        val checked = listItem.count { it.checked == true }
        // Zero or several checked items use the plural string with the count.
        button.titleBlueButton = if (checked == 1) {
            context.getString(R.string.filtra_conto)
        } else {
            context.getString(R.string.filtra_conti, checked.toString())
        }

        adapterSelector.updateData(listItem)
        val shown = dialog
        dialog?.show()
        // Set after show(); it also fires when the button dismisses the sheet, and replaces any
        // earlier listener.
        shown?.setOnDismissListener {
            // The field is cleared only if a later show has not already replaced it with a newer
            // sheet.
            if (dialog === shown) dialog = null
            onDismiss?.invoke(it)
        }
    }
}
