/*
 * Shows a summary of the transfer held in SessionBonifico and drives its payment through
 * RiepilogoPresenter. The fields are filled from the session once the view is created. The
 * presenter is attached in onStart and detached in onDestroyView. Confirming calls paySubsidized
 * with no code. When the presenter asks for an OTP, or reports a wrong one, the fragment registers
 * a callback on BonificoOtpSessionListener that repeats the payment with the entered code, then
 * opens the OTP screen. Each outcome navigates to the result screen as OK, WAITING or KO.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentRiepilogoBonificoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.BonificoOtpSessionListener
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.bonificov2.trackEventMixPanelBonifico
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class RiepilogoFragment : Fragment(), RiepilogoView, ViewBindingHolder<FragmentRiepilogoBonificoBinding>,
    KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    private val presenter: RiepilogoPresenter by inject()

    private val viewBindingHolder = ViewBindingHolderImpl<FragmentRiepilogoBonificoBinding>()
    override val binding: FragmentRiepilogoBonificoBinding?
        get() = viewBindingHolder.binding
    override fun initBinding (
        binding: FragmentRiepilogoBonificoBinding,
        fragment: Fragment,
        onBound: FragmentRiepilogoBonificoBinding.() -> Unit
    ): View {
        return viewBindingHolder.initBinding(binding, fragment, onBound)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it also runs after coming back from the OTP screen that
        // showOtpInput opens.
        BonificoOtpSessionListener.payOTP()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRiepilogoBonificoBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the presenter subscription started in onStart.
        presenter.unsubscribe()
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Fields are filled before the confirm action is attached, so the summary is complete
        // before a payment can start.
        populateView()
        binding?.btnConferma?.actionBlueButton = {
            presenter.paySubsidized()
        }
    }

    /**
     * Fills the extra rows shown only for subsidized transfers.
     */
    private fun popolateAgevolato(){

        binding?.tipologia?.text = SessionBonifico.subsidizedType?.title
        binding?.identificativo?.text = SessionBonifico.identificativo
        binding?.fruitore?.text = SessionBonifico.typeFruitore?.idString?.let { getString(it) }
        binding?.amministratoreCondominio?.text = SessionBonifico.buildingFruitore?.adminTaxCode

        // A null typeFruitore makes "!= false" true, so it is treated like a condominium and shows
        // the building's beneficiary tax code. Otherwise each person's tax code is followed by a
        // newline, so two persons give "A\nB\n". A null list leaves the text null.
        binding?.identificativoFruitore?.text = (if( SessionBonifico.typeFruitore?.isCondominio() != false){
            SessionBonifico.buildingFruitore?.beneficiaryTaxCode
        } else {
            SessionBonifico.listOfPerson?.let {
                var listName = ""
                it.forEach {
                    listName += "${it.taxCode}\n"
                }
                listName
            }
        })
    }

    private fun populateView() {
        SessionBonifico.apply {
            // One flag toggles all the subsidized rows together.
            val isAgevolato = type.isAgevolato()
            binding?.identificativoLayout?.setVisible(isAgevolato)
            binding?.tipologiaLayout?.setVisible(isAgevolato)
            binding?.fruitoreLayout?.setVisible(isAgevolato)
            // Unlike the check in popolateAgevolato, a null typeFruitore hides this row, because
            // it needs an explicit true.
            binding?.amministratoreCondominio?.setVisible(isAgevolato && typeFruitore?.isCondominio() == true)

            if (isAgevolato)
                popolateAgevolato()

            binding?.importo?.setAmount(amount)
            // A null amount leaves the button's amount text null.
            binding?.btnConferma?.amountTV?.text = amount?.formatCurrencyMultiSource()
            binding?.beneficiario?.text = name
            binding?.iban?.text = iban
            binding?.causale?.text = causal
            binding?.data?.date = dateBean?.dateDate
        }
    }

    /**
     * The listener is set before navigating, so the code entered on the OTP screen is handed to
     * paySubsidized as its argument.
     */
    private fun showOtpInput() {
        BonificoOtpSessionListener.setPayWithOptListener {
            presenter.paySubsidized(it)
        }
        findNavController().navigate(RiepilogoFragmentDirections.toBonificoOtpFragment())
    }

    override fun genericErrorResId(stringRes: Int) {
        findNavController().navigate(RiepilogoFragmentDirections.toBonificoResultFragment(ResultType.KO, getString(stringRes)))
    }

    override fun genericError(errorMessage: String?) {
        findNavController().navigate(RiepilogoFragmentDirections.toBonificoResultFragment(ResultType.KO, errorMessage))
    }

    override fun buttonLoader(show: Boolean) {
        // The button is disabled while the loader is visible, so a payment cannot be started
        // twice.
        binding?.btnConferma?.enableButton(!show)
        binding?.progressView?.setVisible(show)
    }

    override fun paymentSuccessful() {
        trackEventMixPanelBonifico("PAYMENT_BONIFICO_PAY ", SessionBonifico.type)
        val successMessage = getString(R.string.agevolato_success_body)
        findNavController().navigate(RiepilogoFragmentDirections.toBonificoResultFragment(ResultType.OK, successMessage))
    }

    /**
     * Sends the same event and message as paymentSuccessful. Only the ResultType differs.
     */
    override fun paymentWaiting() {
        trackEventMixPanelBonifico("PAYMENT_BONIFICO_PAY ", SessionBonifico.type)
        val waitingMessage = getString(R.string.agevolato_success_body)
        findNavController().navigate(RiepilogoFragmentDirections.toBonificoResultFragment(ResultType.WAITING, waitingMessage))
    }

    /**
     * After the toast, the OTP screen is reopened with a new callback, so the user can retry.
     */
    override fun wrongOtp() {
        showToast(R.string.codice_otp_errato)
        showOtpInput()
    }

    override fun needOtp() {
        showOtpInput()
    }

}
