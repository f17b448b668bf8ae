/*
 * Builds the navigation actions that leave the buy-bitcoin screen. Each factory in the companion
 * wraps its arguments in a private data class that implements NavDirections. The navigation
 * component reads actionId to pick the destination and reads arguments to get a Bundle. Each class
 * fills that Bundle under fixed string keys, which the destination must read back by the same
 * names. The classes share no state, and the private constructor leaves the companion factories as
 * the only entry point.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.compravendibitcoin.TypeOfInfoFragment
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CreatedBidWrapper
import java.io.Serializable

class CompraBitcoinFragmentDirections private constructor() {
    companion object {
        /**
         * Both wrappers default to null, so a caller passes whichever side of the trade was
         * created. A null value is still stored in the bundle under its key.
         */
        fun toConfermaCompraVendiFragment(
            createdBid: CreatedBidWrapper? = null,
            createdAsk: CreatedAskWrapper? = null
        ): NavDirections = ToConfermaCompraVendiFragment(createdBid, createdAsk)

        fun toLimitiCompraVendiFragment(
            type: TypeOfInfoFragment,
            dailyLimits: String,
            annualLimit: String,
            minimumLimit: String
        ): NavDirections = ToLimitiCompraVendiFragment(
                type,
                dailyLimits,
                annualLimit,
                minimumLimit
            )

        fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
            ToEvrovexResultFragment(bundle)
    }

    private data class ToConfermaCompraVendiFragment(
        val createdBid: CreatedBidWrapper? = null,
        val createdAsk: CreatedAskWrapper? = null
    ) : NavDirections {
        /**
         * Resource id of the navigation action. It has to exist in the navigation graph that hosts
         * this screen, or navigating fails.
         */
        override val actionId: Int = R.id.to_confermaCompraVendiFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the class at runtime, not on the instance. Parcelable is
                // preferred and Serializable is the fallback. If the class is neither, no
                // createdBid entry is written at all, whereas the other directions throw in that
                // case.
                if (Parcelable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
                    result.putParcelable("createdBid", this.createdBid as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
                    result.putSerializable("createdBid", this.createdBid as Serializable?)
                }
                // Same rule as for createdBid, applied on its own. One key can be written while
                // the other is not.
                if (Parcelable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
                    result.putParcelable("createdAsk", this.createdAsk as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
                    result.putSerializable("createdAsk", this.createdAsk as Serializable?)
                }
                return result
            }
    }

    /**
     * This direction has no defaults, so every argument must be supplied when it is built.
     */
    private data class ToLimitiCompraVendiFragment(
        val type: TypeOfInfoFragment,
        val dailyLimits: String,
        val annualLimit: String,
        val minimumLimit: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_limitiCompraVendiFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because type is required, a class that is neither Parcelable nor Serializable
                // throws. The throw happens when arguments is read at navigation time, not when
                // the direction is built. An enum takes the Serializable branch, since every Java
                // enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TypeOfInfoFragment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The three limit strings are stored as given, with no parsing or format check.
                result.putString("dailyLimits", this.dailyLimits)
                result.putString("annualLimit", this.annualLimit)
                result.putString("minimumLimit", this.minimumLimit)
                return result
            }
    }

    private data class ToEvrovexResultFragment(
        val bundle: EvrovexResultBundle
    ) : NavDirections {
        override val actionId: Int = R.id.to_evrovexResultFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as for type: reading arguments throws unless the result bundle class
                // is Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        EvrovexResultBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
