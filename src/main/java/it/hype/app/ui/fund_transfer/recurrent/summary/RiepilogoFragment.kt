/*
 * Shows the summary of a recurrent transfer and handles its confirmation. When the view is
 * created, the fragment wires the toolbar and the list, asks RiepilogoViewModel to populate the
 * summary, then observes its LiveData. Summary rows fill the adapter and the confirm button.
 * Loading toggles the activity-wide loader, and errors or success navigate to the result screen.
 * OTP requests open the OTP screen after registering a BonificoOtpSessionListener callback that
 * passes the entered code to confirmPayment. Each time the fragment resumes, for example on return
 * from the OTP screen, it calls BonificoOtpSessionListener.payOTP.
 */
package it.hype.app.ui.fund_transfer.recurrent.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRiepilogoRow
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentRiepilogoBonificoOrdinariBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.BonificoOtpSessionListener
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.bonificov2.trackEventMixPanelBonifico
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.showToast
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.RiepilogoField

class RiepilogoFragment :
    Fragment(),
    ViewBindingHolder<FragmentRiepilogoBonificoOrdinariBinding> by ViewBindingHolderImpl() {

    private val viewModel: RiepilogoViewModel by viewModels()

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Built lazily on first access in onViewCreated. It binds each RiepilogoField to a
     * riepilogo_row: the size, lowercased with hypeLocale, picks the row type (a null size becomes
     * an empty string), and key and value become title and subtitle.
     */
    private val adapterRiepilogo: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.riepilogo_row, RiepilogoField::class.java) { data, extend ->
                val it = data as RiepilogoField
                extend.with<HypeRiepilogoRow>(R.id.row) { row ->
                    row.typeRow(
                        HypeRiepilogoRow.Type(
                            it.size?.lowercase(hypeLocale) ?: ""
                        )
                    )
                    row.title = it.key
                    row.subtitle = it.value
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRiepilogoBonificoOrdinariBinding.inflate(inflater)
        return initBinding(binding = binding, fragment = this)
    }

    override fun onResume() {
        super.onResume()
        BonificoOtpSessionListener.payOTP()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.recycler?.adapter = adapterRiepilogo
        viewModel.populateSummary()
        liveObserve()
    }

    private fun liveObserve() {
        viewModel.run {
            // Each loading emission is forwarded straight to the shared activity loader, so the
            // spinner lives outside this fragment.
            loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
            // The message error arrives as text and errorResId as a string resource. Both paths
            // show a toast and open the result screen as KO with the resolved message.
            error.observe(viewLifecycleOwner) { error ->
                showToast(error)
                findNavController().navigate(RiepilogoFragmentDirections.toResultFragment(ResultType.KO, error))
            }
            errorResId.observe(viewLifecycleOwner) { error ->
                showToast(error)
                findNavController().navigate(RiepilogoFragmentDirections.toResultFragment(ResultType.KO, getString(error)))
            }
            livePaymentSuccessful.observe(viewLifecycleOwner) {
                trackEventMixPanelBonifico("PAYMENT_BONIFICO_PAY ", type = SessionBonifico.type)
                findNavController().navigate(
                    RiepilogoFragmentDirections.toResultFragment(
                        ResultType.OK,
                        getString(R.string.ordinario_success_recurrent)
                    )
                )
            }

            // The OTP callback is registered on every emission, even false, but navigation happens
            // only on true. Resetting the flag to false stops a recreated view from receiving the
            // stale true again and reopening the OTP screen.
            liveNeedOtp.observe(viewLifecycleOwner) {
                BonificoOtpSessionListener.setPayWithOptListener { otp ->
                    confirmPayment(otp)
                }
                if (it) {
                    findNavController().navigate(RiepilogoFragmentDirections.toBonificoOtpFragment())
                    liveNeedOtp.value = false
                }
            }

            // A rejected code re-registers the callback, shows the error toast and reopens the OTP
            // screen. Both flags are then cleared so that neither observer fires again on the
            // stale value.
            liveWrongOtp.observe(viewLifecycleOwner) {
                BonificoOtpSessionListener.setPayWithOptListener { otp ->
                    confirmPayment(otp)
                }
                if (it) {
                    showToast(R.string.codice_otp_errato, 0)
                    findNavController().navigate(RiepilogoFragmentDirections.toBonificoOtpFragment())
                    liveNeedOtp.value = false
                    liveWrongOtp.value = false
                }
            }

            liveSummary.observe(viewLifecycleOwner) { it ->
                adapterRiepilogo.updateData(it)

                binding?.btnConferma?.run {
                    titleBlueButton = getString(R.string.conferma_bonifico)
                    actionBlueButton = {
                        confirmPayment()
                    }

                    // The amount shown on the button is the value of the first BIG summary row
                    amountTV?.apply {
                        // With rows sized "small" and "BIG", the second row's value is formatted
                        // as currency. With no BIG row the button shows an empty amount.
                        text = it.firstOrNull { otto -> HypeRiepilogoRow.Type(otto.size?.lowercase(hypeLocale) ?: "") == HypeRiepilogoRow.Type.BIG }?.value?.formatCurrencyMultiSource() ?: ""
                    }
                }
            }
        }
    }
}
