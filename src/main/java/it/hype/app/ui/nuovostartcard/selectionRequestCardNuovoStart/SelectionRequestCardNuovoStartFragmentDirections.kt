/*
 * Builds the NavDirections the fragment uses to navigate away: an action with no arguments to the
 * recharge card destination, and an action to the summary fragment that carries maskedCardPan,
 * address and shippingPrice. The private constructor leaves the companion's factory functions as
 * the only entry points. The summary direction packs its fields into a Bundle whenever arguments
 * is read, using the same Parcelable-then-Serializable choice as the args class above.
 */
package it.hype.app.ui.nuovostartcard.selectionRequestCardNuovoStart

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

@StabilityInferred(parameters = 0)
class SelectionRequestCardNuovoStartFragmentDirections private constructor() {
    /**
     * Private, so callers see this type only as the NavDirections returned by the factory.
     */
    private data class ToSummaryRequestCardNuovoStartFragment(
        public val maskedCardPan: String,
        public val address: AddressDto,
        public val shippingPrice: CardNuovoStartShippingPrice
    ) : NavDirections {
        public override val actionId: Int = R.id.to_summaryRequestCardNuovoStartFragment

        /**
         * The getter builds a new Bundle on every read. No null checks are made, because all three
         * fields are non-null types.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("maskedCardPan", this.maskedCardPan)
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    result.putParcelable("address", this.address as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    result.putSerializable("address", this.address as Serializable)
                } else {
                    throw UnsupportedOperationException(AddressDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // shippingPrice follows the same rule as address and throws
                // UnsupportedOperationException if its class is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
                    result.putParcelable("shippingPrice", this.shippingPrice as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
                    result.putSerializable("shippingPrice", this.shippingPrice as Serializable)
                } else {
                    throw UnsupportedOperationException(CardNuovoStartShippingPrice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
         */
        public fun toRechargeCard(): NavDirections = ActionOnlyNavDirections(R.id.to_recharge_card)

        /**
         * The key names "maskedCardPan" and "address" match those used by
         * SelectionRequestCardNuovoStartFragmentArgs for the same values.
         */
        public fun toSummaryRequestCardNuovoStartFragment(
            maskedCardPan: String,
            address: AddressDto,
            shippingPrice: CardNuovoStartShippingPrice
        ): NavDirections =
            ToSummaryRequestCardNuovoStartFragment(maskedCardPan, address, shippingPrice)
    }
}
