/*
 * Offers camera, gallery and optional delete actions in a bottom sheet. Each choice goes to the
 * listener or the delete lambda, and the sheet closes afterwards. title and showDelete are read
 * when showBottomSheetDialog runs, so they must be set before it.
 */
package it.hype.app.dialogs

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.hype.app.R
import it.hype.components.views.HypeTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PickPhotoBottomDialog(private val listener: OnPickPhotoListener, var context: Context? = null) : KoinComponent {

    /**
     * With showDelete true, setDeleteAction must run before the delete row is tapped, or reading
     * this lateinit property throws.
     */
    private lateinit var deleteAction: View.() -> Unit
    private var mBottomSheetDialog: BottomSheetDialog? = null
    var title: String? = null
    var showDelete : Boolean = false

    init {
        // When no context is passed in, one is resolved from Koin.
        if (context == null) context = get()
    }

    private fun dismiss() {
        mBottomSheetDialog?.dismiss()
    }

    fun setDeleteAction(deleteAction: View.() -> Unit)  {
        this.deleteAction = deleteAction
    }


    fun showBottomSheetDialog() {

        val view = View.inflate(context, R.layout.layout_pick_photo_bottom_dialog, null)

        mBottomSheetDialog = BottomSheetDialog(context!!)
        mBottomSheetDialog?.setContentView(view)

        mBottomSheetDialog?.show()
        // Clearing the reference on close makes dismiss a no-op until the sheet is shown again.
        mBottomSheetDialog?.setOnDismissListener { mBottomSheetDialog = null }

        view.findViewById<HypeTextView>(R.id.title_bottom_sheet).apply {
            title?.let { setText(it) }
        }


        view.findViewById<HypeTextView>(R.id.open_camera).setOnClickListener {
            listener.onPickPhotoFromCameraAction()
            dismiss()
        }
        view.findViewById<HypeTextView>(R.id.open_gallery).setOnClickListener {
            listener.onPickPhotoFromGalleryAction()
            dismiss()
        }
        view.findViewById<HypeTextView>(R.id.delete).apply {
            // GONE rather than INVISIBLE, so a hidden delete row takes no space.
            visibility = if (showDelete) View.VISIBLE else View.GONE
            setOnClickListener {
                deleteAction(it)
                dismiss()
            }
        }


    }


    interface OnPickPhotoListener {
        fun requestCameraPermission()
        fun onPickPhotoFromCameraAction()
        fun onPickPhotoFromGalleryAction()
    }



}
