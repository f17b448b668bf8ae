/*
 * Bottom sheet that shows an identity document's details from its navigation arguments and lets
 * the user open the document type list with that type preselected. The view binding comes from a
 * delegated holder set up in onCreateView, and the click handler starts the activity before
 * dismissing the sheet.
 */
package it.hype.app.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.hype.app.R
import it.hype.app.databinding.DialogIdCardBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.getdocuments.TypeDocumentListActivity

class IDCardBottomDialogFragment :
    BottomSheetDialogFragment(),
    ViewBindingHolder<DialogIdCardBinding> by ViewBindingHolderImpl() {
    private val args: IDCardBottomDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the sheet uses
        // HypeBottomSheetDialog.
        setStyle(
            STYLE_NORMAL,
            R.style.HypeBottomSheetDialog,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = initBinding(DialogIdCardBinding.inflate(inflater), this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.title = args.title
        binding?.idNumber?.title = args.idNumber
        binding?.issuePlace?.title = args.issuePlace
        binding?.releaseDate?.title = args.releaseDate
        binding?.expireDate?.title = args.expiryDate
        binding?.button?.setOnClickListener {
            val intent = Intent(context, TypeDocumentListActivity::class.java)
            // The document type id is the only extra passed to TypeDocumentListActivity, under the
            // PRE_SELECT_DOC key.
            intent.putExtra("PRE_SELECT_DOC", args.documentTypeId)
            startActivity(intent)
            dismiss()
        }
    }
}
