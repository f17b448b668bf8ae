/*
 * Holds the five values passed to a navigation destination and converts them to and from a Bundle
 * or a SavedStateHandle under the fixed keys "type", "title", "body", "buttonText" and
 * "fromRename", so the writers and readers must keep those keys in step. On read, type, title,
 * body and buttonText must be present and non-null or an IllegalArgumentException is thrown, while
 * fromRename falls back to false when absent. The storage route for type depends on whether
 * ResultType implements Parcelable or Serializable; if it implements neither, every conversion
 * method throws UnsupportedOperationException.
 */
package it.hype.app.ui.mmh

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Being a data class, two instances with the same five values compare equal, and fromRename
 * defaults to false here just as the readers default it when its key is absent.
 */
data class MmhResultArgs(
    val type: ResultType,
    val title: String,
    val body: String,
    val buttonText: String,
    val fromRename: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made against the declared class ResultType, not the runtime value, so the
        // same branch is taken on every call; Parcelable is tested first, so a type implementing
        // both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", type as Serializable)
        } else {
            // The exception is thrown before any other key is written, so a partly filled Bundle
            // is never returned.
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("buttonText", this.buttonText)
        // fromRename is always written, even when false, so fromBundle reading this output never
        // needs its default.
        result.putBoolean("fromRename", this.fromRename)
        return result
    }

    /**
     * Uses the same keys and the same type check as toBundle, so fromSavedStateHandle can read
     * back exactly what this produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["title"] = this.title
        result["body"] = this.body
        result["buttonText"] = this.buttonText
        result["fromRename"] = this.fromRename
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MmhResultArgs {
            // Setting the class loader first lets a Parcelable stored under "type" be rebuilt with
            // this app's classes when the bundle is unmarshalled.
            bundle.classLoader = MmhResultArgs::class.java.classLoader
            val __type : ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // bundle.get returns the value whichever way it was stored, and the cast to
                    // ResultType? throws ClassCastException if the key holds some other kind of
                    // object.
                    __type = bundle.get("type") as ResultType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key present with a null value fail with different messages,
                // which tells the caller which of the two happened.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            val __fromRename : Boolean
            if (bundle.containsKey("fromRename")) {
                // getBoolean is called only after containsKey succeeds, so an absent key gives
                // false from the else branch below rather than from getBoolean's own default.
                __fromRename = bundle.getBoolean("fromRename")
            } else {
                __fromRename = false
            }
            return MmhResultArgs(__type, __title, __body, __buttonText, __fromRename)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MmhResultArgs {
            val __type : ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // The generic get is inferred as ResultType? from the declared variable, and
                    // no class loader is set on this path.
                    __type = savedStateHandle["type"]
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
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
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle["body"]
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle["buttonText"]
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, this is declared nullable because a SavedStateHandle can hold an
            // explicit null: a present key set to null throws, while an absent key yields false.
            val __fromRename : Boolean?
            if (savedStateHandle.contains("fromRename")) {
                __fromRename = savedStateHandle["fromRename"]
                if (__fromRename == null) {
                    throw IllegalArgumentException("Argument \"fromRename\" of type boolean does not support null values")
                }
            } else {
                __fromRename = false
            }
            // By this point the four required values have passed their null checks, so Kotlin
            // smart-casts them to non-null types for the constructor.
            return MmhResultArgs(__type, __title, __body, __buttonText, __fromRename)
        }
    }
}
