/*
 * Builds the navigation directions for leaving the bollettini choice screen. The companion object
 * is the only way to create them: one direction goes to the bar code screen with no arguments, and
 * the other wraps a private data class. That class packs a bill type, an optional bill and a paid
 * flag into a Bundle under the keys "type", "bill" and "alreadyPaid". A new Bundle is built on
 * each read of arguments.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

class ChooseBollettiniFragmentDirections private constructor() {
    private data class ToCompileBollettinoFragment(val type: BollettinoType, val bill: Bollettino?, val alreadyPaid: Boolean) : NavDirections {
        override val actionId = R.id.to_compileBollettinoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the Bundle put method by whether BollettinoType implements Parcelable or
                // Serializable; since Parcelable is tested first, a type implementing both is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable casts let a null bill be stored under "bill" instead of failing the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    result.putParcelable("bill", bill as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    result.putSerializable("bill", bill as Serializable?)
                }
                result.putBoolean("alreadyPaid", alreadyPaid)
                return result
            }
    }

    companion object {
        /**
         * With the defaults a caller can pass only the type, which gives a null bill and
         * alreadyPaid false.
         */
        fun toCompileBollettinoFragment(type: BollettinoType, bill: Bollettino? = null, alreadyPaid: Boolean = false): NavDirections = ToCompileBollettinoFragment(type, bill, alreadyPaid)

        fun toBarCodePaCBillFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_barCodePaCBillFragment)
    }
}
