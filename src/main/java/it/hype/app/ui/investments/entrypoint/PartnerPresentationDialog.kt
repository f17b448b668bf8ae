/*
 * Shows a full-screen dialog with a title and an HTML-formatted description, both taken from
 * navigation arguments. onCreate sets the dialog style, onCreateView inflates the binding and
 * stores it in the delegated holder, and onViewCreated fills the app bar and description and sets
 * up back navigation.
 */
package it.hype.app.ui.investments.entrypoint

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

class PartnerPresentationDialog : DialogFragment(), ViewBindingHolder<FragmentInvestmentInfoBinding> by ViewBindingHolderImpl() {

    private val args: PartnerPresentationDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is built, or the
        // full-screen theme is not applied.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentInvestmentInfoBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            title = args.title
            setNavigationOnClickListener {
                // navigateUp pops this dialog off the navigation back stack and returns to the
                // screen that opened it.
                findNavController().navigateUp()
            }
        }

        // If description is null, the safe call leaves the text null instead of parsing HTML.
        binding?.description?.text = args.description?.fromHtml()
    }
}
