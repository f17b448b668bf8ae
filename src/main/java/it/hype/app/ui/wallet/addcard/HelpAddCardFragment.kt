/*
 * Shows a help screen for adding a card, filled from AddCardViewModel's live data. onViewCreated
 * first binds the view model, then wires the app bar's back button and the support button.
 * bindViewModel asks the view model for helper info and observes its results: title, description
 * and button label fill the bound views, a link opens in the browser, and an error shows a toast
 * and leaves the screen.
 */
package it.hype.app.ui.wallet.addcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentHelpAddCardBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.browser
import it.hype.app.util.showToast

class HelpAddCardFragment : Fragment(), ViewBindingHolder<FragmentHelpAddCardBinding> by ViewBindingHolderImpl() {

    /**
     * viewModels scopes this view model to this fragment.
     */
    private val viewModel by viewModels<AddCardViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentHelpAddCardBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()

        // Setup UI component listeners
        binding?.let {
            // App bar icon button listener
            it.hypeappbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        binding?.let {
            // Support button listener
            it.support.setOnClickListener { viewModel.openSupport() }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop receiving updates once the fragment's view is
     * destroyed.
     */
    private fun bindViewModel() {
        // Observe helper info
        viewModel.getHelper()
        // - Title
        viewModel.liveHelperTitle.observe(viewLifecycleOwner) { title ->
            binding?.hypeappbar?.title = title
        }
        // - Description
        viewModel.liveHelperDescription.observe(viewLifecycleOwner) { text ->
            binding?.description?.setText(text)
        }
        // - Button label
        viewModel.liveHelperButton.observe(viewLifecycleOwner) { text ->
            binding?.support?.setText(text)
        }
        // - Link
        viewModel.liveHelperLink.observe(viewLifecycleOwner) { data ->
            activity?.browser(data)
        }
        // - Error
        viewModel.liveHelperError.observe(viewLifecycleOwner) {
            // After an error the toast is shown, then the help screen is removed from the back
            // stack.
            showToast(it, Toast.LENGTH_SHORT)
            findNavController().popBackStack()
        }
    }
}
