/*
 * Shows a summary of a deposit transfer and lets the user confirm it. The fragment asks the view
 * model to load the summary from the url navigation argument, then observes its LiveData to fill
 * the views and to react to loading, errors, OTP requests and success. Confirming stores the
 * summary and calls executeTransfer without an OTP. When the view model emits liveShowOtp, the OTP
 * activity is launched, and its result calls executeTransfer again with the code and the stored
 * summary. That summary is kept in the saved state so it survives recreation.
 */
package it.hype.app.ui.contideposito.wiretransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentDepositTransferBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.contideposito.DepositTransferSummary

class SummaryDepositTransferFragment : Fragment(),
    ViewBindingHolder<FragmentDepositTransferBinding> by ViewBindingHolderImpl() {

    /**
     * View Model
     */
    private val viewModel: SummaryDepositTransferViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    // Args
    private val args: SummaryDepositTransferFragmentArgs by navArgs()
    /**
     * VARIABLES
     */
    private var depositSummary : DepositTransferSummary?=null

    /**
     * OTP result Launcher
     * Call Otp Activity with Contract class and the callback
     */
    private val catchOtp =
        registerForActivityResult(DepositiOtpContract()) { result ->
            run {
                // A false first element ends the flow by leaving the screen instead of executing
                // the transfer.
                if(!result.first){
                    findNavController().navigateUp()
                    return@registerForActivityResult
                }
                // depositSummary is set only by the confirm button or by saved-state restore; if
                // it is still null, the OTP result is dropped and no transfer runs.
                depositSummary?.let {
                    viewModel.executeTransfer(
                        processId = args.processId,
                        depositSummary = it,
                        otp = result.second
                    )
                }
            }
        }


    /**
     * View Creation
     * Init ViewBinding
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentDepositTransferBinding.inflate(inflater), this)
    }

    /**
     * Save status
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the confirmed summary, which the OTP callback needs even if the fragment was
        // recreated while the OTP activity was open.
        outState.putParcelable(SUMMARY_KEY,depositSummary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the observers are attached; it is null on a first creation or if the
        // user had not yet confirmed.
        depositSummary = savedInstanceState?.getParcelable(SUMMARY_KEY)
        /**
         * The binding is null after onDestroyView, hence the safe calls
         */
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Runs on every view creation, including after recreation, so the summary is reloaded each
        // time.
        viewModel.fetchData(args.url)
        liveDataBinding()
    }


    private fun liveDataBinding(){
        with(viewModel) {
            liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
            buttonLiveLoading.observe(viewLifecycleOwner) {
                binding?.btnDeposita?.isLoading(it)
            }
            liveError.observe(viewLifecycleOwner){
                HypeMixPanel.track("CONTI_DEPOSITO_BONIFICO", mapOf("stato" to ResultType.KO.toString()))
                // Errors carrying a message go to the shared result screen as KO, with that
                // message as the body, after tracking the KO analytics event.
                findNavController().navigate(SummaryDepositTransferFragmentDirections.toContiResult(ResultType.KO,getString(R.string.impossibile_effettuare_operazione),it,getString(R.string.back_to_deposit)))
            }
            genericError.observe(viewLifecycleOwner){
                // This stream only shows a toast and leaves the user on the summary.
                showToast(R.string.errore_rete, Toast.LENGTH_LONG)
            }
            liveShowOtp.observe(viewLifecycleOwner) {
                // The contract is launched with an empty string input; the result arrives in
                // catchOtp.
                catchOtp.launch("")
            }
            transferOk.observe(viewLifecycleOwner) {
                HypeMixPanel.track("CONTI_DEPOSITO_BONIFICO", mapOf("stato" to ResultType.OK.toString()))
                findNavController().navigate(SummaryDepositTransferFragmentDirections.toContiResult(ResultType.OK,getString(R.string.transfer_done),getString(R.string.transfer_msg_done),getString(R.string.back_to_deposit)))
            }
            populateView.observe(viewLifecycleOwner){
                binding?.importo?.setAmount(it.amount.toString())
                binding?.where?.text = it.title
                binding?.iban?.text = it.iban
                binding?.causale?.text = it.causal
                binding?.dataEsecuzione?.text = it.executionDatePretty

                binding?.btnDeposita?.run {
                    amount = it.amount?.toEurFormat()
                    // The first call passes no otp. If the view model then asks for one, catchOtp
                    // reuses the summary stored here to retry with the code.
                    actionBlueButton = { _ ->
                        depositSummary = it
                        viewModel.executeTransfer(processId = args.processId, depositSummary = it)
                    }
                }
            }
        }
    }

    /**
     * Constants
     */
    companion object {
        /**
         * Bundle key used by both onSaveInstanceState and onViewCreated, so it must stay the same
         * in both places.
         */
        private const val SUMMARY_KEY = "SUMMARY_KEY"
    }
}
