/*
 * Turns a possibly null PrettyBalance into four amount rows for a bottom sheet, in a fixed order:
 * booked balance, available balance, planned payments and amount set aside for savings. Each row
 * pairs a localized title with an amount view. The list always has four items, and when the
 * receiver is null every amount is null while the titles stay.
 */
package it.hype.app.ui.dashboard.utilities

import android.content.Context
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.core.model.vo.dashboard.PrettyBalance

/**
 * Call sites can rely on list position, since the order is fixed by these add calls.
 */
fun PrettyBalance?.toBottomSheetItem(context: Context) = buildList {
    add(
        //0 - Saldo contabile
        BottomItem(
            title = context.getString(R.string.saldo_contabile),
            right = RightView(
                type = HypeRow.Type.AMOUNT,
                amount = this@toBottomSheetItem?.balance
            )
        )
    )
    add(
        //1 - Saldo disponibile
        BottomItem(
            title = context.getString(R.string.saldo_disponibile),
            right = RightView(
                type = HypeRow.Type.AMOUNT,
                amount = this@toBottomSheetItem?.spendable
            )
        )
    )
    add(
        //2 - Pagamenti programmati
        BottomItem(
            title = context.getString(R.string.pagamenti_programmati),
            right = RightView(
                type = HypeRow.Type.AMOUNT,
                amount = this@toBottomSheetItem?.plannedPayment
            )
        )
    )
    add(
        //3 - Impegnato per obbiettivi
        BottomItem(
            title = context.getString(R.string.impegnato_obiettivi),
            right = RightView(
                type = HypeRow.Type.AMOUNT,
                amount = this@toBottomSheetItem?.forSavings
            )
        )
    )
}
