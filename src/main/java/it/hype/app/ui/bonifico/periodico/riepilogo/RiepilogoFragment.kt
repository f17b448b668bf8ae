/*
 * Shows the summary of a recurring transfer held in SessionBonifico.riepilogoRicorrenti as a list
 * of rows with a confirm button, and hands confirmation to RiepilogoViewModel. The fragment
 * observes the view model's loading, error, success and OTP-needed LiveData. Errors and success
 * both navigate to the result screen, with KO or OK. An OTP request registers a callback on
 * BonificoOtpSessionListener that calls confirmPayment(otp), then opens the OTP screen. onResume
 * calls payOTP() on every resume, including on return from that screen.
 */
package it.hype.app.ui.bonifico.periodico.riepilogo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.amountSpanned
import it.hype.app.components.dls.HypeRiepilogoRow
import it.hype.app.databinding.FragmentRiepilogoBonificoOrdinariBinding
import it.hype.app.mvp.bonificov2.BonificoOtpSessionListener
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.bonificov2.trackEventMixPanelBonifico
import it.hype.app.mvp.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.RiepilogoField

class RiepilogoFragment : Fragment(R.layout.fragment_riepilogo_bonifico_ordinari) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not kept past the view
     * lifecycle; accesses go through ?. for that reason.
     */
    private var binding: FragmentRiepilogoBonificoOrdinariBinding? = null
    /**
     * Built lazily on first use in onViewCreated. Each RiepilogoField becomes one row whose type
     * is its size lowercased with hypeLocale; a missing size becomes an empty string.
     */
    private val adapterRiepilogo by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register<RiepilogoField>(R.layout.riepilogo_row)
            { item, injector ->
                injector.with<HypeRiepilogoRow>(R.id.row) {
                    typeRow(HypeRiepilogoRow.Type(item.size.orEmpty().lowercase(hypeLocale)))
                    setTitle(item.key)
                    setSubtitle(item.value)
                }
            }
    }

    internal val viewModel: RiepilogoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRiepilogoBonificoOrdinariBinding.inflate(inflater)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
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

        val recycler: RecyclerView = view.findViewById(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapterRiepilogo
        // When this is null, the list stays empty, the button title falls back to
        // conferma_bonifico and the amount text is empty.
        val data = SessionBonifico.riepilogoRicorrenti


        data?.field?.let {
            adapterRiepilogo.updateData(it)
        }


        binding?.btnConferma?.apply {
            setTitleBlueButton(data?.action?.title ?: getString(R.string.conferma_bonifico))
            setActionBlueButton(action = { viewModel.confirmPayment() })
            // The amount shown on the button is the value of the first BIG row
            amountTV?.text = data?.field?.find { field ->
                HypeRiepilogoRow.Type(field.size.orEmpty().lowercase(hypeLocale)) == HypeRiepilogoRow.Type.BIG
            }?.value?.amountSpanned(requireContext()) ?: ""
        }

        // Requires the host activity to be MainActivity, otherwise the cast throws.
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        // Every error emission leaves this screen for the result screen with type KO and the error
        // as body text.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            val action = RiepilogoFragmentDirections.actionRiepilogoFragment2ToResultFragment(
                type = ResultType.KO,
                bodyMessage = error
            )
            findNavController().navigate(action)
        }

        viewModel.livePaymentSuccessful.observe(viewLifecycleOwner) {

            trackEventMixPanelBonifico("PAYMENT_BONIFICO_PAY ", SessionBonifico.type)


            // The success message is always the recurring-transfer text, whatever the session
            // type.
            val bodyMessage = getString(R.string.ordinario_success_recurrent)
            val action = RiepilogoFragmentDirections.actionRiepilogoFragment2ToResultFragment(
                type = ResultType.OK,
                bodyMessage = bodyMessage
            )
            findNavController().navigate(action)
        }

        viewModel.liveNeedOtp.observe(viewLifecycleOwner) {
            // The callback is registered again on every emission, true or false, so the code
            // entered on the OTP screen is passed to this view model's confirmPayment(otp).
            BonificoOtpSessionListener.setPayWithOptListener { otp ->
                viewModel.confirmPayment(otp)
            }
            if (it) {
                val action =
                    RiepilogoFragmentDirections.actionRiepilogoFragment2ToBonificoOtpFragment()
                findNavController().navigate(action)
                // LiveData delivers its latest value again when the view is recreated, so leaving
                // it true would open the OTP screen again on return.
                viewModel.liveNeedOtp.value = false
            }
        }
    }
}
