/*
 * Holds the five arguments the result screen reads (outcome type, optional shop info, title, body
 * and button label) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "type", "prettyShopInfo", "title", "body" and "buttonText". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so a key renamed on one side must be renamed
 * on the other. Missing keys fall back to the constructor defaults: KO for the type and null for
 * every other field. Runtime class checks decide whether the two object fields are stored as
 * Parcelable or as Serializable.
 */
package it.hype.app.ui.p2b.esito

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import it.hype.core.model.vo.p2b.PrettyShopInfo
import java.io.Serializable

/**
 * A class that holds the navigation arguments for the [it.hype.app.ui.p2b.esito.P2BResultFragment] class.
 */
data class P2BResultFragmentArgs(
    val type: ResultType = ResultType.KO,
    val prettyShopInfo: PrettyShopInfo? = null,
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null
) : NavArgs {
    /**
     * Writes the three string keys even when their values are null, so fromBundle finds those keys
     * present and reads them back as null.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first and wins if ResultType implements both interfaces. If it
        // implements neither, "type" is not written, and fromBundle then falls back to KO.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            bundle.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            bundle.putSerializable("type", this.type as Serializable)
        }
        // The nullable casts let a null shop info be stored under its key instead of failing the
        // cast.
        if (Parcelable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
            bundle.putParcelable("prettyShopInfo", this.prettyShopInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
            bundle.putSerializable("prettyShopInfo", this.prettyShopInfo as Serializable?)
        }
        bundle.putString("title", this.title)
        bundle.putString("body", this.body)
        bundle.putString("buttonText", this.buttonText)
        return bundle
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle reads back the same names with the
     * same Parcelable-first choice.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            savedStateHandle.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            savedStateHandle.set("type", this.type as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
            savedStateHandle.set("prettyShopInfo", this.prettyShopInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
            savedStateHandle.set("prettyShopInfo", this.prettyShopInfo as Serializable?)
        }
        savedStateHandle.set("title", this.title)
        savedStateHandle.set("body", this.body)
        savedStateHandle.set("buttonText", this.buttonText)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): P2BResultFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // Parcelable classes when they are fetched below.
            bundle.classLoader = P2BResultFragmentArgs::class.java.classLoader
            val __type : ResultType
            // An absent "type" key gives KO. A key that is present but holds null throws, because
            // the type field is non-null.
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // The stored value is cast back to ResultType. A null value falls through to
                    // the elvis operator and raises IllegalArgumentException.
                    __type = bundle.get("type") as ResultType?
                            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    // This branch runs only when ResultType implements neither interface, so any
                    // bundle that carries "type" fails at once.
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __type = ResultType.KO
            }
            var __prettyShopInfo : PrettyShopInfo? = null
            // Unlike the type, the shop info may be absent or null, and either case leaves it
            // null.
            if (bundle.containsKey("prettyShopInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PrettyShopInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
                    __prettyShopInfo = bundle.get("prettyShopInfo") as PrettyShopInfo?
                } else {
                    throw UnsupportedOperationException(PrettyShopInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // For each string key, a missing key and a key stored as null both yield null, which
            // matches the constructor default.
            var __title : String? = null
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            }
            var __body : String? = null
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
            }
            var __buttonText : String? = null
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
            }
            // Arguments are passed by position, so this order must match the constructor: type,
            // shop info, title, body, button text.
            return P2BResultFragmentArgs(__type, __prettyShopInfo, __title, __body, __buttonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): P2BResultFragmentArgs {
            // Follows the same rules as fromBundle: an absent key gives KO and a present null
            // throws. No class loader is set before reading the handle.
            val __type : ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = savedStateHandle["type"]
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __type = ResultType.KO
            }
            // A present key with a null value is accepted here, just as in fromBundle.
            val __prettyShopInfo : PrettyShopInfo?
            if (savedStateHandle.contains("prettyShopInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PrettyShopInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
                    __prettyShopInfo = savedStateHandle["prettyShopInfo"]
                } else {
                    throw UnsupportedOperationException(PrettyShopInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __prettyShopInfo = null
            }
            // Each string reads null whether its key is missing or was saved as null, so absence
            // and an explicit null cannot be told apart.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            val __body : String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle["body"]
            } else {
                __body = null
            }
            val __buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle["buttonText"]
            } else {
                __buttonText = null
            }
            return P2BResultFragmentArgs(__type, __prettyShopInfo, __title, __body, __buttonText)
        }
    }
}
