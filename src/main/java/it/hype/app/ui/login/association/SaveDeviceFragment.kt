/*
 * Shows a device-association disclaimer, fetched from a URL in the navigation arguments, as a
 * child page inside a bare FrameLayout, then routes the user on from its actions. The view model
 * supplies loader, error, disclaimer and save events, which the fragment observes in
 * onViewCreated. Accepting either saves the device directly or opens the OTP step. Declining,
 * going back or a network error all end in avoidBioAction, which clears the biometric token and
 * returns to the origin screen or to post-login.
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
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.keptContainerId
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper

class SaveDeviceFragment : Fragment() {
    private val args by navArgs<SaveDeviceFragmentArgs>()
    private val viewModel by viewModels<SaveDeviceViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /** Id of the frame that holds the disclaimer page; kept so a restored page finds its container. */
    private var containerId = View.NO_ID

    /**
     * Id of the destination below this one on the back stack, or -1 when there is none. It is read
     * once, lazily, and passed on to the OTP and biometric screens.
     */
    private val originDestination by lazy {
        findNavController().previousBackStackEntry?.destination?.id ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout? {
        containerId = keptContainerId(containerId, savedInstanceState)
        // Without a parent container there is no context to build the frame from, so no view is
        // returned.
        return FrameLayout(container?.context ?: return null).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen fetches the disclaimer again and
        // replaces the page shown.
        viewModel.getDisclaimer(args.disclaimerUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loaderData.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        viewModel.errorData.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
            avoidBioAction()
        }

        viewModel.disclaimerLiveData.observe(viewLifecycleOwner) { disclaimer ->
            val associationDisclaimerPage = GenericDisclaimerPage.getInstance(
                page = disclaimer,
                customAction = {
                    // A forced pairing skips the OTP step: the device is saved, then eventGoToBio
                    // leads to biometric setup
                    if (args.disclaimerUrl.contains("AUTH_FORCE_PAIR_DEVICE"))
                        viewModel.saveDevice()
                    else
                        findNavController().navigate(SaveDeviceFragmentDirections.toAssociationOtpFragment(originDestination))
                },
                customSecondaryAction = { avoidBioAction() },
                navigationAction = { avoidBioAction() }
            )

            val fragmentTransaction = childFragmentManager.beginTransaction()
            // If getInstance gives null, nothing is committed and the frame stays empty.
            if (associationDisclaimerPage != null) {
                fragmentTransaction.replace(view.id, associationDisclaimerPage, GenericDisclaimerPage.TAG)
                fragmentTransaction.commit()
            }
        }

        viewModel.eventGoToBio.observe(viewLifecycleOwner) {
            // A true event leads to biometric setup where possible. A false event goes straight to
            // post-login.
            if (it) goToBioAction()
            else findNavController().navigate(R.id.postLoginFragment)
        }
    }

    private fun goToBioAction() {
        // Biometric setup needs API 23 or higher and available biometry. Otherwise the flow ends
        // as if the user had declined.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BiometricHelper.isBiometryAvailable())
            findNavController().navigate(SaveDeviceFragmentDirections.toEnableBioFragment(originDestination))
        else
            avoidBioAction()
    }

    private fun avoidBioAction() {
        AuthHelper.saveBioToken(null)

        // When the origin is associateDeviceFragment, the stack is popped back to it. Any other
        // origin, including -1, goes to post-login.
        if (originDestination == R.id.associateDeviceFragment)
            findNavController().navigateUp()
        else findNavController().navigate(R.id.postLoginFragment)
    }
}
