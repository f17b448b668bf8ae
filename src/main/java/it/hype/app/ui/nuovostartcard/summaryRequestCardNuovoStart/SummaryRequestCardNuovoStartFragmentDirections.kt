/*
 * Describes the navigation action from the summary screen to the card-shipping result screen,
 * carrying one ResultType argument. Callers get it only through the companion factory, because
 * both the outer constructor and the data class are private. The arguments getter builds a new
 * Bundle on every access, storing the type under "type".
 */
package it.hype.app.ui.nuovostartcard.summaryRequestCardNuovoStart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class SummaryRequestCardNuovoStartFragmentDirections private constructor() {
    private data class ToResultCardShipping(
        val type: ResultType
    ) : NavDirections {
        override val actionId: Int = R.id.to_resultCardShipping

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving screen must read the same "type" key. Parcelable is preferred over
                // Serializable when the class implements both.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException("${ResultType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toResultCardShipping(type: ResultType): NavDirections = ToResultCardShipping(type)
    }
}
