/*
 * Shows the user's investment funds and routes each fund tap to one of three places: the deposit
 * bottom sheet when a goal was passed in, a fund detail page, or the deposit type selector. The
 * view model loads the list, loading state, errors, disclaimer and promo banner, and this fragment
 * observes each of them with the view lifecycle. The shared DepositSession, WithdrawalSession and
 * EditFundSession objects carry the chosen fund's data to the screens navigated to. DepositSession
 * is cleared at the start of view setup, so nothing from an earlier deposit carries over.
 */
package it.hype.app.ui.investments.listfounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.databinding.FragmentListsfoundsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.repository.investments.DepositSession
import it.hype.core.repository.investments.EditFundSession
import it.hype.core.repository.investments.WithdrawalSession

/**
 * Screen that displays the list of the investment funds.
 * When a goal is passed in the arguments, choosing a fund opens a bottom sheet
 * to deposit part or all of the goal amount.
 */
class ListFundsFragment : Fragment(), ViewBindingHolder<FragmentListsfoundsBinding> by ViewBindingHolderImpl() {

    /**
     * Source of every LiveData observed below; getList starts the load before any observer is
     * attached, and getPromoBanner is called only after a non-empty list arrives.
     */
    private val viewModel: ListFundsViewModel by viewModels()
    private val args: ListFundsFragmentArgs by navArgs()

    /**
     * Built in onViewCreated with two deposit options. It is opened only when a goal argument is
     * present.
     */
    internal var bottomSheet: HypeBottomSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(FragmentListsfoundsBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Clear the previous DepositSession */
        DepositSession.clearBody()

        /* Configure toolbar */
        binding?.hypeappbar?.run {
            // Back arrow pops this screen off the navigation stack.
            setNavigationOnClickListener { findNavController().popBackStack() }

            /* In tutti i casi tranne che per il deposito nel goal, il menu impostazioni è visibile */
            if (args.goalLight == null) {
                toolbarLayout?.menuAdHoc(R.drawable.icon_impostazioni) {
                    findNavController().navigate(ListFundsFragmentDirections.toSettingsFragment())
                }
            }
        }

        /* Launch Call */
        viewModel.getList()

        // "Invest part" opens the deposit screen with the goal. "Invest all" skips it: it writes
        // the goal id and the goal amount as text into DepositSession, then goes straight to the
        // summary with fromSaving set to true.
        bottomSheet = HypeBottomSheet(
            requireContext(),
            listItem = listOf(
                BottomItem(
                    title = requireContext().getString(R.string.investi_parte),
                    left = LeftView(
                        drawable = getHypeDrawable(
                            R.drawable.icon_bollettino_bianco,
                            R.attr.spyroIcon,
                            requireContext()
                        ),
                        background = R.drawable.circle_spyro_alpha_20
                    ),
                    action = {
                        findNavController().navigate(
                            ListFundsFragmentDirections.toDepositFragment(
                                goalLight = args.goalLight
                            )
                        )
                    }
                ),
                BottomItem(
                    title = requireContext().getString(R.string.investi_tutto),
                    left = LeftView(
                        drawable = getHypeDrawable(
                            R.drawable.icon_usa_tutto,
                            R.attr.spyroIcon,
                            requireContext()
                        ),
                        background = R.drawable.circle_spyro_alpha_20
                    ),
                    action = {
                        DepositSession.setBoxId(args.goalLight?.id.toString())
                        DepositSession.setAmount(args.goalLight?.amount.toString())

                        findNavController().navigate(
                            ListFundsFragmentDirections.toSummaryFragment(
                                fromSaving = args.goalLight != null
                            )
                        )
                    }
                ),
            )
        )

        // The continue button is shown only when no goal was passed. Its first action opens the
        // fund selector; the disclaimer observer below may replace it.
        binding?.btnProsegui?.run {
            setVisible(args.goalLight == null)
            actionBlueButton = {
                findNavController().navigate(ListFundsFragmentDirections.toSelectorFoundFragment())
            }
        }

        // Every error emission, whatever its content, shows the same generic toast.
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_generico)
        }

        // The loader is owned by MainActivity, so this fragment is expected to be hosted by that
        // activity.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            (activity as MainActivity).showLoader(isLoading)
        }

        viewModel.liveDisclaimer.observe(viewLifecycleOwner) { disclaimer ->
            val disclaimerPage = GenericDisclaimerPage.getInstance(disclaimer)
            // Once a disclaimer arrives, tapping continue shows the disclaimer page instead of
            // opening the fund selector.
            binding?.btnProsegui?.actionBlueButton = {
                disclaimerPage.show(requireActivity().supportFragmentManager)
            }
        }

        // Each fund card gets its own click action before the cards are handed to the list view.
        // For an empty list, takeIf gives null, so the cards are not set and no banner is
        // requested.
        viewModel.liveList
            .observe(viewLifecycleOwner) { listFunds ->
                listFunds
                    .takeIf { it.isNotEmpty() }
                    ?.map { fund ->
                        fund.card.setAction { id ->
                            DepositSession.setDeposit(id, fund.productName)
                            // The tapped id and product name are stored before branching, so both
                            // the bottom-sheet path and the navigation path read the same session
                            // data.
                            WithdrawalSession.setId(id)

                            val btmSheet = bottomSheet
                            // Both conditions must hold for the sheet to open. Without a goal, or
                            // before the sheet exists, the tap falls through to normal fund
                            // navigation.
                            if (args.goalLight != null && btmSheet != null) {
                                btmSheet.showBottomSheetDialog()
                            } else {
                                EditFundSession.fundType = fund.productName

                                findNavController().navigate(
                                    if (fund.showDetail) {
                                        // Opening a fund's detail records this analytics event
                                        // first. The detail page gets the INVESTMENT path and the
                                        // card's id.
                                        HypeMixPanel.track("INVESTIMENTI_DETTAGLIO_INVESTIMENTO")
                                        ListFundsFragmentDirections.toDetailFragment(
                                            path = DetailUrlsType.INVESTMENT,
                                            id = fund.card.id
                                        )
                                    } else {
                                        // Funds without showDetail go to choosing a deposit type
                                        // instead.
                                        ListFundsFragmentDirections.toSelectorTypeDepositFragment()
                                    }
                                )
                            }
                        }
                    }?.let { listFunctionality ->
                        binding!!.listFunctionality.setListFunctionalityCard(listFunctionality)
                    }

                // The banner request and its observer are tied to a non-empty list, so a user with
                // no funds never sees the banner.
                if (listFunds.isNotEmpty()) {
                    viewModel.getPromoBanner()

                    viewModel.promoBanner.observe(viewLifecycleOwner) { data ->
                        binding?.composeViewBanner?.setVisible(true)
                        // The banner is built from the received icon code, title, body and color,
                        // and is made visible before its content is set.
                        binding?.composeViewBanner?.setContent {
                            HypeRowExpanded(
                                icon = getImageFromCode(data!!.icon),
                                title = data.title!!,
                                subtitle = data.body,
                                style = data.color!!,
                                context = requireContext()
                            )
                        }
                    }
                }
            }
    }
}
