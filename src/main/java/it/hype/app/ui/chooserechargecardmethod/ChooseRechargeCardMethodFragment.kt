/*
 * Lets the user pick how to recharge, from two lists, each backed by its own option list and
 * adapter. onViewCreated fills the first list by flavor, then registers observers and asks the
 * view model for availability checks. Those emissions append more options and set the two card
 * flags. Click handlers read the flags only at tap time, so a card tap before any emission falls
 * through to the toast. The card bottom sheet and the credit boost path branch off the click
 * handlers.
 */
package it.hype.app.ui.chooserechargecardmethod

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.FragmentChooseRechargeCardMethodNewBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.rechargecard.RechargeOption
import it.hype.app.mvp.model.rechargecard.RechargeType
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.creditboost.EnumCBStatusV2
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent

/**
 * binding comes from the delegated holder and is read with safe calls throughout, so UI steps are
 * skipped while it is null.
 */
class ChooseRechargeCardMethodFragment : Fragment(), ViewBindingHolder<FragmentChooseRechargeCardMethodNewBinding> by ViewBindingHolderImpl() {

    private val viewModel: ChooseRechargeCardMethodViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Only read when picking the tracking event name; while it is null, the DISCOVER event is
     * sent.
     */
    private var creditboostType: EnumCBStatusV2? = null

    /**
     * Backs the first list (mAdapter); listOfOptions2 backs actions2 through mAdapter2. Duplicate
     * checks use contains, so they depend on RechargeOption equality.
     */
    private val listOfOptions = arrayListOf<RechargeOption>()
    private val listOfOptions2 = arrayListOf<RechargeOption>()

    /**
     * Both flags start false and are set only by the availability observers in liveObserve.
     */
    internal var isRecurrentRechargePossible = false
    internal var isNew3dCardRechargPossible = false

    /**
     * Built lazily on first access, which is the setAdapter call in onViewCreated.
     */
    private val mAdapter: GenericHypeAdapter<RechargeOption> by lazy {
        GenericHypeAdapter.create<RechargeOption>()
            .register(R.layout.recharge_row, RechargeOption::class.java) { item, injector ->
                val element = item as RechargeOption
                injector.with(R.id.image_button) { row: HypeRow ->
                    row.title = element.title
                    row.left(element.image, null, R.drawable.circle_spyro_alpha_20)
                }
                injector.clicked(R.id.element) {
                    // Types other than the four handled here do nothing in this list.
                    when (element.type) {
                        RechargeType.ADD_SALARY -> {
                            HypeMixPanel.track("RECHARGE_ACCREDITO_STIPENDIO")
                            // Users at the start, hype or minori levels see the salary disclaimer
                            // first; every other level goes straight to the salary screen.
                            if (AuthHelper.userLevel.isStart() || AuthHelper.userLevel.isHype() || AuthHelper.userLevel.isHypeMinori()) {
                                findNavController().navigate(R.id.addSalaryStartDisclaimer)
                            } else {
                                findNavController().navigate(R.id.addSalaryFragment)
                            }
                        }

                        RechargeType.BANK_ACCOUNT -> {
                            HypeMixPanel.track("GO_TO_RECHARGE_BONIFICO")
                            findNavController().navigate(ChooseRechargeCardMethodFragmentDirections.toPisMenuFragment())
                        }

                        RechargeType.IN_CASSA -> {
                            HypeMixPanel.track(
                                "RECHARGE_CASH_LIST", hashMapOf(
                                    Pair("point_of_engagement", "RECHARGE_PAGE")
                                )
                            )
                            findNavController().navigate(ChooseRechargeCardMethodFragmentDirections.toInCassa())
                        }

                        // Priority order: recurrent availability wins and opens the sheet;
                        // otherwise 3D card availability navigates directly; otherwise a toast.
                        // For example, recurrent false and 3D true gives navigation to
                        // to_new_cards.
                        RechargeType.CARD -> {
                            if (isRecurrentRechargePossible) {
                                // The sheet is null when the fragment had no context at first
                                // access, and the safe call then skips the tap.
                                bottomsheetCarta?.showBottomSheetDialog()
                            } else if (isNew3dCardRechargPossible) {
                                HypeMixPanel.track("GO_TO_RICARICA_CON_CARTA")
                                findNavController().navigate(R.id.to_new_cards)
                            } else {
                                showToast(R.string.non_puoi_utilizzare_la_ricarica_carta, Toast.LENGTH_LONG)
                            }
                        }

                        else -> {}
                    }
                }
            }
    }

