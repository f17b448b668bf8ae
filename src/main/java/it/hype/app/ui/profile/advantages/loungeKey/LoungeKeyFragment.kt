/*
 * Shows a screen whose body is HTML text supplied by LoungeKeyViewModel, with tappable links and
 * an app-bar back button. onViewCreated asks the view model for data, then wires three LiveData
 * streams: load drives the host activity's loader, error shows a toast and leaves the screen, and
 * html fills the text view.
 */
package it.hype.app.ui.profile.advantages.loungeKey

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.LoungekeyFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.fromHtml
import it.hype.app.util.removeLinksUnderline

class LoungeKeyFragment: Fragment(), ViewBindingHolder<LoungekeyFragmentBinding> by ViewBindingHolderImpl<LoungekeyFragmentBinding>() {

    /**
     * Scoped to this fragment, so the same instance outlives configuration changes.
     */
    private val viewModel by viewModels<LoungeKeyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(
            LoungekeyFragmentBinding.inflate(inflater),
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getData runs before the observers attach, but LiveData still gives each observer its
        // latest value once the view lifecycle is started, so nothing set meanwhile is lost.
        super.onViewCreated(view, savedInstanceState)

        /* data */
        viewModel.getData()

        /* back button */
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        /* observation */
        viewModel.load.observe(
            viewLifecycleOwner,
            (activity as MainActivity)::showLoader
        )


        viewModel.error.observe(
            viewLifecycleOwner
        ) { isVisible ->
            if (isVisible) {
                Toast.makeText(
                    context,
                    getString(
                        R.string.errore_rete
                    ), Toast.LENGTH_LONG
                ).show()
                // Leaving after the toast means a failed load never shows an empty page.
                findNavController().navigateUp()
            }
        }

        viewModel.html.observe(
            viewLifecycleOwner
        ) {
            binding?.html?.isClickable = true
            // Without this movement method, links in the spanned text would not respond to taps.
            binding?.html?.movementMethod = LinkMovementMethod.getInstance()
            binding?.html?.text = it.fromHtml()
            binding?.html?.removeLinksUnderline()

        }

    }

}
