/*
 * Runs the confirm-and-delete flow for an investment fund. On view creation it asks its view model
 * for pre-delete data, then reacts to the view model's LiveData by showing a confirmation dialog,
 * a disclaimer page, or both, and ends on an OK or KO result screen. The disclaimer's main action
 * either deletes the fund when the balance is zero, or fills WithdrawalSession from
 * EditFundSession and opens the summary for a total withdrawal. The lastContract flag, set by one
 * observer, picks both the dialog text and the analytics event, so it only counts if it is set
 * before those are used.
 */
package it.hype.app.ui.investments.editdetail.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentDeleteFundBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.repository.investments.EditFundSession
import it.hype.core.repository.investments.WithdrawalSession

class DeleteFundFragment : Fragment(), ViewBindingHolder<FragmentDeleteFundBinding> by ViewBindingHolderImpl() {
    private val viewModel: DeleteFundViewModel by viewModels()
    /**
     * Scoped to the activity, so loader state set here is shown by the host activity rather than
     * this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Stays false until liveIsLastContract emits, so a dialog or event produced earlier uses the
     * non-last-contract variant.
     */
    private var lastContract: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentDeleteFundBinding.inflate(inflater), this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The request is sent before the observers are attached; LiveData hands its latest value
        // to a new observer, so a result that arrives first is not lost.
        viewModel.preDeleteFund()

        bindObservable()
    }

    private fun bindObservable() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveDataDisclaimer.observe(viewLifecycleOwner) { page ->
            val amountZero = EditFundSession.amountZero()
            // The three cases are: zero balance with a disclaimer shows confirm and then the
            // disclaimer; a disclaimer with a balance shows the disclaimer directly; no
            // disclaimer, or a null page, shows confirm and then deletes.
            if (amountZero && page?.preDeleteDisclaimer != null) {
                showPopUp {
                    showDisclaimer(page.preDeleteDisclaimer)
                }
            } else if (page?.preDeleteDisclaimer != null) {
                showDisclaimer(page.preDeleteDisclaimer)
            } else {
                showPopUp {
                    viewModel.deleteFund()
                }
            }
        }

        // A null message falls back to the generic delete error text.
        viewModel.liveErrorMessage.observe(viewLifecycleOwner) { s ->
            findNavController().navigate(
                DeleteFundFragmentDirections.toInvestmentResult(
                    ResultType.KO,
                    getString(R.string.impossibile_effettuare_operazione),
                    s ?: getString(R.string.error_deleting_fund),
                    getString(R.string.torna_a_investimenti)
                )
            )
        }

        viewModel.liveIsLastContract.observe(viewLifecycleOwner) {
            lastContract = it
        }

        viewModel.liveFundDeleted.observe(viewLifecycleOwner) {
            // The event name reflects lastContract at the moment the deletion is reported.
            HypeMixPanel.track(if (lastContract) "INVESTIMENTI_ELIMINA+CHIUDI" else "INVESTIMENTI_ELIMINA_FONDO")

            findNavController().navigate(
                DeleteFundFragmentDirections.toInvestmentResult(
                    ResultType.OK,
                    getString(R.string.disinvestimento_in_corso),
                    getString(R.string.riceverai_importo_entro),
                    getString(R.string.torna_a_investimenti)
                )
            )
        }
    }

    private fun showDisclaimer(page: DisclaimerPage) {
        // Back and the white (secondary) button both dismiss the page and return to the entry point.
        val closeAction: (GenericDisclaimerPage) -> Unit = {
            it.dismiss()
            findNavController().navigate(DeleteFundFragmentDirections.toEntryPointFragment())
        }
        GenericDisclaimerPage.getInstance(
            page,
            "",
            navigationAction = closeAction,
            customSecondaryAction = closeAction,
            customAction = {
                if (page.action != null && page.secondaryAction != null) {
                    // The balance is re-checked here because the main button can be reached from
                    // either disclaimer branch above.
                    it.dismiss()
                    // With a zero balance the fund is deleted directly, otherwise a full withdrawal is started
                    if (EditFundSession.amountZero()) {
                        viewModel.deleteFund()
                    } else {
                        // Prepares a total withdrawal of the full fund amount for the same
                        // contract, which the summary screen reads from WithdrawalSession.
                        WithdrawalSession.setAmount(EditFundSession.getAmount().toString())
                        WithdrawalSession.setTotal(true)
                        WithdrawalSession.setId(EditFundSession.getContractId())
                        findNavController().navigate(
                            DeleteFundFragmentDirections.toSummaryFragment(true)
                        )
                    }
                } else {
                    // A page missing either action treats its main button like close.
                    closeAction(it)
                }
            }
        ).show(requireActivity().supportFragmentManager)
    }

    private fun showPopUp(positiveAction: () -> Unit) {
        val dialog = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert).apply {
            setTitle(getString(R.string.elimina_fondo))
            // The message is fixed when the dialog is built, so a later change to lastContract
            // does not update an open dialog.
            setMessage(getString(if (lastContract) R.string.conferma_elimina_ultimo_fondo_desc else R.string.conferma_elimina_fondo_desc))
            // Cancelling leaves the delete screen entirely instead of just closing the dialog.
            setNegativeButton(R.string.interrompi) { _, _ ->
                findNavController().navigateUp()
            }
            setPositiveButton(R.string.continua) { _, _ ->
                positiveAction()
            }
        }.show()
        // Taps outside the dialog do not close it, so the choice is made through its buttons.
        dialog.setCanceledOnTouchOutside(false)
    }
}