    /**
     * Created once, with the context present at first access; context?.run yields null if the
     * fragment is not attached then, and that null is kept.
     */
    internal val bottomsheetCarta by lazy {
        context?.run {
            HypeBottomSheet(
                this,
                listOf(
                    BottomItem(
                        getString(R.string.singola),
                        getString(R.string.fai_una_singola_ricarica),
                        LeftView(
                            getHypeDrawable(R.drawable.icon_card, R.attr.spyroIcon, this),
                            null,
                            R.drawable.circle_spyro_alpha_20
                        ),
                        RightView(HypeRow.Type.ICON, R.drawable.ic_semi_arrowdx),
                        action = {
                            if (isNew3dCardRechargPossible) {
                                // The single recharge item checks the 3D flag again at tap time,
                                // so the sheet can still end in the same toast as the list.
                                HypeMixPanel.track("GO_TO_RICARICA_CON_CARTA")
                                findNavController().navigate(R.id.to_new_cards)
                            } else {
                                showToast(R.string.non_puoi_utilizzare_la_ricarica_carta, Toast.LENGTH_LONG)
                            }
                        }
                    ),
                    BottomItem(
                        getString(R.string.ricorrente),
                        getString(R.string.imposta_ricorrenze),
                        LeftView(
                            getHypeDrawable(R.drawable.icon_periodico, R.attr.spyroIcon, this),
                            null,
                            R.drawable.circle_spyro_alpha_20
                        ),
                        RightView(HypeRow.Type.ICON, R.drawable.ic_semi_arrowdx),
                        showSeparator = true,
                        action = {
                            findNavController().navigate(
                                Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/recurrent_recharge/wallet_cards")
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Second list handler: CREDITBOOST opens the credit boost flow and RECURRENT deep-links into
     * the recurrent recharge route; other types are ignored.
     */
    private val mAdapter2: GenericHypeAdapter<RechargeOption> by lazy {
        GenericHypeAdapter.create<RechargeOption>()
            .register(R.layout.recharge_row, RechargeOption::class.java) { item, injector ->
                val element = item as RechargeOption
                injector.with(R.id.image_button) { row: HypeRow ->
                    row.title = element.title
                    row.left(element.image, null, R.drawable.circle_spyro_alpha_20)
                }
                injector.clicked(R.id.element) {
                    when (element.type) {
                        RechargeType.CREDITBOOST -> {
                            openCreditBoostActivity()
                        }

                        RechargeType.RECURRENT -> {
                            findNavController().navigate(
                                Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/recurrent_recharge")
                            )
                        }

                        else -> {}
                    }
                }
            }
    }

    /**
     * Appends each option not already present and pushes the whole list to the adapter after every
     * addition. Example: CARD, BANK_ACCOUNT and ADD_SALARY on an empty list cause three updateData
     * calls, with sizes 1, 2 and 3.
     */
    private fun addOptionToList(vararg rechargeOption: RechargeOption) {
        for (option in rechargeOption) {
            if (!listOfOptions.contains(option)) {
                listOfOptions.add(option)
                mAdapter.updateData(listOfOptions)
            }
        }
    }

    private fun addOptionToList2(vararg rechargeOption: RechargeOption) {
        for (option in rechargeOption) {
            if (!listOfOptions2.contains(option)) {
                listOfOptions2.add(option)
                mAdapter2.updateData(listOfOptions2)
            }
        }
    }

    /**
     * initBinding stores the inflated binding in the holder for later binding reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentChooseRechargeCardMethodNewBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Uses the activity-scoped view model, so the disclaimer request is shared with the host
        // activity rather than this screen's view model.
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.RECHARGE_EVENT)

        // Adapters are attached before any option is added, so each later updateData refreshes an
        // attached list.
        binding?.actions?.setAdapter(mAdapter)
        binding?.actions2?.setAdapter(mAdapter2)

        // Business flavor hides both titles and the second list, and lists bank transfer and cash
        // directly, with its own cash label.
        if (isBusinessFlavor()) {
            binding?.actionTitle1?.visibility = View.GONE
            binding?.actionTitle2?.visibility = View.GONE
            binding?.actions2?.visibility = View.GONE

            addOptionToList(
                RechargeOption(
                    RechargeType.BANK_ACCOUNT,
                    getString(R.string.ricarica_hype_tramite_una_bonifico),
                    getHypeDrawable(R.drawable.e_icon_bonifico, R.attr.spyroIcon, requireContext())
                ),
                RechargeOption(
                    RechargeType.IN_CASSA,
                    getString(R.string.ricarica_hype_in_contanti),
                    getHypeDrawable(R.drawable.icon_ricarica_in_contanti, R.attr.spyroIcon, requireContext())
                )
            )
        } else {
            // Other flavors start with card, bank transfer and salary; cash and recurrent are
            // appended later by the observers.
            addOptionToList(
                RechargeOption(
                    RechargeType.CARD,
                    getString(R.string.con_altra_carta),
                    getHypeDrawable(R.drawable.icon_card, R.attr.spyroIcon, requireContext())
                ),
                RechargeOption(
                    RechargeType.BANK_ACCOUNT,
                    getString(R.string.ricarica_hype_tramite_una_bonifico),
                    getHypeDrawable(R.drawable.e_icon_bonifico, R.attr.spyroIcon, requireContext())
                ),
                RechargeOption(
                    RechargeType.ADD_SALARY,
                    getString(R.string.accredita_stipendio),
                    getHypeDrawable("e926", R.attr.spyroIcon, requireContext())
                )
            )
        }

        // Observers are registered before the three checks are started.
        liveObserve()
        viewModel.checkCashDeposit()
        viewModel.checkRechargeCard()
        viewModel.checkRecurrentRechargeAvailability()
    }

    private fun liveObserve() {
        viewModel.availabilityCashDeposit.observe(viewLifecycleOwner) { availability ->
            if (availability && !isBusinessFlavor()) {
                // Adds the cash option only when availability is true and the business flavor has
                // not already listed it. A later false emission does not remove an option that was
                // already added.
                addOptionToList(
                    RechargeOption(
                        RechargeType.IN_CASSA,
                        getString(R.string.ricarica_hype_tramite_in_cassa),
                        getHypeDrawable(R.drawable.icon_ricarica_in_contanti, R.attr.spyroIcon, requireContext())
                    )
                )
            }
        }

        // Only records the flag for the CARD click branches; the list itself is unchanged.
        viewModel.availabilityRechargeCard.observe(viewLifecycleOwner) { availability ->
            isNew3dCardRechargPossible = availability
        }

        // One emission drives both the CARD branch choice and the second list. True adds the
        // RECURRENT entry once, guarded by contains; false hides only the title.
        viewModel.availabilityRecurrentRecharge.observe(viewLifecycleOwner) { availability ->
            isRecurrentRechargePossible = availability
            if (availability) {
                addOptionToList2(
                    RechargeOption(
                        RechargeType.RECURRENT,
                        getString(R.string.gestisci_ricorrenze),
                        getHypeDrawable(R.drawable.icon_periodico, R.attr.spyroIcon, requireContext())
                    )
                )
            } else {
                // Only the title is hidden; actions2 keeps its visibility and any entry already
                // added.
                binding?.actionTitle2?.visibility = View.GONE
            }
        }
    }

    /**
     * Sends a tracking event tagged with the recharge page as point of engagement, then opens
     * credit boost through a deep link.
     */
    internal fun openCreditBoostActivity() {
        val param = hashMapOf<String, String>(
            Pair("point_of_engagement", "RECHARGE_PAGE")
        )
        // Example: creditboostType COMPLETE sends USE_CREDIT_BOOST; null or any other status sends
        // DISCOVER_CREDIT_BOOST.
        HypeMixPanel.track(if (creditboostType == EnumCBStatusV2.COMPLETE) "USE_CREDIT_BOOST" else "DISCOVER_CREDIT_BOOST", param)

        // Navigates by deep link URI, so the destination is resolved from the navigation graph's
        // deep links, not from a destination id.
        findNavController().navigate(
            Uri.parse("android-app:/it.hype.app/creditBoostFragment/actionKey={smulator_action_recharge}")
        )
    }
}
