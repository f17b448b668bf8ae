/*
 * Shows a full-screen dialog whose toolbar title and body text come from the Detail object passed
 * in as its navigation argument. The view binding is created in onCreateView and then read in
 * onViewCreated, where the toolbar's up button navigates back, closing the dialog.
 */
package it.hype.app.ui.investments.presign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentInvestmentInfoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml

class PortabilityPopup : DialogFragment(), ViewBindingHolder<FragmentInvestmentInfoBinding> by ViewBindingHolderImpl() {
    private val args by navArgs<PortabilityPopupArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme must be set here in onCreate, before the dialog and its views are
        // built, or it has no effect on them.
        setStyle(0, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentInvestmentInfoBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            title = args.detail.title
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The description is HTML and is turned into styled text; if the binding is null, this
        // write and the toolbar setup above are both skipped.
        binding?.description?.text = args.detail.description.fromHtml()
    }

}
