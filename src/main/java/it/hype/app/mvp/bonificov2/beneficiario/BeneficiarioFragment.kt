/*
 * Runs the beneficiary step of a transfer flow, where the user enters a name, an IBAN and, for the
 * agevolato type only, an identifier. Fields are prefilled from the navigation argument or from
 * the shared AgevolatoSession object. Text and focus changes send values to the presenter for IBAN
 * and tax-code checks. The presenter answers through the view callbacks (bank detail, errors,
 * loading, button state) and finally triggers navigation to the amount screen. The presenter is
 * subscribed in onStart and unsubscribed in onStop. AgevolatoSession and SessionBonifico are
 * shared with other screens, and onDestroy resets the beneficiary data held in AgevolatoSession.
 */
package it.hype.app.mvp.bonificov2.beneficiario

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentBeneficiarioBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setButtonVisibleWithSoftKeyboard
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.core.model.network.responsebody.fundtransfer.CheckIbanResponseBody
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.repository.bonifico.AgevolatoSession
import org.koin.androidx.scope.fragmentScope
import org.koin.core.Koin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class BeneficiarioFragment : Fragment(),
    BeneficiarioView, ViewBindingHolder<FragmentBeneficiarioBinding> by ViewBindingHolderImpl(),
    KoinScopeComponent, AndroidScopeComponent {

    /**
     * The presenter below is injected lazily, so it is resolved only on first use, after this
     * fragment scope exists.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: BeneficiarioPresenter by inject()

    /**
     * Copies the contact into the three fields and starts an IBAN check right away. Each field
     * then re-evaluates the button and the save-contact checkbox against this same contact on
     * every edit.
     */
    private fun fill(b: BonificoContact) {
        binding?.beneficiario?.text = b.firstName
        binding?.iban?.text = b.iban
        binding?.identificativo?.text = b.taxCode
        presenter.checkIban(b.iban)
        binding?.beneficiario?.onAfterTextChanged {
            enableButton()
            setCheckVisibility(b)
        }
        binding?.iban?.onAfterTextChanged {
            enableButton()
            setCheckVisibility(b)
        }
        binding?.identificativo?.onAfterTextChanged {
            enableButton()
            setCheckVisibility(b)
        }
        setCheckVisibility(b)
    }

    private fun fillTextViews() {
        // A contact passed as a navigation argument wins and is also stored in the session. The
        // session contact is used only when no argument was given and it already has a first name.
        var ok = false
        arguments?.let {
            BeneficiarioFragmentArgs.fromBundle(it).bonificoContact?.let {
                AgevolatoSession.beneficiario = it
                fill(it)
                ok = true
            }
        }
        if (!ok) AgevolatoSession.beneficiario.takeIf { it.firstName != null }?.let { fill(it) }

        // The identifier field and its divider only make sense for the agevolato type, so both are
        // hidden for the other types.
        binding?.identificativo?.setVisible(SessionBonifico.type.isAgevolato())
        view?.findViewById<View>(R.id.divider3)?.setVisible(SessionBonifico.type.isAgevolato())
    }

    private fun onViewCreatedClickProsegui(view: View) {
        setSoftKeyboardVisibility(false)

        // The alias is sent only when saving the contact is switched on and the alias text is not
        // blank; otherwise null goes to the presenter.
        presenter.prosegui(
            binding!!.beneficiario.text,
            binding!!.iban.text,
            binding!!.identificativo.text,
            if (binding!!.aggiungiRubricaAlias.text.isNullOrBlank() || !SessionBonifico.isContactToSave) null else binding!!.aggiungiRubricaAlias.text
        )
    }

    /**
     * The save-contact checkbox appears only when the entered data differs from the chosen
     * contact. For example, with the name and IBAN unchanged it stays hidden for ordinary
     * transfers. For agevolato it is always shown when the contact has no tax code.
     */
    private fun setCheckVisibility(contact: BonificoContact) {
        binding?.checkboxLayout?.setVisible(
            if (SessionBonifico.type.isAgevolato()) {
                binding!!.beneficiario.text != contact.firstName ||
                        binding!!.iban.text != contact.iban || contact.taxCode == null ||
                        binding!!.identificativo.text != contact.taxCode
            } else {
                binding!!.beneficiario.text != contact.firstName ||
                        binding!!.iban.text != contact.iban
            }
        )
    }

    private fun showIBANResultImage(drawable: Drawable?) {
        binding?.resultIbanImageview?.let {
            it.setImageDrawable(drawable)
            it.visibility = View.VISIBLE
        }
    }

    private fun textViewChecks() {
        // On losing focus each field is validated and written back into AgevolatoSession, so the
        // values survive leaving and resuming the screen. The name is stored even when blank,
        // after its error is set.
        binding?.beneficiario?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                with(binding!!.beneficiario.text) {
                    if (this.isNullOrBlank()) {
                        binding!!.beneficiario.error = getString(R.string.esecutore_error)
                    }
                }
                AgevolatoSession.beneficiario.firstName = binding!!.beneficiario.text
            }
        }
        binding?.iban?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                presenter.checkIban(binding!!.iban.text)
                AgevolatoSession.beneficiario.iban = binding!!.iban.text
            }
        }
        binding?.identificativo?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                presenter.checkPIvaCodFis(binding!!.identificativo.text)
                AgevolatoSession.cf = binding!!.identificativo.text
            }
        }
    }

    /**
     * Re-runs both presenter checks on the current text and stores the IBAN and identifier in the
     * session, as the focus listeners do.
     */
    override fun checkData() {
        presenter.checkIban(binding?.iban?.text)
        AgevolatoSession.beneficiario.iban = binding?.iban?.text
        presenter.checkPIvaCodFis(binding?.identificativo?.text)
        AgevolatoSession.cf = binding?.identificativo?.text
    }

    override fun closeScope() {
        // Both inherited interfaces declare closeScope, so the KoinScopeComponent version is
        // chosen explicitly.
        super<KoinScopeComponent>.closeScope()
    }

    override fun enableButton(enable: Boolean) {
        binding?.btnProsegui?.let {
            // The button is enabled only if every term holds: no IBAN error, a non-blank alias
            // when saving the contact, a non-blank name, and an IBAN longer than four characters.
            // For agevolato, the identifier must also be non-blank with no error. Finally, enable
            // must be true. For example, an IBAN of "IT12" (length 4) keeps the button disabled.
            it.isEnabled = true and
                    (binding?.iban?.error.isNullOrBlank()) and
                    (
                            if (SessionBonifico.isContactToSave) {
                                if (SessionBonifico.isContactToSave) !binding?.aggiungiRubricaAlias?.text.isNullOrBlank() else true
                            } else true
                            ) and
                    (binding?.beneficiario?.text?.isNotBlank() ?: false) and
                    (binding?.iban?.text?.isNotBlank() ?: false) and
                    ((binding?.iban?.text?.length ?: 0) > 4) and
                    (if (SessionBonifico.type.isAgevolato()) {
                        (binding?.identificativo?.text?.isNotBlank() ?: false) and
                                (binding?.identificativo?.error.isNullOrBlank()) and enable
                    } else {
                        true and enable
                    })
        }
    }

    override fun getKoin(): Koin = super.getKoin()

    override fun ibanCheckFailed(errorMsg: String?) {
        // A null message from the presenter falls back to the generic invalid-IBAN string. The
        // bank detail is made invisible rather than gone, so it still takes up its space.
        binding?.iban?.error = errorMsg ?: getString(R.string.inserisci_iban_valido)
        binding?.bankDetail?.visibility = View.INVISIBLE
        showIBANLoading(false)
        binding?.resultIbanImageview?.setVisible(false)
    }

    override fun ibanCheckFailedResId(errorMsgResId: Int) {
        binding?.iban?.error = getString(errorMsgResId)
        binding?.bankDetail?.visibility = View.INVISIBLE
        showIBANLoading(false)
        binding?.resultIbanImageview?.setVisible(false)
    }

    override fun identificativoCheckFailed() {
        binding?.identificativo?.error = getString(
            R.string.identificativo_invalido
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the activity to keep buttons visible while the soft keyboard is open.
        activity?.setButtonVisibleWithSoftKeyboard(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentBeneficiarioBinding.inflate(inflater), this)

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared beneficiary data so the next time the flow starts, it does not prefill
        // stale values.
        AgevolatoSession.cf = null
        AgevolatoSession.beneficiario = BonificoContact()
    }

    override fun onResume() {
        super.onResume()
        // Refills on every resume, for example after returning from the contact list. A saved
        // identifier in the session then replaces the tax code that the fill may have written.
        fillTextViews()
        AgevolatoSession.cf?.let {
            binding?.identificativo?.text = it
        }
    }

    override fun onStart() {
        super.onStart()
        // The local BIC is cleared before subscribing, so a new IBAN check does not reuse a
        // previous result.
        SessionBonifico.localBic = null
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        setSoftKeyboardVisibility(false)
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.let {
            with(it.context) {
                it.title = getString(
                    when (SessionBonifico.type) {
                        BonificoType.ORDINARIO -> R.string.bonifico_ordinario
                        BonificoType.PERIODICO -> R.string.bonifico_periodico
                        else -> R.string.bonifico_agevolato
                    }
                )
            }
            it.setNavigationOnClickListener { _ ->
                it.findNavController().navigateUp()
            }
            // Only periodic transfers get a FAQ menu entry, which opens the informational modal.
            if (SessionBonifico.type.isPeriodico()) it.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                it.findNavController().navigate(BeneficiarioFragmentDirections.toModaleInformativaBonifici())
            }
        }
        // Both checks also run on each text change, not only when focus is lost.
        binding?.iban?.onAfterTextChanged { presenter.checkIban(it) }
        binding?.identificativo?.onAfterTextChanged { presenter.checkPIvaCodFis(it) }
        binding?.btnProsegui?.keyboardChangeButtonStyle(activity)
        binding?.btnProsegui?.setOnClickListener { onViewCreatedClickProsegui(it) }
        fillTextViews()
        binding?.rubricaContatti?.setOnClickListener {
            findNavController().navigate(BeneficiarioFragmentDirections.toContactList())
        }
        textViewChecks()
        // The switch drives the shared save flag and the alias field's visibility. The button
        // state is recomputed because the alias requirement depends on that flag.
        binding?.switchS?.setOnCheckedChangeListener { _, isChecked ->
            SessionBonifico.isContactToSave = isChecked
            binding!!.aggiungiRubricaAlias.setVisible(isChecked)
            enableButton()
        }
        binding?.aggiungiRubricaAlias?.onAfterTextChanged {
            enableButton()
        }
    }

    override fun showBankDetail(checkIbanResponse: CheckIbanResponseBody?) {
        // Fills the detail string with the BIC, bank name, city and country code; any of these
        // becomes null if the response is null. Then it hides the spinner, shows the check icon
        // and recomputes the button now that the IBAN is valid.
        binding?.bankDetail?.text = getString(
            R.string.bank_detail,
            checkIbanResponse?.bicCode,
            checkIbanResponse?.bankDenomination,
            checkIbanResponse?.city,
            checkIbanResponse?.countryCode
        )
        binding?.bankDetail?.visibility = View.VISIBLE
        showIBANLoading(false)
        showIBANResultImage(context?.let { getHypeDrawable(R.drawable.icon_check_ok_rounded, R.attr.blueAppIcon, it) })
        enableButton()
    }

    override fun showIBANLoading(isShow: Boolean) {
        // The result icon is hidden whenever the loading state changes. The success or failure
        // callbacks then decide whether it shows again.
        binding?.resultIbanImageview?.visibility = View.GONE
        binding?.progressViewIban?.let {
            if (isShow) {
                binding?.progressViewIban?.startAnimation()
                it.visibility = View.VISIBLE
            } else {
                binding?.progressViewIban?.stopAnimation()
                it.visibility = View.GONE
            }
        }
    }

    override fun showLoading(isShow: Boolean) {
        (activity as? MainActivity)?.showLoader(isShow)
    }

    override fun toBonificoAmountFragment() {
        // Called by the presenter once prosegui has accepted the data.
        findNavController().navigate(BeneficiarioFragmentDirections.toBonificoAmountFragment())
    }

}
