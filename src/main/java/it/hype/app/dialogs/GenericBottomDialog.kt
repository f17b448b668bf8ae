/*
 * Shows a bottom sheet listing action buttons, optionally followed by one placeholder row styled
 * in cloudy blue. A single SlimAdapter binds both row types, and tapping either runs its action
 * with the tapped view and then dismisses the sheet. showBottomSheetDialog builds a fresh dialog
 * on each call, and the dismiss listener clears the reference, so dismiss only acts while a sheet
 * is showing.
 */
package it.hype.app.dialogs

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.hype.app.R
import it.hype.components.views.HypeTextView
import net.idik.lib.slimadapter.SlimAdapter

class GenericBottomDialog(
    private val context: Context,
    private var title: String? = null,
    val buttons: List<DialogButton>,
    private val placeHolder: PlaceHolderButton? = null

) {

    /**
     * Null before the first show and after any dismissal.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    private val mAdapter = SlimAdapter.create()
        .register<DialogButton>(R.layout.generic_button_element) { data, injector ->

            injector.text(R.id.element, data.text)

            injector.clicked(R.id.element, View.OnClickListener {

                (data.action)(it)
                // Runs after the action, so the action executes while the sheet is still showing.
                dismiss()
            })
        }
        .register<PlaceHolderButton>(R.layout.string_row_layout_normal) { data, injector ->
            injector.visibility(R.id.interrogative, View.VISIBLE)

            injector
                .text(R.id.text1, data.text)
                .findViewById<HypeTextView>(R.id.text1).run {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.cloudy_blue
                        )
                    )
                }
            // The placeholder's click target is R.id.element, while its text lives in R.id.text1.
            injector.clicked(R.id.element, View.OnClickListener {
                (data.action)(it)
                dismiss()
            })


        }


    internal fun dismiss() {
        mBottomSheetDialog?.dismiss()
    }

    fun showBottomSheetDialog() {
        val view = View.inflate(
            context,
            R.layout.layout_generic_bottom_dialog,
            null
        )
        mBottomSheetDialog = BottomSheetDialog(context)
        mBottomSheetDialog?.setContentView(view)
        mBottomSheetDialog?.show()
        // Clearing the reference makes later dismiss calls do nothing.
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }

        var content: List<Any> = buttons
        placeHolder?.let {
            // The placeholder always lands after every button; for example, two buttons plus a
            // placeholder give three rows.
            content = buttons + it
        }
        mAdapter.updateData(content)
        view.findViewById<RecyclerView>(R.id.botton_list).let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapter
        }

    }

    class DialogButton(
        val text: String,
        val action: (caller: View) -> Unit = {}
    )

    class PlaceHolderButton(
        val text: String,
        val action: (caller: View) -> Unit = {}
    )
}
