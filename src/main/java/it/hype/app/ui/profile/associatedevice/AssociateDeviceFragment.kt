/*
 * Shows whether this phone is the account's trusted device and lets the user pair it or switch
 * biometric login on or off. onViewCreated registers the LiveData observers and then asks the view
 * model for the associated device. The device observer fills the support text and link, and may
 * jump to the alias list. It then either draws the paired device through buildLayout or shows the
 * pairing button. The openBioPrompt flag is shared by buildLayout, the save-error observer and the
 * biometric callback, so that switch changes made in code open no prompt and trigger no
 * navigation.
 */
package it.hype.app.ui.profile.associatedevice

import android.widget.CompoundButton
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.AssociatedFragmentBinding
import it.hype.app.generics.biometric.BiometricCallback
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.browser
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.device.CurrentAssociatedDevice
import it.hype.core.oldcore.deviceinfo.PhoneInfo
import kotlinx.coroutines.launch

class AssociateDeviceFragment : Fragment(), ViewBindingHolder<AssociatedFragmentBinding> by ViewBindingHolderImpl() {
    private val viewModel: AssociateDeviceViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: AssociateDeviceFragmentArgs by navArgs()

    // While false, changes of the biometric switch do not open the biometric prompt
    private var openBioPrompt = true

    /**
     * Fills the device row and the biometric switch from device; with a null device nothing is
     * changed. Passing associated = false keeps the switch hidden even when biometry is available.
     */
    private fun buildLayout(device: CurrentAssociatedDevice?, associated: Boolean = true) {

        device?.let { deviceInfo ->
            binding?.infoDevice?.apply {
                // A model such as "iPhone 12" lowercases to contain "iphone" and gets the Apple
                // icon; any other model, or a null one, gets the Android icon.
                val deviceContainsIphone = deviceInfo.model?.lowercase(hypeLocale)?.contains("iphone") == true
                val iconResId = if (deviceContainsIphone) {
                    R.drawable.icon_apple
                } else {
                    R.drawable.icon_android
                }

                left(
                    drawable = getHypeDrawable(iconResId, R.attr.spyroIcon, context),
                    background = R.drawable.circle_spyro_alpha_20
                )
                title = deviceInfo.model
                subtitle = deviceInfo.lastLoginDate
            }

            // A listener from an earlier buildLayout call may still be attached, so the flag is
            // cleared around the programmatic set to stop it from navigating or prompting.
            openBioPrompt = false
            binding?.enableBio?.setStatusSwitch(deviceInfo.enableBioFlag == true)
            openBioPrompt = true

            // Shown only when the device is associated, biometry is available and the API level is
            // at least 23; the listener below checks the same API level.
            binding?.enableBio?.isVisible =
                associated && BiometricHelper.isBiometryAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

            // Replaces any earlier listener each time the layout is rebuilt. Checking the switch
            // goes straight to token renewal, while unchecking asks for biometric confirmation
            // first.
            binding?.enableBio?.actionSwitch = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                if (openBioPrompt && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (isChecked)
                        lifecycleScope.launch {
                            findNavController().navigate(
                                AssociateDeviceFragmentDirections.toRenewalBioTokenFragment()
                            )
                        }
                    else {
                        // Makes a successful authentication call enableDisableBio instead of
                        // opening renewal.
                        biometricDisableRequestResult.isToEnable = false
                        BiometricHelper.checkDeviceAndroidVersion(
                            this,
                            biometricDisableRequestResult,
                            title = "Conferma con Biometrico",
                            subtitle = "Disabilita l’accesso con impronta digitale "
                        )
                    }
                }
            }
        }
    }


    private fun liveObserve() {
        with(viewModel) {
            // Forwards the loading state to the activity-wide loader.
            loadingLiveData.observe(viewLifecycleOwner) {
                mainViewModel.showLoader(it)
            }
            // Any emission shows the generic error toast, whatever its value.
            errorLoadDeviceAssociatedLiveData.observe(viewLifecycleOwner) {
                showToast(R.string.errore_generico)
            }

            associatedDeviceLiveData.observe(viewLifecycleOwner) {
                with(binding) {
                    this?.info?.text = it?.description
                    this?.more?.apply {
                        // Falls back to a fixed label when supportUrl or its title is null.
                        text = it?.supportUrl?.title ?: "Scopri di più"
                        setOnClickListener { _ ->
                            browser(
                                activity ?: return@setOnClickListener,
                                it?.supportUrl?.content ?: "https://www.bank.example"
                            )
                        }
                    }
                }
                // An exception thrown by this navigation is caught, so the rendering below still
                // runs.
                runCatching {
                    // Goes to the alias list only when the screen was opened from the alias flow
                    // and fast access is enabled.
                    if (args.fromAlias && AuthHelper.isFastAccessEnabled()) {
                        findNavController().navigate(
                            AssociateDeviceFragmentDirections.toAliasesList()
                        )
                    }
                }

                // A null or untrusted result falls to the else branch.
                if (it?.trusted == true) {
                    with(binding) {
                        buildLayout(it.currentAssociatedDevice)
                        this?.saveDeviceButton?.isVisible = false
                        this?.noDevicePanel?.isVisible = false
                    }
                } else {
                    with(binding) {
                        // The label makes this@outerWith refer to the save button rather than the
                        // binding.
                        with(this?.saveDeviceButton) outerWith@{
                            this@outerWith?.text =
                                getString(R.string.associate_device_template, PhoneInfo.getPhoneModel())
                            this@outerWith?.isVisible = true
                            this@outerWith?.setOnClickListener {

                                // The disclaimer endpoint depends on the build flavor and is
                                // passed as an argument to the save-device screen.
                                val endPointUrl =
                                    if (isBusinessFlavor()){
                                        "https://api.bank.example/v1/biz/rest/disclaimer/AUTH_PAIR_DEVICE_NEWIDENTITY"
                                    }else{
                                        "https://api.bank.example/v1/rest/disclaimer/AUTH_PAIR_DEVICE_NEWIDENTITY"
                                    }

                                findNavController().navigate(
                                    AssociateDeviceFragmentDirections.toSaveDeviceFragment(
                                        endPointUrl
                                    )
                                )

                            }
                        }
                        // The panel appears only when no device is associated at all. Another
                        // phone's device is still drawn, but with its biometric switch hidden.
                        this?.noDevicePanel?.isVisible = it?.currentAssociatedDevice == null
                        buildLayout(it?.currentAssociatedDevice, associated = false)

                    }
                }
            }

            // Only true emissions act. The switch is flipped back to its earlier state with
            // prompts suppressed, then the error screen opens.
            errorSaveDeviceLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    openBioPrompt = false
                    binding?.enableBio?.setStatusSwitch(!binding?.enableBio?.isSwitchChecked()!!)
                    openBioPrompt = true
                    findNavController().navigate(
                        AssociateDeviceFragmentDirections.toAssociationErrorFragment(
                            getString(R.string.errore_generico)
                        )
                    )
                }
            }
        }
    }

    /**
     * bioError counts failed attempts since the last error or success, and isToEnable picks what a
     * success does.
     */
    private val biometricDisableRequestResult = object : BiometricCallback {
        var bioError = 0
        var isToEnable = true
        // An error such as a cancelled prompt resets the count and flips the switch back, since
        // the user did not confirm the change.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            bioError = 0
            lifecycleScope.launch {
                openBioPrompt = false
                binding?.enableBio?.setStatusSwitch(!binding?.enableBio?.isSwitchChecked()!!)
                openBioPrompt = true
            }
        }

        override fun onAuthenticationFailed() {
            // Only the third failure opens the error screen; the count is not reset here.
            bioError++
            if (bioError == 3) {
                lifecycleScope.launch {
                    findNavController().navigate(
                        AssociateDeviceFragmentDirections.toAssociationErrorFragment(
                            getString(R.string.biometrico_non_valido)
                        )
                    )
                }
            }
        }

        // A success resets the failure count before acting.
        override fun onAuthenticationSuccessful() {
            bioError = 0
            if (isToEnable) {
                lifecycleScope.launch {
                    findNavController().navigate(
                        AssociateDeviceFragmentDirections.toRenewalBioTokenFragment()
                    )
                }
            } else {
                // Runs only after the user has confirmed turning the switch off.
                viewModel.enableDisableBio()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(AssociatedFragmentBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the fetch so that its first emission is handled.
        liveObserve()
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.getAssociatedDevice()
    }
}
