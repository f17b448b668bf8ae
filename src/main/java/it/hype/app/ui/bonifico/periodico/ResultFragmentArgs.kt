/*
 * Carries the result screen's navigation arguments, a required result type and an optional body
 * message, to and from a Bundle under the keys type and body_message. toBundle and fromBundle must
 * agree on these keys. The type is stored as Parcelable or Serializable, chosen by a run-time
 * reflection check on which interface ResultType implements.
 */
package it.hype.app.ui.bonifico.periodico

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import it.hype.app.util.ResultType

import java.io.Serializable

data class ResultFragmentArgs(
    val type: ResultType,
    val bodyMessage: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("body_message", this.bodyMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultFragmentArgs {
            // Setting the class loader lets the stored type be unmarshalled with the app's own
            // classes.
            bundle.classLoader = ResultFragmentArgs::class.java.classLoader
            val __type : ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = bundle.get("type") as ResultType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __bodyMessage : String?
            if (bundle.containsKey("body_message")) {
                __bodyMessage = bundle.getString("body_message")
            } else {
                __bodyMessage = null
            }
            return ResultFragmentArgs(__type, __bodyMessage)
        }
    }
}
