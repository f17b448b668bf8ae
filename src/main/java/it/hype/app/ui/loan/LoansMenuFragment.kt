/*
 * Shows a list of loan-related menu rows fed by a view model and sends each tap to a destination
 * chosen by the row's type. The fragment forwards the view model's loading flag to the
 * activity-level loader and pushes each new row list into a lazily built adapter. The adapter
 * binds every MenuRowItem through setupRowItem, which picks a background by position and fills in
 * the title, optional subtitle and banner, and icon. setupRowItem also sets a tap action that logs
 * an analytics event and navigates.
 */
package it.hype.app.ui.loan

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentLoansMenuBinding
import it.hype.app.databinding.MenuListTypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.MenuActionType
import it.hype.app.util.MenuRowEntity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode

class LoansMenuFragment : Fragment(), ViewBindingHolder<FragmentLoansMenuBinding>
    by ViewBindingHolderImpl<FragmentLoansMenuBinding>() {

    internal val loanViewModel: LoansViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Sent as event properties with the LOANS_V2, LOANS_YOUNITED and MUTUI taps, but not with
     * CREDIT_BOOST.
     */
    internal val ops = mapOf("point_of_engagement" to "CREDITO")

    /**
     * Hands the inflated binding and this fragment to initBinding, and its result becomes the
     * fragment's root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(FragmentLoansMenuBinding.inflate(inflater),this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        observeViewModel()

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Because binding is nullable, a null binding silently skips the toolbar listener and the
        // adapter.
        binding?.list?.adapter = adapter
    }

    /**
     * Built once on first use, whether by the row observer or by the list attachment. isLast takes
     * the size of the view model's current list, or 0 when that list is null.
     */
    private val adapter by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(
                R.layout.menu_list_type_row,
                MenuRowEntity.MenuRowItem::class.java
            ) { item, injector ->
                setupRowItem(
                    item as MenuRowEntity.MenuRowItem,
                    MenuListTypeRowBinding.bind(injector.holder.itemView).element,
                    injector.isFirst(),
                    injector.isLast((loanViewModel.liveLoanRowEntities.value as List<MenuRowEntity<MenuActionType>>?)?.size ?: 0)
                )
            }

    }

    /**
     * Called before the adapter is attached, so an already-held row list may reach the adapter
     * first and create it.
     */
    private fun observeViewModel() {
        loanViewModel.liveLoading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        loanViewModel.liveLoanRowEntities.observe(viewLifecycleOwner) {
            adapter.updateData(it)
        }
    }

    internal fun setupRowItem(
        item: MenuRowEntity.MenuRowItem,
        row: HypeRow,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // isFirst is checked before isLast, so in a one-row list that row gets the top background.
        if (isFirst) {
            row.setBackgroundResource(R.drawable.background_top_movimenti)
        } else if (isLast) {
            row.setBackgroundResource(R.drawable.background_bottom_movimenti)
        } else {
            row.setBackgroundResource(R.drawable.white_no_rounded)
        }
        row.title = item.title

        // An empty subtitle leaves the row's subtitle as it was.
        if (item.subtitle.isNotEmpty()) {
            row.subtitle = item.subtitle
            row.subtitleHasMultipleLines()
        }

        // The banner is shown only when it has both a title and a color
        if (item.bottomBanner?.let { banner ->
                banner.title?.let { title ->
                    banner.color?.let { bannerColor ->
                        row.bottomBanner(
                            getImageFromCode(banner.icon)?.let { image ->
                                image.getHypeDrawable(
                                    bannerColor
                                )
                            },
                            title,
                            bannerColor
                        )
                    }
                }
            } == null) {
            // The chain yields null when the banner, its title or its color is null, and then the
            // banner is hidden. A null icon does not hide it: the banner is still shown with a
            // null drawable.
            row.hideBottomBanner()
        }

        // The icon is tinted white and drawn over a white circle tinted with the item's background
        // color.
        row.left(
            drawable = item.icon.getHypeDrawable(R.color.white),
            null,
            null,
            null,
            R.drawable.circle_white.getHypeDrawable(item.backgroundColor)
        )

        // A new lambda is set on every bind, capturing that bind's item.
        row.action = {
            when (item.type) {
                LoanActionType.LOANS_V2 -> {
                    HypeMixPanel.track("GO_TO_PRESTITO_PERSONALE", ops)
                    findNavController().navigate(
                        LoansMenuFragmentDirections.actionLoansMenuFragmentToPersonalLoanFragment()
                    )
                }

                // Navigates by deep-link URI instead of a generated direction. It pops the back
                // stack up to and including creditBoostFragment.
                LoanActionType.LOANS_YOUNITED -> {
                    HypeMixPanel.track("GO_TO_PRESTITO_PERSONALE", ops)
                    val uri =
                        Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/personalLoans")
                    val options: NavOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.creditBoostFragment, inclusive = true)
                        .build()
                    findNavController().navigate(uri, options)
                }

                LoanActionType.CREDIT_BOOST -> {
                    HypeMixPanel.track("CREDIT_BOOST_SECTION")
                    // Passes "position_keeping_action" as the destination's argument.
                    findNavController().navigate(
                        LoansMenuFragmentDirections.actionLoansMenuFragmentToCreditBoostFragment("position_keeping_action")
                    )
                }

                LoanActionType.MUTUI -> {
                    HypeMixPanel.track("GO_TO_MUTUI", ops)
                    findNavController().navigate(
                        LoansMenuFragmentDirections.actionLoansMenuFragmentToLoanMutuiFragment()
                    )
                }

                else -> {}
            }
        }
    }
}
