/*
 * Shows a help screen built from the AssistanceInfo navigation argument. onCreateView inflates the
 * layout and passes the binding to initBinding, whose returned view becomes the fragment's root.
 * onViewCreated then fills the app bar title, the description text and a single button, whose tap
 * hands the button's link to the activity's browser helper.
 */
package it.hype.app.ui.investments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.databinding.FragmentInvestmentAssistanceBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.browser

class AssistanceFragment : Fragment(), ViewBindingHolder<FragmentInvestmentAssistanceBinding> by ViewBindingHolderImpl() {

    private val args: AssistanceFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInvestmentAssistanceBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view is reached through safe calls on the nullable binding, so nothing is filled
        // in if the binding is null. The navigation icon pops this destination.
        binding?.hypeappbar?.apply {
            title = args.assistanceInfo.title
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding?.description?.text = args.assistanceInfo.description
        binding?.button?.apply {
            // The button text can end up null when AssistanceInfo has no button, and a null link
            // is passed on as an empty string.
            text = args.assistanceInfo.button?.text
            setOnClickListener { activity?.browser(args.assistanceInfo.button?.link ?: "") }
        }
    }

}
