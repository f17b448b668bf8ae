/*
 * Builds the navigation actions that leave the additional-options list, one to an info screen and
 * one to the quote recap. Callers use the two companion factories, which hide private data classes
 * behind the `NavDirections` interface. Each class packs its fields into a new `Bundle` every time
 * `arguments` is read. The `type` enum goes in as `Parcelable` or `Serializable`, depending on
 * which interface its class implements.
 */
package it.hype.app.mvp.insurance.auto.additional

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.TypeRecap
import it.hype.core.model.vo.insurance.auto.Typeinfo
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ListOfAdditionalDirections private constructor() {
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
                // The check runs on the declared class, not on the instance, and `Parcelable` wins
                // when both apply; if neither applies, the exception is thrown only when
                // `arguments` is read, not when the directions object is built.
                if (Parcelable::class.java.isAssignableFrom(Typeinfo::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Typeinfo::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(Typeinfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
                // Unlike the info action, a `TypeRecap` that is neither `Parcelable` nor
                // `Serializable` is simply left out of the bundle instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(TypeRecap::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TypeRecap::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                // A null `quoteId` is still written, so the key is present with a null value.
                result.putString("quoteId", this.quoteId)
                return result
            }
    }

    companion object {
        fun toInfoFragment(
            codeGuarantee: String,
            codeOption: Int,
            type: Typeinfo
        ): NavDirections = ToInfoFragment(codeGuarantee, codeOption, type)

        /**
         * Both arguments default, so calling with no arguments opens the recap as `PREVENTIVE`
         * with no quote id.
         */
        fun toRecapPreventivo(type: TypeRecap = TypeRecap.PREVENTIVE, quoteId: String? = null):
            NavDirections = ToRecapPreventivo(type, quoteId)
    }
}
