/*
 * Builds and shows a bottom sheet dialog from a BottomSheetAlertRemoteConfig. The layout binding
 * is inflated once, when the object is constructed. showAlertBottomSheetDialog then fills the
 * title, body, icon, partner logo, row list and button from the config, and hides each view whose
 * value is null. The dialog is kept in a companion field shared by every instance, so
 * dismissBottomSheetDialog closes the most recently shown sheet, whichever instance opened it.
 * setBottomSheetClickAction can be called before or after showing, because it targets the button
 * that already exists from construction.
 */
package it.hype.app.components.dls.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.BottomsheetAlertLayoutBinding
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.core.model.vo.crm.BottomSheetAlertRemoteConfig
import it.hype.core.model.vo.crm.BottomSheetAlertWhatsNewRow
import org.koin.core.component.KoinComponent

class HypeAlertBottomSheet (private val context: Context, private val bean: BottomSheetAlertRemoteConfig) : KoinComponent {
    private val view = BottomsheetAlertLayoutBinding.inflate(LayoutInflater.from(context))

    companion object {
        // Shared by all instances of this class. It is set on each show and reset to null only by
        // the dismiss listener of the dialog it still points to.
        @SuppressLint("StaticFieldLeak")
        var dialog: BottomSheetDialog? = null
    }

    /**
     * Created on first use, which happens only when the config has a non-empty list. Each row puts
     * title and body into the HypeRow and shows rightTitle in its LINK-type right slot.
     */
    private val mAdapter by lazy {
        GenericHypeAdapter.create<BottomSheetAlertWhatsNewRow>()
            .register(R.layout.alert_bottomsheet_row, BottomSheetAlertWhatsNewRow::class.java) { data, injector ->
                data as BottomSheetAlertWhatsNewRow
                injector.with(R.id.row) { row: HypeRow ->
                    row.title = data.title
                    row.subtitle = data.body
                    row.right(HypeRow.Type.LINK, amount = data.rightTitle)
                }
            }
    }

    fun dismissBottomSheetDialog() {
        dialog?.dismiss()
    }

    /**
     * Attaches the listener only when the config has a button. With no button, the call does
     * nothing.
     */
    fun setBottomSheetClickAction(clickAction: (View) -> Unit) {
        bean.button?.let {
            view.bottomsheetAlertButton.setOnClickListener(clickAction)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showAlertBottomSheetDialog(onDismissListener: ((DialogInterface) -> Unit)? = null) {
        dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme).apply {
            setContentView(view.root)
        }

        // TITLE
        bean.title?.let {
            view.bottomsheetAlertTitle.text = it
        } ?: setVisible(view.bottomsheetAlertTitle, false)

        // BODY
        bean.body?.let {
            view.bottomsheetAlertSubtitle.text = it
        } ?: setVisible(view.bottomsheetAlertSubtitle, false)

        // ICON
        bean.icon?.let {  icon ->
            var loadRemoteImage = if (icon.contains("http")) {
                null
            } else {
                icon
            }
            if (!icon.contains("http")) {
                // If is not remote image we set a padding
                view.bottomsheetAlertIcon.setPadding(10.toDp().toInt(), 10.toDp().toInt(), 10.toDp().toInt(), 10.toDp().toInt())
            }
            view.bottomsheetAlertIcon.load(icon, loadRemoteImage.getHypeDrawable(R.attr.spyroIcon, context))
        } ?: setVisible(view.bottomsheetAlertIcon, false)

        // LOGO_PARTNER
        bean.logoPartnerImage?.let {
            setVisible(view.bottomsheetAlertLogo, true)
            view.bottomsheetAlertLogo.load(it)
        } ?: setVisible(view.bottomsheetAlertLogo, false)

        // LIST
        bean.list?.let {
            // An empty list hides the row area with GONE, the same as a null list.
            if (it.isEmpty()) {
                view.bottomsheetAlertWhatsnew.visibility = View.GONE
            } else {
                view.bottomsheetAlertWhatsnew.apply {
                    setVisible(this, true)
                    adapter = mAdapter
                }
                mAdapter.updateData(it)
            }
        } ?: setVisible(view.bottomsheetAlertWhatsnew, false)

        // BUTTON
        bean.button?.let {
            view.bottomsheetAlertButton.text = it.title

        }?: run{
            // INVISIBLE keeps the button's space in the layout. The other views above use
            // setVisible or GONE instead.
            view.bottomsheetAlertButton.visibility = View.INVISIBLE
        }

        dialog?.apply {
            // The container's height is read in the show listener because it has a measured size
            // only once the dialog is on screen. Both behaviors get that height as their peek
            // height, so the sheet opens showing the whole container. isHideable false stops the
            // sheet from being dragged closed.
            setOnShowListener {
                val container: View = view.bottomsheetAlertContainer
                val bottomSheet: LinearLayout = view.bottomsheetAlert
                val behavior: BottomSheetBehavior<LinearLayout> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.isHideable = false
                BottomSheetBehavior.from(container.parent as View).peekHeight = container.height
                behavior.peekHeight = container.height
                (container.parent).requestLayout()
            }
        }

        // Keeps this dialog so its dismiss listener can check it against the shared field.
        // Example: if sheet A is still open when sheet B is shown, dismissing A leaves the field
        // pointing at B.
        val shown = dialog
        dialog?.show()

        shown?.setOnDismissListener {
            if (dialog === shown) dialog = null
            onDismissListener?.invoke(it)
        }
    }
}
