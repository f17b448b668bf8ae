/*
 * Builds the navigation action from the make-bollettino screen to the result screen, carrying a
 * result type, the bollettino type, an optional body text and an optional bollettino as arguments.
 * The companion factory is the only way in, because both the outer constructor and the action
 * class are private. The NavDirections it returns pairs a fixed action id with a Bundle that is
 * built anew on each read of arguments.
 */
package it.hype.app.ui.bollettini.makebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

class MakeBollettinoFragmentDirections private constructor() {
    companion object {
        fun toBollettiniResultFragment(
            type: ResultType,
            bollettinoType: BollettinoType,
            body: String? = null,
            bollettino: Bollettino? = null
        ): NavDirections = ToBollettiniResultFragment(type, bollettinoType, body, bollettino)
    }

    /**
     * As a data class, two actions holding the same four values are equal.
     */
    private data class ToBollettiniResultFragment(
        val type: ResultType,
        val bollettinoType: BollettinoType,
        val body: String? = null,
        val bollettino: Bollettino? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_bollettiniResultFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Here the key "type" holds the ResultType, and the BollettinoType goes under
                // "bollettinoType", so the result screen must read them under exactly these keys.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    result.putParcelable("bollettinoType", this.bollettinoType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    result.putSerializable("bollettinoType", this.bollettinoType as Serializable)
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // putString stores a null body as a null entry, so the "body" key is always
                // present.
                result.putString("body", this.body)
                if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    result.putParcelable("bollettino", this.bollettino as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
                    result.putSerializable("bollettino", this.bollettino as Serializable?)
                }
                // Each read of arguments returns a fresh Bundle, so changes a caller makes to it
                // do not carry over to later reads.
                return result
            }
    }
}
