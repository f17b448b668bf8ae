/*
 * Builds the navigation directions for leaving the bundle list. There are three: one action with
 * no arguments, one carrying a guarantee code, an option code and an info type, and one carrying a
 * recap type and an optional quote id. Callers get them only through the companion factories. The
 * navigation controller reads actionId and then arguments, which packs the values into a new
 * Bundle under fixed keys on every read.
 */
package it.hype.app.mvp.insurance.auto.bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.TypeRecap
import it.hype.core.model.vo.insurance.auto.Typeinfo
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ListOfBundlesDirections private constructor() {
    private data class ToInfoFragment(
        val codeGuarantee: String,
        val codeOption: Int,
        val type: Typeinfo
    ) : NavDirections {
        override val actionId: Int = R.id.to_infoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("codeGuarantee", this.codeGuarantee)
                result.putInt("codeOption", this.codeOption)
                // The check is made on the class, not on the value, so every call takes the same
                // branch. Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(Typeinfo::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Typeinfo::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // If Typeinfo implements neither interface, every read of arguments throws, so
                    // navigating with this direction fails.
                    throw UnsupportedOperationException(Typeinfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToRecapPreventivo(
        val type: TypeRecap = TypeRecap.PREVENTIVE,
        val quoteId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_recapPreventivo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike ToInfoFragment, this has no throwing branch. If TypeRecap implements
                // neither interface, the "type" key is left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(TypeRecap::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TypeRecap::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                // A null quoteId is still stored under the key, not skipped.
                result.putString("quoteId", this.quoteId)
                return result
            }
    }

    companion object {
        fun toListOfAdditional(): NavDirections =
                ActionOnlyNavDirections(R.id.to_listOfAdditional)

        fun toInfoFragment(
            codeGuarantee: String,
            codeOption: Int,
            type: Typeinfo
        ): NavDirections = ToInfoFragment(
            codeGuarantee,
            codeOption,
            type
        )

        /**
         * The defaults match the class defaults, so a call with no arguments gives a PREVENTIVE
         * recap with no quote id.
         */
        fun toRecapPreventivo(
            type: TypeRecap = TypeRecap.PREVENTIVE, quoteId: String? = null
        ): NavDirections = ToRecapPreventivo(type, quoteId)
    }
}
