/*
 * Shows the summary of a smartphone insurance purchase and runs its confirmation. The displayed
 * values come from the shared InsuranceCache, which must be filled before this view is created.
 * The purchase itself runs in BuyInsuranceViewModel, and its outcome comes back through three
 * LiveData streams observed in onViewCreated. Loading toggles the host activity's loader, errors
 * are mapped by status to the result screen, and a finished transaction is tracked and sent to the
 * receipt screen, both through BuyInsuranceDirections.
 */
package it.hype.app.ui.insurance.smartphone.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentBuyInsuranceNewBinding
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.exceptions.GeneralException
import it.hype.core.model.vo.insurance.getRange

class BuyInsurance : Fragment(R.layout.fragment_buy_insurance_new) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so view access is valid only between those
     * two callbacks.
     */
    private var _binding: FragmentBuyInsuranceNewBinding? = null

    /**
     * Nullable, so every view access below uses safe calls and does nothing once the view is gone.
     */
    private val binding get() = _binding

    private val viewModel: BuyInsuranceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBuyInsuranceNewBinding.inflate(inflater).let {
            _binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding =  null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.confirmButton?.setOnClickListener {
            // The transaction starts only when a range is cached; with no range, a tap does
            // nothing.
            InsuranceCache.range?.let { viewModel.executeTransaction() }
        }

        binding?.importo?.setAmount(InsuranceCache.range?.price.toString())
        binding?.dispositivo?.text = InsuranceCache.phone?.name
        binding?.fasciaPrezzo?.text = InsuranceCache.range?.range
        binding?.franchigia?.text = getSum(InsuranceCache.range?.excess.toString(), hypeLocale)

        // Assumes the host activity is a MainActivity; any other host makes this cast throw.
        viewModel.loadingLiveData.observe(viewLifecycleOwner){
            (activity as MainActivity).showLoader(it)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner){
            it.let {
                // Only pairs whose first value is true are handled, and only when the second is a
                // GeneralException; anything else is ignored.
                if(it.first){
                    val e = (it.second as? GeneralException)
                    e?.let{e->
                        when(e.generalError.status){
                            "014" -> {
                                findNavController().navigate(BuyInsuranceDirections.actionBuyInsuranceToInsuranceResult(
                                    getString(R.string.errore_generico),
                                    getString(R.string.balance_insufficent),"home"
                                ))
                                return@observe
                            }
                            "015" -> {
                                // Status "015" is consumed without any navigation.
                                return@observe
                            }
                            "INSURANCE-001" -> {
                                findNavController().navigate(BuyInsuranceDirections.actionBuyInsuranceToInsuranceResult(
                                    getString(R.string.errore_generico),
                                    getString(R.string.wrong_imei),"back"
                                ))
                                return@observe
                            }
                        }
                        // Any status not matched above ends here, showing the server's motivation
                        // or, when it is null, a fallback network error text, with "back" as the
                        // action.
                        findNavController().navigate(BuyInsuranceDirections.actionBuyInsuranceToInsuranceResult(
                            getString(R.string.errore_generico),
                            e.generalError.motivation ?: getString(R.string.errore_rete2),"back"
                        ))
                    }
                }
            }
        }

        viewModel.transactionDone.observe(viewLifecycleOwner){
            HypeMixPanel.track("INSURANCE_SMARTPHONE_TYP")
            // A null certificate is passed as an empty string, since the argument is non-null.
            findNavController().navigate(BuyInsuranceDirections.actionBuyInsuranceToInsuranceResultScontrino(it.orEmpty()))
        }
    }
}
