/*
 * Shows the edit screen for an investment fund, filling its rows from the shared EditFundSession
 * object and navigating to the rename, delete and periodic-plan screens. Turning the periodic-plan
 * switch opens a confirmation dialog, and on confirmation the view model pauses or resumes the
 * plan. The pause and resume observers store the returned fund back into EditFundSession and set
 * the switch, the row texts and the amount row's visibility. The loading flag goes to the
 * activity-scoped MainActivityViewModel, which shows the loader.
 */
package it.hype.app.ui.investments.editdetail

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
import it.hype.app.databinding.FragmentEditInvestmentDetailBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.util.formatCurrency
import it.hype.core.repository.investments.EditFundSession

class EditInvestmentDetailFragment : Fragment(),
    ViewBindingHolder<FragmentEditInvestmentDetailBinding> by ViewBindingHolderImpl() {
    private val viewModel: EditInvestmentDetailViewModel by viewModels()
    /**
     * Scoped to the activity, so the loader it drives lives outside this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentEditInvestmentDetailBinding.inflate(inflater), this)

    /**
     * Runs on every start, so the rows are rebuilt from EditFundSession each time the fragment
     * becomes visible again, such as after coming back from a pushed screen.
     */
    override fun onStart() {
        super.onStart()

        binding?.editInvestmentName?.run {
            text = EditFundSession.title()
            setOnClickListener {
                findNavController().navigate(EditInvestmentDetailFragmentDirections.toChangeTitleFragment())
            }
        }

        binding?.editInvestmentDelete?.run {
            setOnClickListener {
                findNavController().navigate(EditInvestmentDetailFragmentDirections.toDeleteFundFragment())
            }
        }

        binding?.editInvestmentPeriodicActivation?.run {
            setVisible(!EditFundSession.isRecurrent())
            setOnClickListener {
                // The activation row passes false to the same destination, and the amount row
                // passes true.
                findNavController().navigate(EditInvestmentDetailFragmentDirections.toPeriodicFundFragment(false))
            }
        }

        binding?.editInvestmentPeriodicAmount?.run {
            setVisible(EditFundSession.isRecurrent() && EditFundSession.recurrentIsActive())
            setOnClickListener {
                findNavController().navigate(EditInvestmentDetailFragmentDirections.toPeriodicFundFragment(true))
            }
        }

        binding?.editInvestmentPeriodicState?.run {
            setVisible(EditFundSession.isRecurrent())
            setStatusSwitch(EditFundSession.recurrentIsActive())
            rowActive(EditFundSession.recurrentIsActive())
            // isSwitchChecked() is read after the tap, so showPopUp gets the state the user is
            // asking for.
            setOnSwitchClickListener {
                showPopUp(isSwitchChecked())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.editInvestmentHypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        bindObservable()
    }

    private fun bindObservable() {
        viewModel.liveEditFundLoading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        viewModel.liveEditFundError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        // Builds the subtitle as "<formatted amount> / <periodicity>", and records the periodicity
        // in the session both as its id string and as the object.
        viewModel.livePeriodicityType.observe(viewLifecycleOwner) {
            binding?.editInvestmentPeriodicAmount?.subtitle =
                "${EditFundSession.amountRecurrent().formatCurrency()} / ${it.periodicity}"
            EditFundSession.setRecurrency(it.id.toString())
            EditFundSession.periodicity = it
        }

        viewModel.livePauseFund.observe(viewLifecycleOwner) {
            // Only this result path sets the switch to its final state, after the dialog's dismiss
            // listener has put it back.
            EditFundSession.setEditFund(it)
            binding?.editInvestmentPeriodicState?.setStatusSwitch(false)
            rowActive(false)
            binding?.editInvestmentPeriodicAmount?.setVisible(false)
        }

        viewModel.liveResumeFund.observe(viewLifecycleOwner) {
            EditFundSession.setEditFund(it)
            binding?.editInvestmentPeriodicState?.setStatusSwitch(true)
            rowActive(true)
            binding?.editInvestmentPeriodicAmount?.setVisible(true)
        }
    }

    /**
     * Both title and subtitle follow the plan state: the active texts when true and the not-active
     * texts when false.
     */
    private fun rowActive(active: Boolean) {
        binding?.editInvestmentPeriodicState?.title = getString(
            if (active) R.string.active_periodicity
            else R.string.not_active_periodicity)

        binding?.editInvestmentPeriodicState?.subtitle = getString(
            if (active) R.string.pause_when_you_want
            else R.string.riattivalo_quando_vuoi)
    }

    private fun showPopUp(active: Boolean) {
        // Deferred until the positive button: a requested state of false pauses the plan, and true
        // resumes it, using the session's contract id.
        val action = {
            when (!active) {
                true -> viewModel.pauseRecurrency(EditFundSession.getContractId())
                else -> viewModel.resumeRecurrency(EditFundSession.getContractId())
            }
        }

        val builder = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert).apply {
            setTitle(
                getString(
                    if (!active) R.string.deactivate_recurrency_fund
                    else R.string.activate_recurrency_fund
                )
            )

            setMessage(
                getString(
                    if (!active) R.string.proseguendo_disattiverai_fondo_periodico
                    else R.string.proseguendo_attiverai_fondo_periodico
                )
            )

            // Put the switch back to its state before the toggle; the pause/resume observers set the final state.
            setOnDismissListener {
                binding?.editInvestmentPeriodicState?.run {
                    setStatusSwitch(!active)
                }
            }

            setNegativeButton(R.string.interrompi) { dialog, _ ->
                dialog.dismiss()
            }

            setPositiveButton(R.string.continua) { _, _ -> action() }
        }

        builder.show()
    }
}
