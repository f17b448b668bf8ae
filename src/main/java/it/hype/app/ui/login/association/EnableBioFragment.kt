/*
 * Shows a page offering to turn on biometric login, then moves the user on to the next screen. On
 * each resume the view model fetches a disclaimer. Its LiveData then builds a
 * GenericDisclaimerPage inside the FrameLayout created here. The page's primary action opens the
 * biometric prompt, while its secondary and navigation actions both call nextAction. After a
 * successful prompt, args.origin decides whether to go to the renewal screen or to save the
 * device, whose eventGoToBio result then either navigates on or passes null to
 * AuthHelper.saveBioToken.
 */
package it.hype.app.ui.login.association

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.generics.biometric.BiometricCallback
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.keptContainerId
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import timber.log.Timber

class EnableBioFragment : Fragment() {

    private val args: EnableBioFragmentArgs by navArgs()

    private val viewModel: SaveDeviceViewModel by viewModels()

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Stays NO_ID until onCreateView assigns it; onSaveInstanceState reads it.
     */
    private var containerId = View.NO_ID

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = container?.context?.let { context ->
        FrameLayout(context).apply {
            // Kept for the fragment's life, so the page in the child manager finds its container
            // again when the view comes back from the back stack.
            containerId = keptContainerId(containerId, savedInstanceState)
            id = containerId
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An unset id is not saved, so a restore never brings back NO_ID as a container id.
        if (containerId != View.NO_ID) outState.putInt(CONTAINER_ID_KEY, containerId)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return fetches the disclaimer again, and the observer
        // below replaces the page once more.
        viewModel.getDisclaimer("AUTH_BIOMETRIC_NEWIDENTITY")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loaderData.observe(
            this.viewLifecycleOwner
        ) {
            // Sent to the activity-scoped view model so the loader covers the whole activity, not
            // just this fragment.
            mainViewModel.showLoader(it)
        }

        viewModel.errorData.observe(this.viewLifecycleOwner) {
            // Every error emission shows the same network-error toast, whatever its content.
            showToast(R.string.errore_rete)
        }

        viewModel.disclaimerLiveData.observe(this.viewLifecycleOwner) {

            val disclaimer = GenericDisclaimerPage.getInstance(it, customAction = {
                if (checkBiometric()) {
                    BiometricHelper.checkDeviceAndroidVersion(
                        this,
                        biometricDisableRequestResult,
                        "Conferma con Biometrico",
                        "Abilita l’accesso con impronta digitale "
                    )
                } else
                    AuthHelper.saveBioToken(null)
            }, customSecondaryAction = {
                nextAction()
            }, navigationAction = {
                nextAction()
            })

            childFragmentManager.beginTransaction().run {
                if (disclaimer != null) {
                    // This fragment's child fragment manager puts the page inside its
                    // own view; nothing is committed when getInstance returns null.
                    replace(view.id, disclaimer, GenericDisclaimerPage.TAG)
                    commit()
                }
            }
        }

        // The result of saveDevice: true moves on; anything else, including null, passes null to
        // saveBioToken without navigating.
        viewModel.eventGoToBio.observe(this.viewLifecycleOwner) {
            if (it == true) {
                this.nextAction()
            } else {
                AuthHelper.saveBioToken(null)
            }
        }
    }


    private fun checkBiometric(): Boolean {
        // Both conditions must hold; the prompt is used only from API 23 (M) upward.
        return BiometricHelper.isBiometryAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun nextAction() {
        // The origin is compared with a destination id: coming from association returns there with
        // false, and any other origin goes to post-login.
        if (args.origin == R.id.associateDeviceFragment) {
            findNavController().navigate(EnableBioFragmentDirections.toAssociateDeviceFragment(false))
        } else {
            findNavController().navigate(EnableBioFragmentDirections.toPostLoginFragment())
        }
    }

    private val biometricDisableRequestResult = object : BiometricCallback {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Errors are only logged, so the user stays on the disclaimer page.
            Timber.d(errString.toString())
        }

        override fun onAuthenticationSuccessful() {
            if (args.origin == R.id.associateDeviceFragment)
                // Coming from association, the device is not saved here; otherwise
                // saveDevice(true) runs and its result arrives through eventGoToBio.
                findNavController().navigate(EnableBioFragmentDirections.bioFragmentToRenewalBioTokenFragment())
            else
                viewModel.saveDevice(true)
        }

        // Failed attempts are ignored, which leaves the prompt to handle retries.
        override fun onAuthenticationFailed() {}
    }

}
