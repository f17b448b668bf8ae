/*
 * Builds the navigation actions that leave the address screen. Each action is a NavDirections that
 * pairs a destination action id with a Bundle of arguments. Private data classes hold the
 * arguments and pack them into a fresh Bundle each time arguments is read, and callers reach them
 * only through the companion factory functions. toOtherInfo carries no arguments, and
 * toIdDocumentsList hands off to ProfileNavigationDirections.
 */
package it.hype.app.ui.profile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.ui.profile.DocumentEntity
import it.hype.app.util.ResultType
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

@StabilityInferred(parameters = 0)
class AddressFragmentDirections private constructor() {
    private data class ToVerify(
        val insertedAddress: AddressDto,
        val suggestedAddress: kotlin.Array<AddressDto>,
    ) : NavDirections {
        override val actionId: Int = it.hype.app.R.id.to_verify

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, so every call takes the same branch.
                // Parcelable is tried first, so a class that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    result.putParcelable("insertedAddress", this.insertedAddress as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    result.putSerializable("insertedAddress",
                            this.insertedAddress as Serializable)
                } else {
                    // Reached only if AddressDto implements neither interface, and then reading
                    // arguments throws instead of producing a Bundle.
                    throw UnsupportedOperationException(AddressDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The array goes in with putParcelableArray, so each element is treated as
                // Parcelable and there is no Serializable fallback as there is for
                // insertedAddress.
                result.putParcelableArray("suggestedAddress",
                        this.suggestedAddress as kotlin.Array<out Parcelable>)
                return result
            }
    }

    private data class ToResult(
        val type: ResultType,
        val title: String,
        val body: String,
    ) : NavDirections {
        override val actionId: Int = it.hype.app.R.id.to_result

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same rule applies as for insertedAddress. An enum is Serializable through
                // java.lang.Enum, so an enum that does not implement Parcelable takes the second
                // branch.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Title and body are stored as plain strings under their own keys next to the
                // type.
                result.putString("title", this.title)
                result.putString("body", this.body)
                return result
            }
    }

    companion object {
        /**
         * Both addresses are kept as given, and the Bundle is built only when navigation reads
         * arguments.
         */
        public fun toVerify(insertedAddress: AddressDto, suggestedAddress: kotlin.Array<AddressDto>):
                NavDirections = ToVerify(insertedAddress, suggestedAddress)

        public fun toOtherInfo(): NavDirections =
                ActionOnlyNavDirections(it.hype.app.R.id.to_otherInfo)

        public fun toResult(
            type: ResultType,
            title: String,
            body: String,
        ): NavDirections = ToResult(type, title, body)

        public fun toIdDocumentsList(idDocumentList: kotlin.Array<DocumentEntity>): NavDirections =
                ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
