/*
 * Lets the user choose how to invest: a recurring deposit, a manual deposit, or money taken from a
 * savings box. When the view is created, the fragment attaches its LiveData observers and then
 * asks the view model to load the boxes. Loaded boxes fill the adapter, and an empty result hides
 * the box section. Tapping periodic or manual logs a Mixpanel event and asks the view model for a
 * disclaimer; accepting it stores the deposit type in the shared DepositSession object and opens
 * the deposit screen. Tapping a box either goes to the summary or first offers a bottom sheet to
 * invest part or all of it.
 */
package it.hype.app.ui.investments.selectorTypeDeposit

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
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.FragmentTypeDepositBinding
import it.hype.app.databinding.GoalCardBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.investments.DepositType
import it.hype.core.model.vo.risparmi.BoxForInvestment
import it.hype.core.model.vo.risparmi.GoalLight
import it.hype.core.repository.investments.DepositSession
import java.math.BigDecimal

/**
 * The binding is held by the delegated ViewBindingHolderImpl and read as nullable, so every access
 * below uses safe calls.
 */
class SelectorTypeDepositFragment : Fragment(), ViewBindingHolder<FragmentTypeDepositBinding> by ViewBindingHolderImpl() {

    private val viewModel: SelectorTypeDepositViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val args : SelectorTypeDepositFragmentArgs by navArgs()

    /**
     * Built lazily once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val boxAdapter: GenericHypeAdapter<BoxForInvestment> by lazy {
        GenericHypeAdapter.create<BoxForInvestment>()
            .register(
                R.layout.goal_card,
                BoxForInvestment::class.java
            ) { item, view ->
                item as BoxForInvestment
                with(GoalCardBinding.bind(view.holder.itemView)) {
                    title.text = item.title
                    // A box with no currentDeposit gets null text, so the amount shows blank.
                    info.text = item.currentDeposit?.toEurFormat()
                    image.apply {
                        setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                        setImageDrawable(
                            getHypeDrawable(R.drawable.icon_risparmio, R.attr.blueAppIcon, requireContext())
                        )
                    }
                    root.setOnClickListener {
                        // The box's own flag picks the path: a choice sheet, or straight to the
                        // summary with the full amount.
                        if (item.showBottomSheet) {
                            showBottomSheet(item.boxId, item.currentDeposit)
                        }else{
                            // The BigDecimal is passed as its string form, for example 150.50
                            // becomes "150.50".
                            toInvestFromSavingSummary(item.boxId, item.currentDeposit?.toString())
                        }
                    }
                }
            }
    }

    /**
     * The type travels through the DepositSession singleton, not as a navigation argument; only
     * firstDeposit from this screen's arguments is forwarded.
     */
    private fun navigate(type: DepositType){
        DepositSession.depositType = type
        findNavController().navigate(
            SelectorTypeDepositFragmentDirections.toDepositFragment(
                args.firstDeposit
            )
        )
    }

    private fun showBottomSheet(boxId: String?, amount: BigDecimal?) {
        HypeBottomSheet(requireContext(),
            listOf(
                BottomItem(
                    title = getString(R.string.box_contains),
                    right = RightView(type = HypeRow.Type.AMOUNT, amount = amount?.toEurFormat())
                ),
                BottomItem(
                    title = getString(R.string.invest_a_box_part),
                    left = LeftView(
                        drawable = getHypeDrawable(R.drawable.icon_bollettino_bianco, R.attr.blueAppIcon, requireContext()),
                        background = R.drawable.circle_spyro_alpha_20
                    ),
                    right = RightView(type = HypeRow.Type.ICON, resource = R.drawable.ic_semi_arrowdx)
                ) {
                    // Investing part of a box skips DepositSession and passes a GoalLight instead,
                    // with the amount converted to Double, or null if there is no amount.
                    findNavController().navigate(
                        SelectorTypeDepositFragmentDirections.toDepositFragment(
                            goalLight = GoalLight(boxId, amount?.toDouble())
                        )
                    )
                },
                BottomItem(
                    title = getString(R.string.invest_all_box),
                    left = LeftView(
                        drawable = getHypeDrawable(R.drawable.icon_usa_tutto, R.attr.blueAppIcon, requireContext()),
                        background = R.drawable.circle_spyro_alpha_20
                    ),
                    right = RightView(type = HypeRow.Type.ICON, resource = R.drawable.ic_semi_arrowdx)
                ) {
                    // Investing the whole box reuses the same summary path as a direct tap on a
                    // box without a sheet.
                    toInvestFromSavingSummary(boxId, amount?.toString())
                }
            )
        ).showBottomSheetDialog()
    }

    private fun toInvestFromSavingSummary(boxId: String?, amount: String?){
        // A null box is stored as an empty string and a null amount leaves the session's amount
        // as it was. fromSaving below tests the raw parameter, so a null boxId gives false.
        DepositSession.setBoxId(boxId ?: "")
        amount?.let { DepositSession.setAmount(it) }
        findNavController().navigate(
            SelectorTypeDepositFragmentDirections.toSummaryFragment(
                fromSaving = boxId != null
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTypeDepositBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar's navigation icon leaves the investment flow through a dedicated action
        // rather than a plain back press.
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigate(
                SelectorTypeDepositFragmentDirections.outOfInvestiment()
            )
        }

        // Observers are attached before the load is requested, so the loader state and the results
        // reach this view.
        liveObserve()
        viewModel.getSavingsForInvestment()

        binding?.periodic?.setOnClickListener {
            HypeMixPanel.track("INVESTIMENTI_SCEGLI_MODALITA", mapOf(Pair("modalità","periodico")))
            viewModel.showDisclaimer(DepositType.RECURRENT)
        }

        binding?.manual?.setOnClickListener {
            HypeMixPanel.track("INVESTIMENTI_SCEGLI_MODALITA", mapOf(Pair("modalità","manuale")))
            viewModel.showDisclaimer(DepositType.MANUAL)
        }

        binding?.boxesList?.adapter = boxAdapter
    }

    private fun liveObserve(){
        // The loader belongs to the activity-scoped view model, so this screen only forwards its
        // state.
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        viewModel.navigate.observe(viewLifecycleOwner){
            navigate(it)
        }

        // The emitted pair carries the disclaimer page and the deposit type. The page is shown on
        // the activity's fragment manager, and its action dismisses it before navigating with that
        // same type.
        viewModel.disclaimer.observe(viewLifecycleOwner){ (page, type) ->
            GenericDisclaimerPage.getInstance(
                page,
                customAction = {
                    it.dismiss()
                    navigate(type)
                },
            ).show(requireActivity().supportFragmentManager)
        }

        // Each emission hands the whole box list to the adapter.
        viewModel.liveSavings.observe(viewLifecycleOwner){
            boxAdapter.updateData(it)
        }

        // Any emission hides both the header and the list, and nothing here shows them again.
        viewModel.noSavingsInvestment.observe(viewLifecycleOwner){
            binding?.apply{
                fromYoursBoxes.setVisible(false)
                boxesList.setVisible(false)
            }
        }
    }

}
