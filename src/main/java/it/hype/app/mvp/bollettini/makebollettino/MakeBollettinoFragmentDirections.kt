/*
 * Builds the navigation action that leads from the bollettino-making screen to the result screen.
 * Callers use only the companion factory, which returns a NavDirections backed by a private data
 * class holding the result type, the bollettino type, an optional body and an optional bollettino.
 * The navigation component reads actionId and arguments from that object to perform the move.
 */
package it.hype.app.mvp.bollettini.makebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

class MakeBollettinoFragmentDirections private constructor() {

    /**
     * Being a data class, two instances with equal values compare equal.
     */
    private data class ToBollettiniResultFragment(
        val type: ResultType,
        val bollettinoType: BollettinoType,
        val body: String? = null,
        val bollettino: Bollettino? = null
    ) : NavDirections {
        override val actionId = R.id.to_bollettiniResultFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable takes precedence here too, matching the order used for the other
                // keys.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type)
                } else {
                    throw UnsupportedOperationException(
                        ResultType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    result.putParcelable("bollettinoType", this.bollettinoType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    result.putSerializable("bollettinoType", this.bollettinoType)
                } else {
                    throw UnsupportedOperationException(
                        BollettinoType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // body is written even when null, so the key is always present in the Bundle.
                result.putString("body", this.body)

                // If Bollettino implements neither interface, this key is left out rather than
                // rejected.
                if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    result.putParcelable("bollettino", this.bollettino as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    result.putSerializable("bollettino", this.bollettino as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The defaults let callers pass only the two required types, for example a result with no
         * body and no bollettino.
         */
        @Suppress("FunctionNaming")
        fun toBollettiniResultFragment(
            type: ResultType,
            bollettinoType: BollettinoType,
            body: String? = null,
            bollettino: Bollettino? = null
        ): NavDirections = ToBollettiniResultFragment(type, bollettinoType, body, bollettino)
    }
}
