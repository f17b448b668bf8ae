/*
 * Shows one email or phone alias, or a form to add one, and hands every action to AliasesViewModel
 * while AliasSession gathers the request body. A null alias argument means add mode, which shows
 * only the add panel. Otherwise showAlias picks the verified or not-verified panel from isActive,
 * and the code-entry confirm panel can sit over it. LiveData observers drive the loader, error
 * messages, leaving on success and the change-primary flow, which may open a disclaimer, a
 * biometric prompt or the password screen. basePanel and titlePPage hold the panel and title that
 * come back when the confirm panel closes.
 */
package it.hype.app.ui.profile.aliases

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentAliasesBinding
import it.hype.app.generics.biometric.BiometricCallback
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.requestbody.alias.AliasSession
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.alias.AliasType
import it.hype.core.model.vo.alias.PrettyAliasDto

class AliasesFragment : Fragment(), ViewBindingHolder<FragmentAliasesBinding> by ViewBindingHolderImpl() {
    private val viewModel: AliasesViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: AliasesFragmentArgs by navArgs()

    /**
     * Set by showAlias. showConfirmPanel hides it and hideConfirmPanel shows it again; in add mode
     * it stays null, so both calls leave it alone.
     */
    private var basePanel: View? = null
    /**
     * Title given by showAlias, put back on the app bar when the confirm panel closes.
     */
    private var titlePPage: String? = null
    /**
     * Lazy because requireContext needs an attached fragment; first read when showAlias builds the
     * action row.
     */
    private val verifyDrawable by lazy { getHypeDrawable(R.drawable.icon_verifica_contatto, R.attr.spyroIcon, requireContext()) }
    private val makePrimaryDrawable by lazy { getHypeDrawable(R.drawable.icon_check_ok, R.attr.spyroIcon, requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = initBinding(FragmentAliasesBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindObservable()

        // Empties the AliasSession body before this screen fills it through setAliasBody and
        // setOtp.
        AliasSession.clearBody()
        args.alias?.let { showAlias(it) }

        // Shared by the toolbar arrow and system back: with the confirm panel open, back only
        // closes it; otherwise it leaves the screen.
        fun backAction() {
            if (binding?.confirmAliasPanel?.isVisible == true)
                hideConfirmPanel()
            else
                findNavController().navigateUp()
        }

        binding?.appbar?.setNavigationOnClickListener { backAction() }
        // Tied to viewLifecycleOwner, so the callback is removed along with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backAction()
            }
        })

