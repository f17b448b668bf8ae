/*
 * Lets the user re-enter a password and submits it to the view model's renewalBioMetrics, then
 * reacts to the outcome. The view model's LiveData streams show the shared loader, clear the
 * password field and route to either the device association screen or an error screen. A separate
 * flow of password errors is collected in the view's coroutine scope. Observers are registered in
 * onViewCreated so that each one is bound to the current view lifecycle.
 */
package it.hype.app.ui.profile.renewalbiotoken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentRenewalBiotokenBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.keyboardChangeButtonStyle
import kotlinx.coroutines.launch

class RenewalBioTokenFragment :
    Fragment(),
    ViewBindingHolder<FragmentRenewalBiotokenBinding> by ViewBindingHolderImpl() {
    private val viewModel: RenewalBioTokenViewModel by viewModels()
    /**
     * Activity-scoped view model shared with the host, used here only to show or hide the loader.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRenewalBiotokenBinding.inflate(inflater)
        // The binding and this fragment are passed to the holder, and whatever view it returns
        // becomes the fragment's view.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelObserve()
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The confirm button is enabled only for passwords of at least 8 characters
        binding?.passwd?.onAfterTextChanged {
            binding!!.btnConfirm.isEnabled = it.length > 7
        }
        binding?.btnConfirm?.let {
            // Starts disabled, so an empty field cannot be submitted before the text listener
            // runs.
            it.isEnabled = false
            it.keyboardChangeButtonStyle(activity)
            it.setOnClickListener {
                // A null field text is sent as an empty string.
                viewModel.renewalBioMetrics(binding!!.passwd.text ?: "")
            }
        }
    }

    //   ------   ViewModel  ------   \\
    private fun viewModelObserve() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.isSuccessFull.observe(viewLifecycleOwner) {
            if (it) {
                // On success the activity is recreated first, then navigation to device
                // association runs with the argument false.
                activity?.recreate()
                findNavController().navigate(
                    RenewalBioTokenFragmentDirections.actionRenewalBioTokenFragmentToAssociateDeviceFragment(
                        false
                    )
                )
            } else {
                // A false result just pops back to the previous screen.
                findNavController().navigateUp()
            }
        }
        viewModel.eventClearPassword.observe(viewLifecycleOwner) {
            binding?.passwd?.text = ""
        }

        viewModel.errorSaveDevice.observe(viewLifecycleOwner) {
            // Null or empty messages are ignored, so only a real error text opens the association
            // error screen.
            if (it.isNullOrEmpty().not()) {
                findNavController().navigate(
                    RenewalBioTokenFragmentDirections.actionRenewalBioTokenFragmentToAssociationErrorFragment(
                        it
                    )
                )
            }
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed, and
        // null values trigger no navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.livePasswordError.collect {
                if (it != null) {
                    findNavController().navigate(
                        RenewalBioTokenFragmentDirections
                            .actionRenewalBioTokenFragmentToRenewalBioErrorFragment(it)
                    )
                }
            }
        }
    }
}
