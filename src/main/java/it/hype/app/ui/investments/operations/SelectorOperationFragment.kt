/*
 * Shows the investment operation choice screen and turns each tap into session state plus a
 * navigation action. The deposit button sets the shared deposit session to manual and opens the
 * deposit screen. The withdraw button opens a bottom sheet with a partial-withdrawal item and a
 * withdraw-all item. Each item writes to the shared withdrawal session before navigating, so those
 * values are already set when the destination opens. The binding is stored in onCreateView, and
 * onViewCreated then reads it to attach listeners.
 */
package it.hype.app.ui.investments.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.FragmentTypeOperationBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.investments.DepositType
import it.hype.core.repository.investments.DepositSession
import it.hype.core.repository.investments.WithdrawalSession

class SelectorOperationFragment : Fragment(), ViewBindingHolder<FragmentTypeOperationBinding> by ViewBindingHolderImpl() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        val binding = FragmentTypeOperationBinding.inflate(inflater)
        // initBinding keeps the inflated binding in the holder delegate, which is what makes
        // `binding` readable in onViewCreated, and its result is the view this fragment displays.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener setup uses `?.`, so if the binding is absent nothing is attached and no
        // error is raised.
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        // LISTENERS
        binding?.versa?.setOnClickListener {
            // The deposit type is assigned before navigating so it is already manual when the
            // deposit screen starts; the direction uses its defaults, firstDeposit false and
            // goalLight null.
            DepositSession.depositType = DepositType.MANUAL
            findNavController().navigate(SelectorOperationFragmentDirections.toDepositFragment())
        }
        binding?.preleva?.setOnClickListener {

            // One arrow view is shared by both sheet items.
            val right = RightView(
                type = HypeRow.Type.ICON,
                resource = R.drawable.ic_semi_arrowdx
            )

            // The withdraw-all item reuses this left view through copy, replacing only the
            // drawable and keeping the circular background.
            val left = LeftView(
                drawable = getHypeDrawable(R.drawable.icon_bollettino_bianco, R.attr.spyroIcon, requireContext()),
                background = R.drawable.circle_spyro_alpha_20
            )

            // Both items send the same analytics event. The partial item sets total to false and
            // opens the amount screen. The withdraw-all item sets total to true, copies
            // amountTotal into the amount (an empty string when it is null), and goes straight to
            // the summary screen without the amount step.
            HypeBottomSheet(
                requireContext(),
                listOf(
                    BottomItem(
                        title = getString(R.string.preleva_una_parte),
                        left = left,
                        right = right,
                        action = {
                            HypeMixPanel.track("INVESTIMENTI_PRELEVA")
                            WithdrawalSession.setTotal(false)
                            findNavController().navigate(SelectorOperationFragmentDirections.toPrelevaFragment())
                        }
                    ),
                    BottomItem(
                        title = getString(R.string.preleva_tutto),
                        left = left.copy(drawable = getHypeDrawable(R.drawable.icon_usa_tutto, R.attr.spyroIcon, requireContext())),
                        right = right,
                        action = {
                            HypeMixPanel.track("INVESTIMENTI_PRELEVA")
                            WithdrawalSession.setTotal(true)
                            WithdrawalSession.setAmount(WithdrawalSession.amountTotal.orEmpty())
                            findNavController().navigate(SelectorOperationFragmentDirections.toSummaryPrelevaFragment())
                        }
                    )
                )
            ).showBottomSheetDialog()
        }

    }
}
