/*
 * Shows a full-screen dialog whose app bar title and HTML-formatted description come from the
 * InfoFragmentArgs navigation arguments. Tapping the app bar navigation icon pops the dialog off
 * the navigation back stack.
 */
package it.hype.app.ui.investments.dashboard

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

class InfoFragment : DialogFragment(), ViewBindingHolder<FragmentInvestmentInfoBinding> by ViewBindingHolderImpl() {

    private val args: InfoFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentInvestmentInfoBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            hypeappbar.apply {
                title = args.title
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
            // The description is parsed as HTML; a null description leaves the text null instead
            // of failing.
            description.text = args.description?.fromHtml()
        }
    }
}
