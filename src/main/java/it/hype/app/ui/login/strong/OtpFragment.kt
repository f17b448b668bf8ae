/*
 * Shows an OTP entry screen that sends the code to the activity-scoped StrongLoginViewModel and
 * reacts to its LiveData by showing errors, toggling the submit button and progress view, and
 * navigating to the blocked-account or save-device screens. onViewCreated wires the views and then
 * calls bindViewModel, which clears the field and registers observers tied to the view lifecycle.
 * Outside production, onStart asks OtpDebugViewModel for an OTP, and the collector in
 * bindViewModel fills the field and submits it without user input. The typed OTP is stored in the
 * view model in onSaveInstanceState and written back in onResume.
 */
package it.hype.app.ui.login.strong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentOtpBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setEnvironmentBackground
import it.hype.app.util.showToast
import it.hype.core.generics.environment.UrlEnvironment

class OtpFragment : Fragment(), ViewBindingHolder<FragmentOtpBinding> by ViewBindingHolderImpl() {

  /**
   * activityViewModels shares one instance across the activity's fragments, so state such as the
   * saved OTP outlives this fragment's view.
   */
  internal val viewModel: StrongLoginViewModel by activityViewModels()
  private val otpViewModel: OtpDebugViewModel by activityViewModels()

  private fun bindViewModel() {
    clearForm()
    // Reset before observing so that a stale error from an earlier view is not delivered again
    // when the observer attaches.
    viewModel.liveOtpError.value = null
    viewModel.liveOtpError.observe(viewLifecycleOwner) {
      if (it != 1)
        binding?.otpText?.error = it?.let { resId -> getString(resId) }
    }
    viewModel.liveGenericError.observe(viewLifecycleOwner) { error ->
      error?.let {
        if (!it.second)
          showToast(R.string.errore_rete)
      }
    }
    viewModel.liveWrongCredentialsError.observe(viewLifecycleOwner) { aliasIban ->
      aliasIban?.let {
        // Clearing the value before navigating keeps a re-attached observer from opening the
        // blocked screen a second time for the same alias.
        viewModel.liveWrongCredentialsError.value = null
        val action = OtpFragmentDirections.toAccountBlockedFragment(aliasIban)
        findNavController().navigate(action)
      }
    }

    viewModel.eventGoToAssociation.observe(viewLifecycleOwner) { disclaimerUrl ->

      if (disclaimerUrl.isBlank()) {
        // A blank disclaimer URL falls back to a fixed address; any other value is passed on
        // unchanged.
        val action =
          OtpFragmentDirections.toSaveDeviceFragment("https://api.bank.example/v1/rest/disclaimer/AUTH_FORCE_PAIR_DEVICE_NEWIDENTITY")
        findNavController().navigate(action)
      } else {
        val action = OtpFragmentDirections.toSaveDeviceFragment(disclaimerUrl)
        findNavController().navigate(action)
      }
    }

    viewModel.liveLoadingOtpView.observe(viewLifecycleOwner) {
      submitButtonManagement(it)
    }

    // launchWhenStarted suspends collection while the view is below STARTED, so results only touch
    // the field while the screen is visible.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      otpViewModel.otpState.collect { result ->
        if (UrlEnvironment.isNotProduction()) {
          if (result.isSuccess()) {
            binding?.otpText?.text = result.payload
            // Submits the text read back from the field rather than the payload itself.
            viewModel.submitOtp(binding?.otpText?.text)
          } else if (result.isError()) {
            showToast(result.error!!)
          }
        }
      }
    }
  }

  private fun clearForm() {
    binding?.otpText?.text = ""
  }

  private fun submitButtonManagement(boolean: Boolean) {
    // True means loading: the button is disabled and the progress view shown; false reverses both.
    if (boolean) {
      binding?.accedi?.isEnabled = false
      binding?.progressView?.visibility = View.VISIBLE
    } else {
      binding?.accedi?.isEnabled = true
      binding?.progressView?.visibility = View.GONE
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    return initBinding(FragmentOtpBinding.inflate(inflater), this)
  }

  override fun onResume() {
    super.onResume()
    // Runs after bindViewModel (onViewCreated), which clears the field before the saved OTP is restored.
    binding?.otpText?.text = viewModel.getCurrentOtp()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stored in the view model, not the Bundle, so onResume can restore it from the shared
    // instance.
    viewModel.saveCurrentOtp(binding?.otpText?.text)
  }

  override fun onStart() {
    super.onStart()

    // The debug fetch runs on every start outside production, so each return to the screen
    // requests a new OTP.
    if (UrlEnvironment.isNotProduction()) {
      showToast("Attendi l'OTP...")
      otpViewModel.getDebugOtp()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if(isBusinessFlavor()) {
      binding?.logo?.setImageResource(R.drawable.customer_logo)
    }
    binding?.arrow?.setOnClickListener {
      findNavController().popBackStack()
    }
    binding?.container?.let {
      setEnvironmentBackground(it , binding!!.environment)
    }

    // Only ever enables the button; clearing the text does not disable it again.
    binding?.otpText?.onAfterTextChanged { text ->
      if (text.isNotBlank())
        binding!!.accedi.isEnabled = true
    }

    binding?.accedi?.let { btn ->
      btn.keyboardChangeButtonStyle(requireActivity())
    }
    binding?.accedi?.setOnClickListener {
      viewModel.submitOtp(binding!!.otpText.text)
    }
    // Once per view: observers and the collector live as long as the view, not one more per resume.
    bindViewModel()
  }
}
