/*
 * Shows the summary of an investment withdrawal and lets the user confirm it. The amount comes
 * from WithdrawalSession, and the footer and fee rows come from the data the view model loads. The
 * view model's loading, error, resultOk and data streams drive the screen: loading switches the
 * activity-wide loader, and error and resultOk each log an outcome event and open the result
 * screen with KO or OK texts.
 */
package it.hype.app.ui.investments.operations.preleva.summary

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
import it.hype.app.databinding.FragmentRiepilogoPrelevaInvestmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.ResultType
import it.hype.core.repository.investments.WithdrawalSession

class SummaryPrelevaFragment : Fragment(), ViewBindingHolder<FragmentRiepilogoPrelevaInvestmentBinding> by ViewBindingHolderImpl() {
    private val viewModel by viewModels<SummaryPrelevaViewModel>()
    /**
     * Scoped to the host activity, so the loader toggled here is the one shared across the
     * activity's screens.
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val args by navArgs<SummaryPrelevaFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentRiepilogoPrelevaInvestmentBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen reloads the summary data.
        viewModel.getData()
        binding?.importo?.setAmount(WithdrawalSession.getAmount().toString())
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        // Confirming only starts execution; the outcome arrives later through the error or
        // resultOk observers.
        binding?.btnPreleva?.actionBlueButton = {
            viewModel.execute()
        }

        // Coming from the delete flow, the amount is labelled as an estimated balance instead of
        // the layout's default label.
        if(args.isFromDelete){
            binding?.importo?.label = getString(R.string.saldo_stimato)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        // The emitted error value becomes the message text on the result screen.
        viewModel.error.observe(viewLifecycleOwner) {
            HypeMixPanel.track("INVESTIMENTI_PRELEVA_ESITO", mapOf("esito" to "ko"))
            findNavController().navigate(
                SummaryPrelevaFragmentDirections.toInvestmentResult(
                    ResultType.KO,
                    getString(R.string.impossibile_effettuare_prelievo),
                    it,
                    getString(R.string.torna_a_investimenti)
                )
            )
        }
        viewModel.resultOk.observe(viewLifecycleOwner) {
            HypeMixPanel.track("INVESTIMENTI_PRELEVA_ESITO", mapOf("esito" to "ok"))
            findNavController().navigate(
                SummaryPrelevaFragmentDirections.toInvestmentResult(
                    ResultType.OK,
                    getString(R.string.disinvestimento_in_corso),
                    getString(R.string.riceverai_importo_entro),
                    getString(R.string.torna_a_investimenti)
                )
            )
        }
        viewModel.data.observe(viewLifecycleOwner) { data ->
            binding?.apply {
                versAuto.text = data?.footer?.text?.fromHtml()
                versAuto.setOnClickListener {
                    // A missing link passes an empty string to browser.
                    activity?.browser(data?.footer?.link ?: "")
                }

                // Only the first fee entry is displayed; a null fees list leaves both amount and
                // label null.
                commServizio.text = data?.fees?.get(0)?.amount
                commServizio.label = data?.fees?.get(0)?.title
            }
        }
    }
}
