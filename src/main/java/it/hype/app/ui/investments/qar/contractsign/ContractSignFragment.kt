/*
 * Shows a contract-signing screen: the fragment asks ContractSignViewModel for data, fills a list
 * of checkboxes from the questions it publishes, and enables the sign button once every box is
 * ticked. Pressing the button calls sign on the view model. A signed event records an analytics
 * event and navigates to a success result. An error event navigates to a failure result, or shows
 * a network toast when the error is null. Loading state goes to the activity-scoped
 * MainActivityViewModel, which shows the shared loader, and observers are attached before data()
 * is requested.
 */
package it.hype.app.ui.investments.qar.contractsign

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
import it.hype.app.databinding.CheckRowBinding
import it.hype.app.databinding.FragmentContractSignBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.showToast
import it.hype.core.model.vo.investments.CheckboxGroup
import it.hype.core.repository.investments.DepositSession
import it.hype.core.repository.investments.QarSession

class ContractSignFragment : Fragment(), ViewBindingHolder<FragmentContractSignBinding> by ViewBindingHolderImpl() {

    private val viewModel: ContractSignViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * checkRowCounter counts ticked boxes and numOfCheckBox holds the total from the latest
     * questions; checkRows compares the two.
     */
    private var checkRowCounter = 0
    private var numOfCheckBox = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentContractSignBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation calls QarSession.getQarBody() and discards its result before navigating
        // up.
        binding?.hypeappbar?.setNavigationOnClickListener {
            QarSession.getQarBody()
            findNavController().navigateUp()
        }
        liveObserve()
        viewModel.data()
        binding?.button?.setOnClickListener {
            viewModel.sign()
        }
    }

    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // A non-null error becomes a KO pair whose second value is shown as the result
            // description; null shows a toast and returns without navigating.
            val msg = if (it != null) {
                ResultType.KO to it
            } else {
                showToast(R.string.errore_rete)
                return@observe
            }
            findNavController().navigate(
                ContractSignFragmentDirections.toInvestmentResult(
                    type = msg.first,
                    title = getString(R.string.si_e_verificato_un_errore),
                    description = msg.second,
                    buttonText = getString(R.string.understand)
                )
            )

        }
        viewModel.questions.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.title = it.title
            binding?.subtitle?.text = it.description
            // Each emission replaces the adapter data and resets the tick counter, so counting
            // restarts against the new checkbox total.
            binding?.checksList?.adapter = checksAdapter
            checksAdapter.data = it.checkboxGroup.toMutableList()
            numOfCheckBox = it.checkboxGroup.size
            checkRowCounter = 0
        }

        viewModel.signed.observe(viewLifecycleOwner) {
            // The fund type from DepositSession is sent as an event property before the OK result
            // screen opens.
            HypeMixPanel.track(
                eventName = "INVESTIMENTI_CREA_FONDO",
                properties = mapOf(
                    "point_of_engagement" to "PRIMO",
                    "tipologia" to DepositSession.getFundType()
                )
            )
            findNavController().navigate(
                ContractSignFragmentDirections.toInvestmentResult(
                    type = ResultType.OK,
                    title = getString(R.string.richiesta_inviata),
                    description = getString(R.string.tieni_d_occhio),
                    buttonText = getString(R.string.go_to_investment)
                )
            )
        }
    }


    /**
     * Built lazily, so it is created on first use inside the questions observer. Each bound row
     * reports checkbox changes to checkRows, and tapping its text opens the row's link url in a
     * browser only when both link and url are non-null.
     */
    private val checksAdapter: GenericHypeAdapter<CheckboxGroup> by lazy {
        GenericHypeAdapter
            .create<CheckboxGroup>()
            .register(R.layout.check_row_16, CheckboxGroup::class.java) { d, injector ->
                d as CheckboxGroup
                val row = CheckRowBinding.bind(injector.holder.itemView)
                row.check.setOnCheckedChangeListener { _, b ->
                    checkRows(b)
                }
                row.text.text = d.text?.fromHtml()
                row.text.setOnClickListener {
                    d.link?.url?.let { requireActivity().browser(it) }
                }
            }
    }

    // The button is enabled only when every checkbox is ticked
    private fun checkRows(b: Boolean) {
        // Ticking increments and unticking decrements, so each real toggle must fire exactly one
        // change. Example: with 3 boxes, ticking all three gives 3 == 3 and enables the button,
        // and unticking one gives 2 and disables it.
        if (b) checkRowCounter++ else checkRowCounter--
        binding?.button?.isEnabled = checkRowCounter == numOfCheckBox
    }
}
