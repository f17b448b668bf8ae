/*
 * Runs the OTP step of device association. Typing in the field enables the associate button, which
 * sends the typed text to AssociationOtpViewModel. The fragment then reacts to the view model's
 * loading, error, A/B test and go-to-biometrics signals. After a successful submit it either opens
 * the biometric enabling screen or clears the bio token and leaves, routed by the origin argument.
 */
package it.hype.app.ui.login.association.otp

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
import it.hype.app.databinding.FragmentAssociazioneOtpBinding
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.login.strong.OtpDebugViewModel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.environment.UrlEnvironment

class AssociationOtpFragment : Fragment(),
    ViewBindingHolder<FragmentAssociazioneOtpBinding> by ViewBindingHolderImpl() {

    /**
     * The origin argument is forwarded to the biometric screen and decides where avoidBioAction
     * navigates.
     */
    private val args: AssociationOtpFragmentArgs by navArgs()

    internal val viewModel: AssociationOtpViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    internal val otpViewModel: OtpDebugViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentAssociazioneOtpBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        viewModel.init()
        liveObserve()
        debugAutoCompleteOtp()
    }


    /*
    VIEW
     */
    private fun bindViews() = binding?.run {
        hypeappbar.setNavigationOnClickListener { findNavController().navigateUp() }

        otpText.onAfterTextChanged {
            // Enabling is one-way: clearing the field afterwards leaves the button enabled.
            if (it.isNotBlank()) btnAssociate.isEnabled = true
        }

        // No check happens here; malformed input comes back through liveMalformedOtpError.
        btnAssociate.setOnClickListener { viewModel.submitOtp(otpText.text) }
    }


    /*
    DEBUG
     */
    private fun debugAutoCompleteOtp() {
        // Only the environment is read; no OTP is filled in automatically
        UrlEnvironment.isNotProduction()
    }


    /*
    USECASES
     */
    private fun avoidBioAction() {
        // Clears any stored bio token before leaving the flow.
        AuthHelper.saveBioToken(null)
        // Returns to associateDeviceFragment when the flow started there; any other origin
        // continues to postLoginFragment.
        if (args.origin == R.id.associateDeviceFragment) findNavController().navigateUp()
        else findNavController().navigate(R.id.postLoginFragment)
    }

    private fun goToBioAction() {
        // The biometric screen needs API 23 or higher and available biometry. An API 22 device, or
        // one without biometry, goes straight to avoidBioAction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BiometricHelper.isBiometryAvailable()) {
            findNavController().navigate(
                AssociationOtpFragmentDirections.toEnableBioFragment(args.origin))
        }
        else avoidBioAction()
    }


    /*
    OBSERVERS
     */
    private fun liveObserve() {
        // Loader visibility is delegated to the activity-scoped view model, so the loader is shown
        // at activity level.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveMalformedOtpError.observe(viewLifecycleOwner) {
            showToast(R.string.inserisci_codice_valido)
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(it, 1)
            // Every error shows a long toast and then leaves this screen.
            findNavController().navigateUp()
        }

        viewModel.eventGoToBio.observe(viewLifecycleOwner) { goToBioAction() }

        // The A/B variant shows the spam view and switches the subtitle between the email and SMS
        // strings.
        viewModel.liveABTest.observe(viewLifecycleOwner) { type ->
            binding?.spam?.setVisible(type.isTestOn())
            binding?.subtitle?.text =
                getString(if (type.isTestOn()) R.string.associa_email else R.string.associa_sms)
        }
    }
}
