/*
 * Holds the four navigation arguments of the result screen and converts them to and from a Bundle
 * under the keys "type", "bollettinoType", "body" and "bollettino". toBundle checks at runtime
 * whether each class implements Parcelable or Serializable and uses the matching put method.
 * fromBundle reads the same keys back. It rejects a missing or null type or bollettinoType, and
 * leaves body and bollettino null when they are absent. The key strings must stay the same in both
 * methods, or values written by one are not found by the other.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

/**
 * type and bollettinoType are required; body and bollettino default to null.
 */
data class BollettiniResultFragmentArgs(
    val type: ResultType,
    val bollettinoType: BollettinoType,
    val body: String? = null,
    val bollettino: Bollettino? = null
) :
    NavArgs {
    /**
     * Each cast is reached only after isAssignableFrom has confirmed the class implements that
     * interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putParcelable("bollettinoType", this.bollettinoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putSerializable("bollettinoType", this.bollettinoType as Serializable)
        } else {
            throw UnsupportedOperationException(
                BollettinoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null body is still written under the key, and fromBundle then reads it back as null.
        result.putString("body", this.body)
        // Unlike the two required fields, there is no throwing branch. If Bollettino implements
        // neither interface, nothing is written and fromBundle yields null.
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
            result.putParcelable("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
            result.putSerializable("bollettino", this.bollettino as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BollettiniResultFragmentArgs {
            var body: String? = null
            var bollettino: Bollettino? = null
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
            // Serializable classes.
            bundle.classLoader = BollettiniResultFragmentArgs::class.java.classLoader
            val type: ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(
                        ResultType::class.java
                    )
                ) {
                    // If a value of another class is stored under "type", this cast throws
                    // ClassCastException.
                    type = bundle["type"] as ResultType?
                    if (type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(
                    ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A required argument has no fallback value, so its absence is an error.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val bollettinoType: BollettinoType?
            if (bundle.containsKey("bollettinoType")) {
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) || Serializable::class.java.isAssignableFrom(
                        BollettinoType::class.java
                    )
                ) {
                    bollettinoType = bundle["bollettinoType"] as BollettinoType?
                    if (bollettinoType == null) {
                        throw IllegalArgumentException("Argument \"bollettinoType\" is marked as non-null but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(
                    BollettinoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                throw IllegalArgumentException("Required argument \"bollettinoType\" is missing and does not have an android:defaultValue")
            }
            // When "body" is absent, body keeps its initial null.
            if (bundle.containsKey("body")) {
                body = bundle.getString("body")
            }
            if (bundle.containsKey("bollettino")) {
                if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) || Serializable::class.java.isAssignableFrom(
                        Bollettino::class.java
                    )
                ) {
                    // No null check here: a present key holding null gives a null bollettino.
                    bollettino = bundle["bollettino"] as Bollettino?
                } else throw UnsupportedOperationException(
                    Bollettino::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // After the checks above, type and bollettinoType are known to be non-null.
            return BollettiniResultFragmentArgs(type, bollettinoType, body, bollettino)
        }
    }
}
