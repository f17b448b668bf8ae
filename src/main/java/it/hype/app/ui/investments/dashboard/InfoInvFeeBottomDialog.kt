/*
 * Shows a bottom sheet with a title and description taken from its navigation arguments, and an OK
 * button that dismisses it.
 */
package it.hype.app.ui.investments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.hype.app.R
import it.hype.app.databinding.BottomsheetInfoInvFeeBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl

class InfoInvFeeBottomDialog :
    BottomSheetDialogFragment(),
    ViewBindingHolder<BottomsheetInfoInvFeeBinding> by ViewBindingHolderImpl() {

    private val args: InfoInvFeeBottomDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the bottom sheet style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.HypeBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(BottomsheetInfoInvFeeBinding.inflate(inflater), this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is not set, the texts stay empty and the button gets no listener.
        binding?.apply {
            title.text = args.title
            // Unlike InfoFragment, the description is set as plain text, with no HTML parsing.
            description.text = args.description
            btnOk.setOnClickListener { dismiss() }
        }
    }
}
