/*
 * Runs a quick re-login screen where the user enters a password or passes a biometric prompt that
 * submits the bioToken taken from the navigation arguments. The biometric prompt opens on start,
 * or when its button is pressed, only if checkBiometric holds, and a successful prompt hands the
 * token to FastLoginViewModel.submitBio. Every outcome comes back as LiveData from that view model
 * and is observed in bindViewModel, which switches loading states, shows errors or navigates.
 * AuthHelper flags are shared global state: firstAccess is cleared before a prompt and restored on
 * back.
 */
package it.hype.app.ui.login.fast

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentLoginFastBinding
import it.hype.app.generics.biometric.BiometricCallback
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.browser
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setButtonVisibleWithSoftKeyboard
import it.hype.app.util.setEnvironmentBackground
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper

/**
 * Views are reached through the delegated binding, which is nullable, so every access is guarded
 * with ?. or an explicit null check.
 */
class FastLoginFragment : Fragment(), ViewBindingHolder<FragmentLoginFastBinding> by ViewBindingHolderImpl() {

    private val viewModel: FastLoginViewModel by viewModels()

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * A blank bioToken in these arguments turns off the whole biometric path through
     * checkBiometric.
     */
    private val args: FastLoginFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentLoginFastBinding.inflate(inflater), this)

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible again, so the prompt is requested on
        // every start while biometrics stay usable.
        if (checkBiometric()) {
            AuthHelper.firstAccess = false
            BiometricHelper.checkDeviceAndroidVersion(this, biometricDisableRequestResult, cancelButton = getString(R.string.usa_password))
        } else {
            binding?.accediBioButton?.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setButtonVisibleWithSoftKeyboard(true)

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                // Going back restores firstAccess to true and clears the saved fast state before
                // leaving the screen.
                AuthHelper.run {
                    firstAccess = true
                    saveFastState(false)
                }

                findNavController().navigateUp()

            }
        }
        binding?.container?.let { setEnvironmentBackground(it, binding!!.environment) }
        bindViewModel()

        binding?.accediBioButton?.setOnClickListener {
            if (checkBiometric()) {
                AuthHelper.firstAccess = false
                BiometricHelper.checkDeviceAndroidVersion(this, biometricDisableRequestResult, cancelButton = getString(R.string.usa_password))
            }
        }

        // Hide the biometric and change-user buttons while the soft keyboard is shown
        binding?.loginButton?.keyboardChangeButtonStyle(requireActivity()) {
            // The keyboard callback can fire after the view is gone, so it returns early instead
            // of using the non-null assertions below. The flag is true while the keyboard is
            // shown.
            if (binding == null) return@keyboardChangeButtonStyle
            binding!!.accediBioButton.visibility = if (!it) View.VISIBLE else View.GONE
            binding!!.cambiaUtenteButton.visibility = if (it) View.GONE else View.VISIBLE
        }

        binding?.loginButton?.setOnClickListener {
            // The text is sent as entered. A validation message returns through livePasswordError
            // as a string resource id.
            viewModel.submitFast(binding!!.passwordCallbackView.text)
        }
        if (isBusinessFlavor()) binding?.logo?.setImageResource(R.drawable.customer_logo)

        binding?.passwordCallbackView?.forgotPass?.setOnClickListener {
            // The business flavor opens an external page in the browser, and other flavors stay in
            // the app and navigate to the password help screen.
            if (isBusinessFlavor()) {
                activity?.browser("https://credentials.bank.example/biz")
            } else {
                findNavController().navigate(R.id.to_passwordDoubtFragment)
            }
        }
        binding?.cambiaUtenteButton?.setOnClickListener {
            mainViewModel.changeUsr()
        }
    }

    /**
     * All four conditions must hold. For example, with biometry available and bioFlag true but a
     * blank bioToken, the result is false and onStart hides the biometric button. The SDK check
     * requires API 23 or higher.
     */
    private fun checkBiometric(): Boolean = BiometricHelper.isBiometryAvailable() && AuthHelper.bioFlag && args.bioToken.isNotBlank() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M


    /**
     * Errors and failures only show a toast and leave the screen as it is. Only a successful
     * prompt submits, and it sends the token from the arguments, never the password.
     */
    private val biometricDisableRequestResult = object : BiometricCallback {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            showToast("Errore $errString")
        }

        override fun onAuthenticationFailed() {
            showToast("Autenticazione fallita")
        }

        override fun onAuthenticationSuccessful() {
            viewModel.submitBio(args.bioToken)
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * attached again when a new view is created.
     */
    private fun bindViewModel() {

        viewModel.apply {
            liveLoadingFastView.observe(viewLifecycleOwner) { viewLoading ->
                submitButtonManagement(viewLoading)
            }
            liveLoadingBioView.observe(viewLifecycleOwner) { viewLoading ->
                submitBiometricManagement(viewLoading)
            }

            // Any emission hides the biometric button. Navigation happens only when the first
            // value is 1, and a null message falls back to the password-request string.
            liveBioError.observe(viewLifecycleOwner) {
                binding?.accediBioButton?.visibility = View.GONE

                if (it?.first == 1) {
                    val messageBio = it.second
                        ?: getString(R.string.richiesta_password)
                    findNavController().navigate(FastLoginFragmentDirections.toAlertBioFragment(messageBio))

                }
            }

            eventGoToDashboard.observe(viewLifecycleOwner) {
                findNavController().navigate(FastLoginFragmentDirections.toPostLoginFragment2())
            }

            liveSuspendAccountError.observe(viewLifecycleOwner) {
                if (it != null) {
                    // The value is reset to null before navigating, so a new observer after
                    // returning does not replay it. The null check skips the reset emission.
                    viewModel.liveSuspendAccountError.value = null
                    findNavController().navigate(FastLoginFragmentDirections.toAccountBlockedFragment(it))
                }
            }
            livePasswordError.observe(viewLifecycleOwner) {
                binding?.passwordCallbackView?.error = it?.let { getString(it) }
            }

            liveGenericError.observe(viewLifecycleOwner) {
                if (it != null) {
                    viewModel.liveGenericError.value = null
                    // A true flag opens the dedicated error screen, and a false flag only shows a
                    // network-error toast.
                    if (it.second) {
                        findNavController().navigate(R.id.to_fastLoginErrorFragment)
                    } else {
                        showToast(R.string.errore_rete)
                    }
                }
            }

            liveWrongCredentialsError.observe(viewLifecycleOwner) {
                if (it != null) {
                    // As with the suspended account, the value is cleared first, and wrong
                    // credentials lead to the same blocked-account screen.
                    viewModel.liveWrongCredentialsError.value = null
                    findNavController().navigate(FastLoginFragmentDirections.toAccountBlockedFragment(it))
                }
            }
        }
    }
    /**
     * While the biometric request is loading, the whole login panel is hidden and both buttons are
     * disabled. A false value restores them.
     */
    private fun submitBiometricManagement(viewLoading: Boolean) = binding?.apply {
        if (viewLoading) {
            loginPanel.visibility = View.GONE
            bioLoader.visibility = View.VISIBLE
            loginButton.isEnabled = false
            accediBioButton.isEnabled = false
        } else {
            loginPanel.visibility = View.VISIBLE
            bioLoader.visibility = View.GONE
            loginButton.isEnabled = true
            accediBioButton.isEnabled = true
        }
    }

    /**
     * A password request only disables the login button and shows the progress view, leaving the
     * panel visible.
     */
    private fun submitButtonManagement(boolean: Boolean) = binding?.apply {
        if (boolean) {
            loginButton.isEnabled = false
            progressView.visibility = View.VISIBLE
        } else {
            loginButton.isEnabled = true
            progressView.visibility = View.GONE
        }
    }

}
