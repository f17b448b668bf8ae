/*
 * Holds the result screen's four navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys type, title, body and titleButton. Type, title and body are
 * required and non-null, while titleButton is optional and null by default. The writers and
 * readers must agree on these keys, so renaming one means changing all four methods. Reading
 * throws IllegalArgumentException when a required argument is missing or null, and
 * UnsupportedOperationException when ResultType is neither Parcelable nor Serializable.
 */
package it.hype.app.ui.p2p

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * Only titleButton has a default, so callers must pass type, title and body, and data class
 * equality compares all four.
 */
data class ResultP2PArgs(val type: ResultType, val title: String, val body: String, val titleButton: String? = null) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @SuppressLint("BinaryOperationInTimber")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The branch depends on ResultType's class. A Java enum is Serializable, so an enum that
        // does not implement Parcelable is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            __result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            __result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("title", this.title)
        __result.putString("body", this.body)
        // A null titleButton is still written under its key, so fromBundle finds the key and reads
        // back null.
        __result.putString("titleButton", this.titleButton)
        return __result
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @SuppressLint("BinaryOperationInTimber")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and the same type check as toBundle, so fromSavedStateHandle reads
        // back what this writes.
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            __result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            __result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result["title"] = this.title
        __result["body"] = this.body
        __result["titleButton"] = this.titleButton
        return __result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        @SuppressLint("BinaryOperationInTimber")
        fun fromBundle(bundle: Bundle): ResultP2PArgs {
            // Set before any read so that a Parcelable ResultType can be unmarshalled with this
            // app's classes.
            bundle.classLoader = ResultP2PArgs::class.java.classLoader
            val __type : ResultType
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // A present key holding null fails the same way as a missing one. A value of
                    // another class fails the cast with ClassCastException.
                    __type = bundle.get("type") as ResultType?
                            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString gives null for a value that is not a String, so that case also ends in
                // the exception below.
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
            val __titleButton : String?
            if (bundle.containsKey("titleButton")) {
                // Optional, so a present null and an absent key both give null, with no check.
                __titleButton = bundle.getString("titleButton")
            } else {
                __titleButton = null
            }
            // The throws above leave title and body non-null here, so they smart-cast to String.
            return ResultP2PArgs(__type, __title, __body, __titleButton)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        @SuppressLint("BinaryOperationInTimber")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultP2PArgs {
            // Mirrors fromBundle key by key and throws the same exceptions, but sets no class
            // loader.
            val __type : ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = savedStateHandle.get<ResultType?>("type")
                            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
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
            val __titleButton : String?
            if (savedStateHandle.contains("titleButton")) {
                // As in fromBundle, an absent key or a stored null gives null.
                __titleButton = savedStateHandle["titleButton"]
            } else {
                __titleButton = null
            }
            // For example, a handle with type, title and body but no titleButton yields
            // ResultP2PArgs(type, title, body, null).
            return ResultP2PArgs(__type, __title, __body, __titleButton)
        }
    }
}
