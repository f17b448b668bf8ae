/*
 * Carries the result screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. The two writers store each field under its property
 * name, and the two readers read them back. The readers require type and fill defaults for any
 * other key that is absent. The two enum-like fields are stored as Parcelable or Serializable,
 * depending on which interface their class implements, as checked by reflection at run time. A key
 * that is present but holds null makes the readers throw IllegalArgumentException, while an absent
 * key gets its default.
 */
package it.hype.app.ui.contideposito

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * These defaults match the fallbacks used by fromBundle and fromSavedStateHandle, so an instance
 * built in code and one read from input that lacks those keys agree.
 */
data class ContiResultArgs(
    val type: ResultType,
    val title: String = "''",
    val description: String = "''",
    val buttonText: String = "''",
    val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
    val showLogo: Boolean = false
) : NavArgs {

    /**
     * The warning is suppressed because the compiler cannot see that the reflection check has
     * already chosen the interface ResultType actually implements, which guards each cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable. If ResultType is an enum, which is Serializable, the second branch runs.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Because type is required, failing to store it is an error rather than a silent
            // omission.
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("buttonText", this.buttonText)
        // Unlike type, this check has no throwing else. If NavigationType implemented neither
        // interface, the key would be left out, and fromBundle would then fall back to
        // SIMPLE_BACK.
        if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
            result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
            result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        result.putBoolean("showLogo", this.showLogo)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle and fromBundle accept the same
     * layout.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("title", this.title)
        result.set("description", this.description)
        result.set("buttonText", this.buttonText)
        if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
            result.set("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
            result.set("navigationType", this.navigationType as Serializable)
        }
        result.set("showLogo", this.showLogo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContiResultArgs {
            // Setting the class loader before any read lets the Bundle unparcel custom Parcelable
            // values using this app's classes.
            bundle.classLoader = ContiResultArgs::class.java.classLoader
            val __type : ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // bundle.get returns Any?, so the cast recovers the type. A value of another
                    // class under this key throws ClassCastException here.
                    __type = bundle.get("type") as ResultType?
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with null is rejected here, and a missing key is rejected
                // below. Both cases end in IllegalArgumentException.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            if (bundle.containsKey("title")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, so either case throws.
                __title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                // For example, a bundle holding only type yields title, description and buttonText
                // of two apostrophes each, navigationType SIMPLE_BACK and showLogo false.
                __title = "''"
            }
            val __description : String
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description") ?:
                        throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                __description = "''"
            }
            val __buttonText : String
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText") ?:
                        throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
            } else {
                __buttonText = "''"
            }
            val __navigationType : NavigationType?
            if (bundle.containsKey("navigationType")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    __navigationType = bundle.get("navigationType") as NavigationType?
                } else {
                    throw UnsupportedOperationException(NavigationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigationType == null) {
                    throw IllegalArgumentException("Argument \"navigationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Same fallback as the constructor default, so a missing key and an omitted
                // argument behave alike.
                __navigationType = NavigationType.SIMPLE_BACK
            }
            val __showLogo : Boolean
            if (bundle.containsKey("showLogo")) {
                // getBoolean returns false when the stored value is not a Boolean, so a wrong type
                // here does not throw.
                __showLogo = bundle.getBoolean("showLogo")
            } else {
                __showLogo = false
            }
            // By this point every required check has passed, and each optional field holds either
            // its stored value or its default.
            return ContiResultArgs(__type, __title, __description, __buttonText, __navigationType, __showLogo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContiResultArgs {
            val __type : ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = savedStateHandle.get<ResultType?>("type")
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = "''"
            }
            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                __description = "''"
            }
            val __buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle["buttonText"]
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
                }
            } else {
                __buttonText = "''"
            }
            val __navigationType : NavigationType?
            if (savedStateHandle.contains("navigationType")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    __navigationType = savedStateHandle.get<NavigationType?>("navigationType")
                } else {
                    throw UnsupportedOperationException(NavigationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigationType == null) {
                    throw IllegalArgumentException("Argument \"navigationType\" is marked as non-null but was passed a null value")
                }
            } else {
                __navigationType = NavigationType.SIMPLE_BACK
            }
            val __showLogo : Boolean?
            if (savedStateHandle.contains("showLogo")) {
                __showLogo = savedStateHandle["showLogo"]
                if (__showLogo == null) {
                    // Unlike fromBundle, where getBoolean cannot yield null, a stored null for
                    // showLogo throws here.
                    throw IllegalArgumentException("Argument \"showLogo\" of type boolean does not support null values")
                }
            } else {
                __showLogo = false
            }
            // Each nullable local is non-null here because every null branch threw. That lets them
            // smart-cast to the non-null constructor parameters.
            return ContiResultArgs(__type, __title, __description, __buttonText, __navigationType, __showLogo)
        }
    }
}
