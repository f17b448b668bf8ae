/*
 * Holds what the wolf card bottom sheet shows: its type, the card graphic, an optional shipping
 * price and an optional partly masked PAN. @Parcelize makes it Parcelable, which lets
 * WolfCardBottomSheetArgs place it in a Bundle.
 */
package it.hype.app.ui.wolf.card

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.core.model.vo.nuovostartcard.CardGraphicType
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.wolf.WolfCardBottomSheetType
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class WolfCardBottomSheetData(
    val type: WolfCardBottomSheetType,
    val cardGraphic: CardGraphicType,
    val shippingPrice: CardNuovoStartShippingPrice?,
    val panPartiallyMasked: String?
) : Parcelable {

    /**
     * Because && binds tighter than ||, each type is tied to its own field. For example,
     * USER_NOT_PAID with a null shippingPrice, or USER_NOT_PAID_FREE_CARD with a null
     * panPartiallyMasked, throws at construction, while other types accept both as null.
     */
    init {
        if (
            type == WolfCardBottomSheetType.USER_NOT_PAID && shippingPrice == null ||
            type == WolfCardBottomSheetType.USER_NOT_PAID_FREE_CARD && panPartiallyMasked == null
        ) throw IllegalArgumentException()
    }
}
