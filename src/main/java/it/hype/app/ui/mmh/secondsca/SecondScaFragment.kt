/*
 * Shows the accounts of the bank profile named in the navigation arguments and submits the user's
 * selection as a second enrollment. Profile data from the view model fills the title, the HTML
 * header and footer, and the list controller, whose callback turns the submit button on or off. A
 * redirect URL from the view model opens the web view, and an error shows a toast and leaves the
 * screen.
 */
package it.hype.app.ui.mmh.secondsca

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.Fragment2ScaBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.fromHtml
import it.hype.app.util.showToast

class SecondScaFragment : Fragment() {

    var binding: Fragment2ScaBinding? = null
    private val viewModel: SecondScaViewModel by viewModels()
    private val args: SecondScaFragmentArgs by navArgs()

    /**
     * Lazy, so the controller outlives view recreation; its callback goes through the nullable
     * binding and does nothing once the view is gone.
     */
    private val controller: Sca2Controller by lazy {
        Sca2Controller { enabled ->
            binding?.button?.isEnabled = enabled
        }
    }

    private fun viewModelObserver() {
        // The cast throws if the host activity is not MainActivity.
        viewModel.loading.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)

        viewModel.bankAccountsFromProfile.observe(viewLifecycleOwner) { profile ->
            binding?.hypeappbar?.title = profile?.title
            binding?.header?.text = profile?.header?.fromHtml()
            binding?.footer?.text = profile?.footer?.fromHtml()
            controller.setData(profile?.accounts)
        }

        // A value already held when this view starts observing was handled by an earlier view.
        var skipRetainedUrl = viewModel.redirectUrl.value != null
        viewModel.redirectUrl.observe(viewLifecycleOwner) { url ->
            if (skipRetainedUrl) {
                // Cleared after one skipped emission, so every later URL navigates.
                skipRetainedUrl = false
                return@observe
            }
            // A null URL is passed as an empty string.
            findNavController().navigate(
                SecondScaFragmentDirections.toMmhWebView(url.orEmpty(), "")
            )
        }

        // LiveData di errore generico
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = Fragment2ScaBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding access through safe calls becomes a no-op.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so the accounts are fetched again each time the screen returns to
        // the foreground.
        viewModel.getBankAccountsFromProfile(
            args.bankProfileId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        viewModelObserver()
        binding?.recycler?.setController(controller)
        binding?.button?.setOnClickListener {
            // The selection is read at click time.
            viewModel.secondEnrollment(args.bankProfileId, controller.getSelected())
        }
    }
}
