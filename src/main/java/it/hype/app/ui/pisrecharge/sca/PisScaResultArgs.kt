/*
 * Holds the four arguments of the PisScaResult screen and converts them to and from a Bundle or a
 * SavedStateHandle. Both directions use the keys "type", "title", "body" and "buttonText", so
 * writers and readers must agree on them. ResultType is stored as a Parcelable or as a
 * Serializable, depending on which interface its class implements, and that is checked at runtime.
 * The two readers reject any missing or null key with IllegalArgumentException, and every method
 * throws UnsupportedOperationException if ResultType implements neither interface.
 */
package it.hype.app.ui.pisrecharge.sca

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * All four values are non-null. navArgs() in PisScaResult builds this object through fromBundle,
 * so a bundle lacking any key makes each args access there throw.
 */
data class PisScaResultArgs(
        val type: ResultType,
        val title: String,
        val body: String,
        val buttonText: String
) : NavArgs {
    /**
     * Builds the bundle passed when navigating to the result screen, and fromBundle reverses it
     * key by key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a ResultType that implements both interfaces is written
        // with putParcelable. An enum always implements Serializable, so an enum ResultType that
        // isn't Parcelable takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only when ResultType implements neither interface; the same test in all four
            // conversions makes them fail alike.
            throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("buttonText", this.buttonText)
        return result
    }

    /**
     * Same keys and type handling as toBundle, but stored in a SavedStateHandle for code that
     * receives its arguments that way.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("title", this.title)
        result.set("body", this.body)
        result.set("buttonText", this.buttonText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PisScaResultArgs {
            // Setting the class loader before any read lets the bundle rebuild a Parcelable
            // ResultType with this app's classes.
            bundle.classLoader = PisScaResultArgs::class.java.classLoader
            val __type: ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // get returns whatever was stored under the key. A value of another type fails
                    // this cast with ClassCastException, while null passes the cast and is
                    // rejected just below.
                    __type = bundle.get("type") as ResultType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            val __title: String?
            if (bundle.containsKey("title")) {
                // getString returns null both for an explicit null and for a non-String value
                // under the key, and the check below rejects both.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __body: String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }

            val __buttonText: String?
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all four locals are non-null, so they fit the non-null constructor
            // parameters.
            return PisScaResultArgs(__type, __title, __body, __buttonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PisScaResultArgs {
            val __type: ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = savedStateHandle.get<ResultType?>("type")
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            val __title: String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __body: String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle.get<String?>("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }

            val __buttonText: String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle.get<String?>("buttonText")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }

            // Like fromBundle, this gives either a fully populated object or an exception for the
            // first bad key.
            return PisScaResultArgs(__type, __title, __body, __buttonText)
        }
    }
}
