/*
 * Shows a recap of a recurring fund change, read from EditFundSession, and submits it through
 * EditFundRecapViewModel. The confirm button calls submitData without an OTP. When the view model
 * asks for one, the fragment opens the OTP screen and submits again with the returned code, or
 * navigates back if the user cancels. Loading, error and success LiveData drive the activity
 * loader and the navigation to a result screen, whose texts depend on args.isEdit.
 */
package it.hype.app.ui.investments.editdetail.recap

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
import it.hype.app.databinding.FragmentEditFundRecapBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.investments.InvestmentOtpContract
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.core.generics.capitalize
import it.hype.core.repository.investments.EditFundSession

class EditFundRecapFragment :
    Fragment(),
    ViewBindingHolder<FragmentEditFundRecapBinding> by ViewBindingHolderImpl() {
    private val viewModel by viewModels<EditFundRecapViewModel>()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: EditFundRecapFragmentArgs by navArgs()

    /**
     * Registered as a property, so it is in place before the fragment starts. The callback
     * destructures the result into a success flag and the OTP.
     */
    private val startOtp = registerForActivityResult(InvestmentOtpContract()) { result ->
        val (isOk, otp) = result
        if (!isOk) {
            findNavController().navigateUp()
            return@registerForActivityResult
        }

        // This is the second submission, now carrying the OTP. It passes args.isEdit unchanged, so
        // the request type matches the first call.
        viewModel.submitData(args.isEdit, otp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentEditFundRecapBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        bindObservable()

        // Every recap value is read from the shared EditFundSession object, so earlier screens
        // must have filled it before this fragment is shown.
        binding?.fundRecapImporto?.setAmount(EditFundSession.amountRecurrent().toString())
        binding?.fundRecapTypeFound?.text = EditFundSession.fundType.capitalize()
        binding?.fundRecapRecurrency?.text =
            EditFundSession.periodicity?.periodicity?.capitalize()
        binding?.typeDeposit?.text = getString(R.string.periodico)
        binding?.fundRecapBtnInvesti?.apply {
            // Only a new investment replaces the button title. An edit keeps the title set by the
            // layout.
            if (!args.isEdit) titleBlueButton = getString(R.string.auth_investment)
            actionBlueButton = { viewModel.submitData(args.isEdit) }
        }
    }

    private fun bindObservable() {
        viewModel.apply {
            liveFundRecapLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
            // Only a true value starts the OTP flow, and false values are ignored. The contract is
            // launched with an empty string as input.
            liveFundRecapShowOtp.observe(viewLifecycleOwner) { wrongOtp ->
                if (!wrongOtp) return@observe

                startOtp.launch("")
            }
            // The error text from the view model becomes the description of the KO result. The
            // local args shadows the fragment's navigation args inside this lambda.
            liveFundRecapError.observe(viewLifecycleOwner) { error ->
                val args = EditFundRecapFragmentDirections.toInvestmentResult(
                    type = ResultType.KO,
                    title = getString(R.string.impossibile_effettuare_aggiornamento),
                    description = error,
                    buttonText = getString(R.string.torna_a_investimenti)
                )
                findNavController().navigate(args)
            }
            liveFundRecapResultOk.observe(viewLifecycleOwner) {
                // With isEdit true the title and description use operation_completed and
                // mod_saved. Otherwise they use investimento_in_corso and
                // operazione_periodica_completata_entro.
                val directions = EditFundRecapFragmentDirections.toInvestmentResult(
                    type = ResultType.OK,
                    title = getString(
                        if (args.isEdit) {
                            R.string.operation_completed
                        } else {
                            R.string.investimento_in_corso
                        }
                    ),
                    description = getString(
                        if (args.isEdit) {
                            R.string.mod_saved
                        } else {
                            R.string.operazione_periodica_completata_entro
                        }
                    ),
                    buttonText = getString(R.string.torna_a_investimenti)
                )
                findNavController().navigate(directions)
            }
        }
    }
}
