/*
 * Holds the investment result screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys type, title, description and buttonText. The type key is
 * required. Each string falls back to the text '' when its key is absent, but a key that is
 * present with a null value is rejected. ResultType is stored as Parcelable or as Serializable,
 * depending on which one the class implements.
 */
package it.hype.app.ui.investments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

data class InvestmentResultArgs(
    val type: ResultType,
    val title: String = "''",
    val description: String = "''",
    val buttonText: String = "''",
) : NavArgs {

    /**
     * The branch is chosen from the ResultType class, not the instance, so every call takes the
     * same path. Parcelable is checked first and wins if the class implements both. A Kotlin enum
     * class is always Serializable, so it would take the putSerializable branch.
     */
    fun toBundle(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            putParcelable("type", this@InvestmentResultArgs.type as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                putSerializable("type", this@InvestmentResultArgs.type as Serializable)
            } else {
                // This is reached only when ResultType implements neither interface. In that case
                // every call throws before any key is written.
                throw UnsupportedOperationException(
                    ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
        // All three strings are written unconditionally, so fromBundle finds each key present and
        // never uses its fallback for a bundle built here.
        putString("title", this@InvestmentResultArgs.title)
        putString("description", this@InvestmentResultArgs.description)
        putString("buttonText", this@InvestmentResultArgs.buttonText)
    }

    /**
     * Uses the same keys and the same branch order as toBundle, so fromSavedStateHandle can read
     * back what is written here.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            this["type"] = this@InvestmentResultArgs.type as Parcelable
        } else {
            if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                this["type"] = this@InvestmentResultArgs.type as Serializable
            } else {
                throw UnsupportedOperationException(
                    ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
        this["title"] = title
        this["description"] = description
        this["buttonText"] = buttonText
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvestmentResultArgs {
            // Sets the bundle's class loader before any read, so a Parcelable or Serializable type
            // value can be unmarshalled with the app's classes.
            bundle.classLoader = InvestmentResultArgs::class.java.classLoader
            val __type: ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        ResultType::class.java,
                    )
                ) {
                    // The value is cast to ResultType?. A value of another class fails with
                    // ClassCastException rather than IllegalArgumentException.
                    __type = bundle.get("type") as ResultType?
                } else {
                    throw UnsupportedOperationException(
                        ResultType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A present key holding null is rejected just like a missing key, so type is never
                // null afterwards.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title: String
            if (bundle.containsKey("title")) {
                // Example: a bundle mapping "title" to null throws here, while a bundle without
                // "title" yields ''.
                __title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                // This matches the constructor default, so a bundle holding only "type" gives ''
                // for title, description and buttonText.
                __title = "''"
            }
            val __description: String
            if (bundle.containsKey("description")) {
                __description =
                    bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                __description = "''"
            }
            val __buttonText: String
            if (bundle.containsKey("buttonText")) {
                __buttonText =
                    bundle.getString("buttonText") ?: throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
            } else {
                __buttonText = "''"
            }
            return InvestmentResultArgs(type = __type, title = __title, description = __description, buttonText = __buttonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InvestmentResultArgs {
            val __type: ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        ResultType::class.java,
                    )
                ) {
                    // The indexed get is inferred as ResultType?, and no class loader setup is
                    // needed here.
                    __type = savedStateHandle["type"]
                } else {
                    throw UnsupportedOperationException(
                        ResultType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title: String
            if (savedStateHandle.contains("title")) {
                // Same rule as the bundle path: a null under a present key throws, and an absent
                // key falls back to ''.
                __title = savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = "''"
            }
            val __description: String
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"] ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
            } else {
                __description = "''"
            }
            val __buttonText: String
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle["buttonText"] ?: throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
            } else {
                __buttonText = "''"
            }
            // Every value is either non-null or has already thrown, so the constructor gets a
            // complete set of arguments.
            return InvestmentResultArgs(
                type = __type,
                title = __title,
                description = __description,
                buttonText = __buttonText,
            )
        }
    }
}
