/*
 * Bundles the card request type with optional upselling and shipping price data, and is Parcelable
 * so it can travel inside the screen's arguments; inconsistent combinations fail at construction.
 */
package it.hype.app.ui.nuovostartcard.requestCardNuovoStart

import android.os.Parcelable
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.wolf.WolfUpsellingType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestCardNuovoStartFragmentExtraArgs(
    val requestCardType: RequestCardType,
    val wolfUpsellingType: WolfUpsellingType? = null,
    val cardNuovoStartShippingPrice: CardNuovoStartShippingPrice? = null
) : Parcelable {
    init {
        if (requestCardType == RequestCardType.WOLF_UPSELLING) {
            // WOLF_UPSELLING needs both optional values, while every other type leaves them
            // optional; require throws IllegalArgumentException with a message like "With
            // WOLF_UPSELLING as RequestCardType, …".
            require(wolfUpsellingType != null && cardNuovoStartShippingPrice != null) {
                val message = buildString {
                    append("With ")
                    append(requestCardType)
                    append(" as RequestCardType, WolfUpsellingType and CardNuovoStartShippingPrice arguments cannot be null")
                }
                message
            }
        }
    }
}
