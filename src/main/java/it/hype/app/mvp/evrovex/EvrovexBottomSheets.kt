/*
 * Builds the bottom-sheet action menus for selling and sending bitcoin from a fragment. Each
 * function builds its rows from one shared right arrow icon and a left icon template that is
 * copied with a different drawable. It attaches the caller's click lambdas to the rows and shows
 * the sheet. It also passes showBottomSheetDialog a block that tracks an analytics event. The
 * fragment must be attached, because requireContext and getString are called throughout.
 */
package it.hype.app.mvp.evrovex

import android.view.View
import androidx.fragment.app.Fragment
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable

/**
 * Shows two rows, titled by R.string.vendi_parte and R.string.vendi_tutto, wired in that order to
 * insertAmountAction and vendiTuttoAction.
 */
fun Fragment.sellBtcBottomSheet(
    insertAmountAction: (View) -> Unit,
    vendiTuttoAction: (View) -> Unit
) {
    // A single RightView instance is reused as the right side of every row.
    val icon = RightView(
        type = HypeRow.Type.ICON,
        resource = R.drawable.ic_semi_arrowdx
    )
    // This is the left icon template: later rows copy it, keeping the circle background but
    // swapping only the drawable.
    val leftIcon = LeftView(
        drawable = getHypeDrawable(R.drawable.icon_bollettino_bianco, R.attr.spyroIcon, requireContext()),
        background = R.drawable.circle_spyro_alpha_20
    )
    HypeBottomSheet(
        context = requireContext(),
        listItem = listOf(
            BottomItem(
                title = getString(R.string.vendi_parte),
                left = leftIcon,
                right = icon,
                action = insertAmountAction
            ),
            BottomItem(
                title = getString(R.string.vendi_tutto),
                left = leftIcon.copy(
                    drawable = getHypeDrawable(R.drawable.icon_usa_tutto, R.attr.spyroIcon, requireContext())
                ),
                right = icon,
                action = vendiTuttoAction
            )
        )
    ).showBottomSheetDialog {
        HypeMixPanel.track("BITCOIN_SELL_SECTION", mapOf("modalita" to "blank"))
    }
}

/**
 * Same layout as the sell sheet, plus a third row titled by R.string.consolida that calls
 * consolida.
 */
fun Fragment.sendBtcBottomSheet(
    insertAmountAction: (View) -> Unit,
    inviaTuttoAction: (View) -> Unit,
    consolida: (View) -> Unit
) {
    // As in the sell sheet, one RightView is shared by all three rows.
    val icon = RightView(
        type = HypeRow.Type.ICON,
        resource = R.drawable.ic_semi_arrowdx
    )
    val leftIcon = LeftView(
        drawable = getHypeDrawable(R.drawable.icon_bollettino_bianco, R.attr.spyroIcon, requireContext()),
        background = R.drawable.circle_spyro_alpha_20
    )
    HypeBottomSheet(
        context = requireContext(),
        listItem = listOf(
            BottomItem(
                title = getString(R.string.inserisci_importo),
                left = leftIcon,
                right = icon,
                action = insertAmountAction
            ),
            BottomItem(
                title = getString(R.string.invia_tutto),
                left = leftIcon.copy(
                    drawable = getHypeDrawable(R.drawable.icon_usa_tutto, R.attr.spyroIcon, requireContext())
                ),
                right = icon,
                action = inviaTuttoAction
            ),
            BottomItem(
                title = getString(R.string.consolida),
                left = leftIcon.copy(
                    drawable = getHypeDrawable(R.drawable.icon_consolidamento, R.attr.spyroIcon, requireContext())
                ),
                right = icon,
                action = consolida
            )
        )
    ).showBottomSheetDialog {
        // Uses its own event name, so the send sheet is tracked apart from the sell sheet.
        HypeMixPanel.track("BITCOIN_SEND_SECTION", mapOf("modalita" to "blank"))
    }
}
