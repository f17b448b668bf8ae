/*
 * Shows a bottom sheet listing BottomItem entries through BottomSheetAdapter, with an optional
 * title and an optional action button. Each showBottomSheetDialog call inflates a new layout and
 * stores the new dialog in a companion field shared by all instances. The adapter's callback and
 * the button both dismiss the dialog through that field.
 */
package it.hype.app.components.dls.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.hype.app.R
import it.hype.app.databinding.BottomsheetLayoutBinding
import it.hype.app.util.setVisible

class HypeBottomSheet(private val context: Context, private val listItem: List<BottomItem>, private val title: String? = null, private val titleAction: String? = null, private val action: ((View) -> Unit)? = null) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        var dialog: BottomSheetDialog? = null
    }

    /**
     * The callback dismisses whatever dialog the shared field holds when it runs, which may belong
     * to another instance.
     */
    private val controller by lazy { BottomSheetAdapter { dialog?.dismiss() } }

    fun showBottomSheetDialog(onDismissListener: ((DialogInterface) -> Unit)? = null) {
        val view: BottomsheetLayoutBinding = BottomsheetLayoutBinding.inflate(LayoutInflater.from(context))
        dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme).apply {
            setContentView(view.root)
        }

        // TITLE
        title?.let {
            view.titleDialog.text = it
            setVisible(view.titleDialog, true)
        } ?: setVisible(view.titleDialog, false)

        // BUTTON
        titleAction?.let { item ->
            view.button.apply {
                text = item
                // The action runs first, then the dialog is dismissed. If action is null, a click
                // only dismisses.
                setOnClickListener {
                    action?.invoke(it)
                    dialog?.dismiss()
                }
                setVisible(this, true)
            }
        } ?: setVisible(view.button, false)


        // RECYCLER
        view.recycler.apply {
            adapter = controller
        }
        controller.setData(listItem)

        // Only the dialog's own dismiss clears the shared field, so a sheet shown later is not
        // forgotten when an earlier one closes.
        val shown = dialog
        dialog?.show()

        shown?.setOnDismissListener {
            if (dialog === shown) dialog = null
            onDismissListener?.invoke(it)
        }
    }
}
