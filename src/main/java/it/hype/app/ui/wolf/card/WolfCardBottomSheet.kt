/*
 * Shows a bottom sheet about a card, filling its text, buttons and image from the navigation
 * argument's data. The sheet type picks one of three setup routines, and the card graphic picks
 * the image separately. Closing the sheet by any path records the type as seen through the view
 * model. The buttons either navigate through the parent fragment's nav controller to recharge or
 * to the physical card request flow, or close the sheet. All view access goes through the nullable
 * binding created in onCreateView.
 */
package it.hype.app.ui.wolf.card

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.BottomsheetWolfRechargeBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragmentExtraArgs
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardType
import it.hype.app.util.getVectorDrawableCompat
import it.hype.app.util.toEurFormat
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.nuovostartcard.CardGraphicType
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.wolf.WolfCardBottomSheetType
import it.hype.core.oldcore.EnumAccountType
import org.koin.core.component.KoinComponent

class WolfCardBottomSheet : BottomSheetDialogFragment(), KoinComponent,
    ViewBindingHolder<BottomsheetWolfRechargeBinding> by ViewBindingHolderImpl() {
    private val args: WolfCardBottomSheetArgs by navArgs()
    private val viewModel: WolfCardBottomSheetViewModel by viewModels()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        initBinding(BottomsheetWolfRechargeBinding.inflate(layoutInflater),this)

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, including the early dismiss() in onViewCreated when the
        // shipping price is missing, so that case is also marked as seen.
        viewModel.setWolfCardBottomSheetSeen(args.wolfCardBottomSheetData.type)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(args.wolfCardBottomSheetData) {
            // Any other type skips setup and leaves the layout's default text and buttons.
            when (type) {
                WolfCardBottomSheetType.USER_NOT_PAID_FREE_CARD -> {
                    // A null masked PAN becomes an empty string, which is passed unchanged to the
                    // physical card request flow.
                    setupFreeCardUI(panPartiallyMasked ?: "")
                }
                WolfCardBottomSheetType.USER_NOT_PAID -> {
                    // Without a shipping price the sheet closes at once instead of showing a price
                    // row with no amount.
                    this.shippingPrice?.let {
                        setupUserNotPaidUI(it)
                    } ?: dismiss()
                }
                WolfCardBottomSheetType.USER_PHYSICAL_REQUESTED -> {
                    setupRequestedCardUI()
                }

                else -> Unit
            }

            // The graphic is chosen separately from the type. Any other graphic, or a drawable
            // that fails to load, keeps the layout's image.
            when (cardGraphic) {
                CardGraphicType.NEXT_WOLF -> {
                    resources.getVectorDrawableCompat(R.drawable.carta_next_wolf)?.let {
                        binding?.imageViewCard?.setImageDrawable(it)
                    }
                }
                CardGraphicType.PREMIUM_WOLF -> {
                    resources.getVectorDrawableCompat(R.drawable.carta_premium_wolf)?.let {
                        binding?.imageViewCard?.setImageDrawable(it)
                    }
                }

                else -> Unit
            }
        }
    }

    private fun navigateToRecharge() {
        // requireParentFragment throws if the sheet has no parent fragment. Navigation uses that
        // parent's controller.
        NavHostFragment.findNavController(requireParentFragment()).navigate(WolfCardBottomSheetDirections.toRecharge())
    }
    private fun setupFreeCardUI(panMasked: String) {
        // Only PREMIUM and NEXT give a name. Any other level yields an empty string, which is
        // inserted into description 3 and the secondary button text.
        val packageName = when (AuthHelper.userLevel) {
            EnumAccountType.PREMIUM -> EnumAccountType.PREMIUM.prettyType
            EnumAccountType.NEXT -> EnumAccountType.NEXT.prettyType
            else -> ""
        }
        binding?.textViewDescription1?.text = requireContext().getString(R.string.wolf_card_free_description_1)
        binding?.textViewDescription2?.text = requireContext().getString(R.string.wolf_card_free_description_2)
        binding?.textViewDescription3?.text = requireContext().getString(R.string.wolf_card_free_description_3, packageName)
        binding?.hypeButtonPrimary?.run {
            text = requireContext().getString(R.string.wolf_card_free_cta_primary)
            setOnClickListener { navigateToRecharge() }
        }
        binding?.hypeButtonSecondary?.run {
            text = requireContext().getString(R.string.wolf_card_free_cta_secondary, packageName)
            setOnClickListener {
                NavHostFragment.findNavController(requireParentFragment()).navigate(
                    WolfCardBottomSheetDirections.toRequestPhysicalCardNavigation(
                        panMasked,
                        cardNuovoStartExtraArgs = RequestCardNuovoStartFragmentExtraArgs(RequestCardType.WOLF_FREE_CARD)
                    )
                )
            }
            // Only this case makes the secondary button visible. The other cases leave it as the
            // layout sets it.
            isVisible = true
        }
    }
    private fun setupRequestedCardUI() {
        binding?.textViewTitle?.text = requireContext().getString(R.string.wolf_card_requested_title)
        binding?.textViewDescription1?.text = requireContext().getString(R.string.wolf_card_requested_description_1)
        // This case uses only the title, one description and a primary button. The button just
        // closes the sheet, which still triggers onDismiss.
        binding?.textViewDescription2?.isGone = true
        binding?.textViewDescription3?.isGone = true
        binding?.hypeButtonPrimary?.run {
            text = requireContext().getString(R.string.wolf_card_requested_cta_primary)
            setOnClickListener { dismiss() }
        }
    }
    private fun setupUserNotPaidUI(shippingPrice: CardNuovoStartShippingPrice) {
        binding?.hypeRowPrice?.run {
            // A null price value passes a null amount to the row. The price row is made visible
            // only in the not-paid case.
            right(HypeRow.Type.AMOUNT, amount = shippingPrice.value?.toEurFormat())
            isVisible = true
        }
        binding?.textViewDescription1?.text = requireContext().getString(R.string.wolf_card_not_paid_description_1)
        binding?.textViewDescription2?.text = requireContext().getString(R.string.wolf_card_not_paid_description_2)
        binding?.textViewDescription3?.text = requireContext().getString(R.string.wolf_card_not_paid_description_3)
        binding?.hypeButtonPrimary?.run {
            text = requireContext().getString(R.string.wolf_card_not_paid_cta_primary)
            // In both the not-paid and free-card cases the title is not set, so the layout's
            // default title stays.
            setOnClickListener { navigateToRecharge() }
        }
    }
}
