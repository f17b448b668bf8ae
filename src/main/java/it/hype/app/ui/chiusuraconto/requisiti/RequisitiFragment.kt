/*
 * Shows the requirements a user must meet before closing the account and routes them onward.
 * Requirements are fetched on each resume, fed into a generic adapter, and the continue button is
 * enabled only when every item's status is true. Tapping an unmet row logs an analytics event and
 * deep-links to the related part of the app. The continue button asks the view model for third
 * parties, and liveShowThirdParty then picks the third-party or survey screen. Loading state goes
 * to the activity-scoped MainActivityViewModel, and an error pops back with a toast.
 */
package it.hype.app.ui.chiusuraconto.requisiti

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeActionMenuRow
import it.hype.app.databinding.FragmentRequisitiBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.chiusuraconto.alertDialogBack
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.showToast
import it.hype.core.model.vo.chiusuraconto.Requirement
import it.hype.core.model.vo.chiusuraconto.RequirementType

class RequisitiFragment : Fragment(), ViewBindingHolder<FragmentRequisitiBinding> by ViewBindingHolderImpl() {

    private val viewModel: RequisitiViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: RequisitiFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return initBinding(FragmentRequisitiBinding.inflate(inflater), this)
    }

    /**
     * Created once per fragment instance, so it survives view recreation; the observer set up in
     * onViewCreated detaches it from the list when the view is destroyed.
     */
    private val mAdaper by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.layout_rate_row, Requirement::class.java) { data, binder ->
                val item = data as Requirement

                binder.with<HypeActionMenuRow>(R.id.row) {
                    it.setRowType(8)
                    it.title = item.title
                    item.description?.let { subtitle ->
                        it.subtitle = subtitle
                    }

                    // Status true gets ic_state_alert; false or null both get the orange icon.
                    it.icon = if (item.status == true) R.drawable.ic_state_alert else R.drawable.icon_check_alert_orange

                    // Only an explicit false adds the arrow and click handler, so a null status
                    // shows the orange icon but is not tappable.
                    if (item.status == false) {
                        it.arrow = R.drawable.icon_right_angle

                        // Unmet requirement: open the section of the app where it can be resolved
                        it.rootView.setOnClickListener {
                            // Requirement types outside these four cases leave the tap with no
                            // effect.
                            when (RequirementType.getType(item.id)) {
                                RequirementType.BOX -> {
                                    HypeMixPanel.track("GO_TO_RISPARMIO", mapOf("point_of_engagement" to "chiusura_conto"))
                                    findNavController().navigate(Uri.parse("android-app:/it.hype.app/savings"))
                                }

                                RequirementType.BITCOIN -> {
                                    HypeMixPanel.track("GO_TO_BITCOIN", mapOf("point_of_engagement" to "chiusura_conto"))
                                    findNavController().navigate(Uri.parse("android-app:/it.hype.app/bitcoin_dashboard"))
                                }

                                RequirementType.SPENDABLE -> {
                                    HypeMixPanel.track("GO_TO_PAYMENT", mapOf("point_of_engagement" to "chiusura_conto"))
                                    findNavController().navigate(Uri.parse("android-app:/it.hype.app/payment_menu"))
                                }

                                RequirementType.FUTURE -> {
                                    HypeMixPanel.track("GO_TO_LISTA_MOVIMENTI", mapOf("point_of_engagement" to "chiusura_conto"))
                                    findNavController().navigate(Uri.parse("android-app:/it.hype.app/list_movements"))
                                }

                                else -> {}
                            }
                        }
                    } else {
                        // Rows are recycled, so the listener must be cleared or a reused view
                        // would keep a previous row's navigation.
                        it.rootView.setOnClickListener(null)
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a deep-linked screen reloads the statuses.
        viewModel.getRequirements()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            // With insoluti set, the back arrow just pops the stack; otherwise it takes the exit
            // action out of the flow.
            if (args.insoluti) findNavController().navigateUp() else findNavController().navigate(
                RequisitiFragmentDirections.exitAction())
        }

        binding?.list?.let { list ->
            list.adapter = mAdaper
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) list.adapter = null
            })
        }

        binding?.btnProsegui?.apply {
            actionBlueButton = {
                HypeMixPanel.track("CHIUSURA_CONTO_REQUISITI_OK")
                viewModel.getThirdParts()
            }
            actionWhiteButton = {
                requireContext().alertDialogBack {
                    findNavController().navigate(RequisitiFragmentDirections.exitAction())
                }
            }
        }

        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveRequirements.observe(viewLifecycleOwner) { list ->
            mAdaper.updateData(list)
            // all is true for an empty list, so no requirements enables the button; a list like
            // [true, null] keeps it disabled because null is not true.
            binding?.btnProsegui?.enableButton(list.all { it.status == true })
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            // Only a true value reacts; the screen pops before the toast is shown.
            if (it) {
                findNavController().navigateUp()
                showToast(R.string.qualcosa_e_andato_storto)
            }
        }

        viewModel.liveShowThirdParty.observe(viewLifecycleOwner) {
            // True goes to the third-party screen, false to the survey.
            if (it) {
                findNavController().navigate(RequisitiFragmentDirections.actionRequisitiFragmentToThirdPartyFragment())
            } else {
                findNavController().navigate(RequisitiFragmentDirections.actionRequisitiFragmentToSurveyFragment())
            }
        }
    }
}
