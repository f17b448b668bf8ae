/*
 * Shows the summary of an ordinary transfer and carries out its payment. The presenter is resolved
 * from this fragment's Koin scope. It supplies the summary rows in onViewCreated and receives
 * payOrdinary calls, either from the confirm button or with an OTP through the callback set on
 * BonificoOtpSessionListener before the OTP screen opens. It answers through the RiepilogoView
 * methods, which toggle the loader, reopen OTP entry or navigate to the result screen with OK,
 * WAITING or KO. The presenter is subscribed in onStart and unsubscribed in onDestroyView.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRiepilogoRow
import it.hype.app.components.dls.HypeRiepilogoRow.Type
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentRiepilogoBonificoOrdinariBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.BonificoOtpSessionListener
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.bonificov2.trackEventMixPanelBonifico
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.hypeLocale
import it.hype.core.model.util.sameDay
import it.hype.core.model.util.toCalendar
import it.hype.core.model.vo.bonifico.RiepilogoField
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class RiepilogoOrdinariFragment : Fragment(), ViewBindingHolder<FragmentRiepilogoBonificoOrdinariBinding> by ViewBindingHolderImpl(),
    RiepilogoView, KoinScopeComponent, AndroidScopeComponent {

    /**
     * Scope tied to this fragment; the presenter below is injected from it.
     */
    override val scope: Scope by fragmentScope()

    private val presenter: RiepilogoPresenter by inject()

    private fun showOtpInput() {
        // The callback is registered on the shared listener before navigating, so the OTP screen
        // has something to hand the code to; each call replaces it with a fresh one.
        BonificoOtpSessionListener.setPayWithOptListener {
            // it is the OTP entered by the user, passed straight to the presenter.
            presenter.payOrdinary(it)
        }
        findNavController().navigate(RiepilogoOrdinariFragmentDirections.toBonificoOtpFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentRiepilogoBonificoOrdinariBinding.inflate(inflater), this)
    }


    override fun onResume() {
        super.onResume()
        // Metti nella onResume, che e' chiamata al ritorno dallo stack
        BonificoOtpSessionListener.payOTP()
    }


    /**
     * Lazy, so it is built on first access in onViewCreated; only RiepilogoField items are
     * registered, each bound to the riepilogo_row layout.
     */
    private val adapterRiepilogo: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.riepilogo_row, RiepilogoField::class.java) { d, injector ->
                val field = d as RiepilogoField
                injector.with(R.id.row) { row: HypeRiepilogoRow ->
                    val type = Type(field.size?.lowercase(hypeLocale) ?: "")
                    row.typeRow(type)
                    row.title = field.key
                    // SMALL rows show the raw value; every other type shows the value formatted as
                    // currency in the big subtitle.
                    if (type == Type.SMALL) {
                        row.subtitleTV?.text = field.value
                    } else {
                        row.subtitleTVBig?.text = field.value?.formatCurrencyMultiSource()
                    }
                }
            }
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

        binding?.recycler?.adapter = adapterRiepilogo
        val dataList = presenter.populateOrdinary()
        adapterRiepilogo.updateData(dataList)

        binding?.btnConferma?.run {
            // The button amount is the value of the first BIG row, formatted as currency; with no
            // BIG row the text is empty.
            amountTV?.text = dataList.firstOrNull { Type(it.size?.lowercase(hypeLocale) ?: "") == Type.BIG }?.value?.formatCurrencyMultiSource() ?: ""
            // Pays without an OTP; if the presenter answers needOtp, the OTP flow starts.
            actionBlueButton = {
                presenter.payOrdinary()
            }
        }
    }

    override fun buttonLoader(isLoading: Boolean) {
        // While loading, the button is disabled and the progress view shown; both revert when
        // isLoading is false.
        binding?.btnConferma?.enableButton(!isLoading)
        binding?.progressView?.setVisible(isLoading)
    }

    override fun needOtp() {
        showOtpInput()
    }

    override fun paymentSuccessful() {
        SessionBonifico.run {
            trackEventMixPanelBonifico("PAYMENT_BONIFICO_PAY ", type)
            findNavController().navigate(
                RiepilogoOrdinariFragmentDirections.toBonificoResultFragment(
                    ResultType.OK,
                    getString(when {
                        isInstant -> R.string.instant_success_body
                        localBic != null && localBic?.isOther != true && dateBean?.dateDate?.toCalendar()?.sameDay(firstPossibleDate?.dateDate?.toCalendar()) == true -> R.string.instant_success_body
                        dateBean?.dateDate?.toCalendar()?.sameDay(firstPossibleDate?.dateDate?.toCalendar()) == true -> R.string.ordinario_success_body
                        else -> R.string.ordinario_booked
                    })
                )
            )
        }
    }

    override fun paymentWaiting() {
        SessionBonifico.run {
            trackEventMixPanelBonifico("PAYMENT_BONIFICO_PAY ", type)
            findNavController().navigate(
                RiepilogoOrdinariFragmentDirections.toBonificoResultFragment(
                    ResultType.WAITING,
                    getString(R.string.ordinario_waiting_body)
                )
            )
        }
    }

    override fun wrongOtp() {
        // After the toast, the OTP screen is reopened and the callback registered again, so the
        // user can retry.
        showToast(R.string.codice_otp_errato)
        showOtpInput()
    }

    override fun genericError(message: String?) {
        // A null message is forwarded unchanged to the result screen.
        findNavController().navigate(RiepilogoFragmentDirections.toBonificoResultFragment(
            ResultType.KO,
           message

        ))
    }

    override fun genericErrorResId(resId: Int) {
        findNavController().navigate(RiepilogoFragmentDirections.toBonificoResultFragment(
            ResultType.KO,
            getString(resId)
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with subscribe in onStart.
        presenter.unsubscribe()
    }
}