        // Enter on key-down does what the visible button would do: confirmAction with the typed
        // text in add mode, or send the entered code as confirmButton2 does.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (args.alias == null) {
                    viewModel.confirmAction(args.type, binding?.inputAliasField?.text)
                } else {
                    args.alias?.value?.let {
                        AliasSession.setAliasBody(args.type, it)
                        AliasSession.setOtp(binding?.inputCodeAliasField?.text ?: "")
                        viewModel.confirmAlias()
                    }
                }
            }

            // Runs for every key event that reaches this listener, and returning true consumes all
            // of them, not just Enter.
            setSoftKeyboardVisibility(false)
            return@setOnKeyListener true
        }

        binding?.confirmButton?.keyboardChangeButtonStyle(activity)
        binding?.confirmButton2?.keyboardChangeButtonStyle(activity)

        binding?.deleteAlias?.text = if (args.type == AliasType.PHONE) getString(R.string.delete_phone_number) else getString(R.string.elimina_indirizzo_email)

        // The empty let does nothing when an alias exists; the run block sets up add mode only.
        args.alias?.let {
        } ?: run {

            binding?.appbar?.title = getString(R.string.aggiungi_contatto)

            binding?.inputAliasField?.let {
                it.label = getString(if (args.type == AliasType.EMAIL) R.string.email_address else R.string.phone_number)
                it.hint = getString(if (args.type == AliasType.EMAIL) R.string.email_address_hint else R.string.numero_hint)
                // Numeric keyboard only for PHONE; every other type keeps text input.
                it.setNumberInputType(args.type == AliasType.PHONE)
            }

            binding?.confirmButton?.setOnClickListener {
                viewModel.confirmAction(args.type, binding!!.inputAliasField.text)
            }

            binding?.addAliasPanel?.setVisible(true)
        }
    }

    private fun bindObservable() {
        // Compares with true so that a null value hides the loader.
        viewModel.liveAliasLoading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it == true)
        }
        // Any emission shows the same network-error toast, whatever the value.
        viewModel.liveAliasError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        // Validation failures appear as an inline error on the input field rather than as a toast.
        viewModel.emailException.observe(viewLifecycleOwner) {
            binding?.inputAliasField?.error = getString(R.string.inserisci_email_valida)
        }

        viewModel.phoneException.observe(viewLifecycleOwner) {
            binding?.inputAliasField?.error = getString(R.string.mobile_phone_valid)
        }

        // Any successful add, confirm, delete or primary change ends the screen.
        viewModel.eventSuccessAction.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Changing the primary alias may require device pairing, a biometric/crypto password or the password
        viewModel.eventChangePrimaryError.observe(viewLifecycleOwner) {
            // Checked in order: pairing, then crypt password, then plain password. A null value or
            // all flags false does nothing.
            when {
                it?.pairDeviceRequired == true -> {
                    // The disclaimer comes back through livePairDisclaimer and is shown by
                    // showDisclaimer.
                    viewModel.getDisclaimer(it.disclaimerUrl)
                }

                it?.cryptPasswordRequired == true -> {
                    // Uses the biometric prompt when checkBiometric passes; otherwise falls back
                    // to the password screen.
                    if (checkBiometric()) {
                        BiometricHelper.checkDeviceAndroidVersion(this@AliasesFragment, biometricDisableRequestResult, cancelButton = getString(R.string.annulla))
                    } else {
                        findNavController().navigate(AliasesFragmentDirections.toInsertPassword())
                    }
                }

                it?.passwordRequired == true -> findNavController().navigate(AliasesFragmentDirections.toInsertPassword())
                else -> {}
            }
        }

        viewModel.livePairDisclaimer.observe(viewLifecycleOwner) {
            showDisclaimer(it)
        }
    }

    /**
     * All four must hold: biometry available, bioFlag set, a non-blank bioToken and API level 23
     * or above.
     */
    private fun checkBiometric(): Boolean {
        return BiometricHelper.isBiometryAvailable() && AuthHelper.bioFlag && !AuthHelper.bioToken.isNullOrBlank() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * On error or failure, sensitive AliasSession data is cleared. On success, bioToken becomes
     * the crypto password and changePrimaryAlias is called again, now carrying that credential.
     */
    private val biometricDisableRequestResult: BiometricCallback = object : BiometricCallback {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            AliasSession.clearSensitiveData()
            showToast("Errore $errString")
        }

        override fun onAuthenticationFailed() {
            AliasSession.clearSensitiveData()
            showToast("Autenticazione fallita")
        }

        override fun onAuthenticationSuccessful() {
            AliasSession.setCryptoPassoword(AuthHelper.bioToken ?: "")
            viewModel.changePrimaryAlias()
        }
    }

    private fun hideConfirmPanel() {
        basePanel?.setVisible(true)
        binding?.confirmAliasPanel?.setVisible(false)
        binding?.appbar?.title = titlePPage
    }

    private fun showAlias(dto: PrettyAliasDto) {
        // Used as the app bar title, saved in titlePPage, and passed as the format argument to the
        // row and confirm-panel titles.
        val title = getString(if (dto.enumTypeAlias.isEmail) R.string.email_address else R.string.numero)
        val subtitle = getString(if (dto.enumTypeAlias.isEmail) R.string.inserisci_il_codice_ricevuto else R.string.inserisci_il_codice_ricevuto_telefono)

        titlePPage = title
        binding?.appbar?.title = title
        binding?.infoConfirmAlias?.text = subtitle

        // isActive true picks the verified panel with the make-primary row; false or null picks
        // the not-verified panel with the verify row. The panel is shown only if the confirm panel
        // is hidden, so it never covers an open confirm panel.
        val panel: ConstraintLayout? = if (dto.isActive == true) binding?.verifiedPanel else binding?.notVerifiedPanel
        panel?.let { _ ->
            if (binding?.confirmAliasPanel?.visibility != View.VISIBLE)
                panel.setVisible(true)
        }

        basePanel = panel

        val field = if (dto.isActive == true) binding?.aliasField1 else binding?.aliasField2
        field?.text = dto.value

        val button: HypeRow? = if (dto.isActive == true) binding?.makePrimaryAlias else binding?.verifyAlias
        button?.let {
            it.left(drawable = if (dto.isActive == true) makePrimaryDrawable else verifyDrawable, background = R.drawable.circle_spyro_alpha_20)
            it.title = getString(if (dto.isActive == true) R.string.rendi_contatto_principale else R.string.verifica_contatto, title)
            it.setOnClickListener {
                if (dto.isActive == true) {
                    // The body holds type, value and a product name chosen by flavor,
                    // "HYPE_BUSINESS" or "HYPE". A null value becomes an empty string.
                    AliasSession.setAliasBody(dto.enumTypeAlias, dto.value ?: "", if (isBusinessFlavor()) "HYPE_BUSINESS" else "HYPE")
                    viewModel.changePrimaryAlias()
                } else
                    showConfirmPanel(title)
            }
        }

        // Deleting always goes through the confirmation dialog first.
        binding?.deleteAlias?.setOnClickListener {
            showDeletePopup(dto)
        }
    }

    /**
     * Each call sets a new confirmButton2 listener in place of the last one.
     */
    private fun showConfirmPanel(title: String) {
        basePanel?.setVisible(false)
        binding?.confirmAliasPanel?.setVisible(true)
        binding?.appbar?.title = getString(R.string.attiva_contatto, title)

        binding?.confirmButton2?.setOnClickListener {
            // Takes the value from the nav argument, the same alias that showAlias received.
            args.alias?.value?.let {
                AliasSession.setAliasBody(args.type, it)
                AliasSession.setOtp(binding!!.inputCodeAliasField.text ?: "")
                viewModel.confirmAlias()
            }
        }
    }

    /**
     * OK deletes by alias value; Cancel only closes the dialog.
     */
    private fun showDeletePopup(dto: PrettyAliasDto) {
        AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
            .setMessage(R.string.stai_per_eliminare_un_contatto)
            .setPositiveButton(android.R.string.ok) { dialog, which -> viewModel.deleteAlias(dto.value) }
            .setNegativeButton(android.R.string.cancel) { dialog, which -> }
            .show()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard each time the fragment stops, so it does not stay open after leaving.
        setSoftKeyboardVisibility(false)
    }

    /**
     * The primary action closes the page and opens device association with true; the secondary and
     * navigation actions only close it.
     */
    private fun showDisclaimer(it: DisclaimerPage) {
        val disclaimerPage = GenericDisclaimerPage.getInstance(it,
            customAction = { page ->
                page.dismiss()
                findNavController().navigate(AliasesFragmentDirections.toAssociateDeviceFragment(true))
            },
            customSecondaryAction = { page -> page.dismiss() },
            navigationAction = { page -> page.dismiss() }
        )
        // Shown in the activity's fragment manager; with no activity, nothing is shown.
        activity?.supportFragmentManager?.let { fragmentManager -> disclaimerPage.show(fragmentManager) }
    }

}
