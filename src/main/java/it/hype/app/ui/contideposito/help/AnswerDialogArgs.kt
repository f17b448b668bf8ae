/*
 * Holds the one required `Faq` argument and moves it to and from a `Bundle` or `SavedStateHandle`
 * under the key "faq". The writers pick Parcelable or Serializable storage by checking `Faq`'s
 * class at runtime, and the readers accept either form and cast it back to `Faq`. The readers
 * throw `IllegalArgumentException` when the key is absent or maps to null. Every method throws
 * `UnsupportedOperationException` when `Faq` implements neither interface, so reads and writes
 * have to agree on the key.
 */
package it.hype.app.ui.contideposito.help

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.contideposito.Faq
import java.io.Serializable

data class AnswerDialogArgs(
    val faq: Faq
) : NavArgs {
    fun toBundle() = Bundle().apply {
        when {
            // Parcelable is checked first, so a `Faq` that implements both interfaces is stored as
            // Parcelable.
            Parcelable::class.java.isAssignableFrom(Faq::class.java) -> {
                putParcelable("faq", this@AnswerDialogArgs.faq as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(Faq::class.java) -> {
                putSerializable("faq", this@AnswerDialogArgs.faq as Serializable)
            }

            else -> throw UnsupportedOperationException(
                Faq::class.java.name + " must implement Parcelable or Serializable or " +
                        "must be an Enum."
            )
        }
    }

    /**
     * Uses the same type choice as `toBundle`, but both branches store through the one untyped
     * `set` call.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(Faq::class.java) -> {
                set("faq", this@AnswerDialogArgs.faq as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(Faq::class.java) -> {
                set("faq", this@AnswerDialogArgs.faq as Serializable)
            }

            else -> throw UnsupportedOperationException(
                Faq::class.java.name + " must implement Parcelable or Serializable or " +
                        "must be an Enum."
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnswerDialogArgs {
            // The class loader is set so that `Faq`'s class can be found when the bundle's
            // contents are unparcelled.
            bundle.classLoader = AnswerDialogArgs::class.java.classLoader
            val __faq : Faq?
            if (bundle.containsKey("faq")) {
                if (Parcelable::class.java.isAssignableFrom(Faq::class.java) ||
                        Serializable::class.java.isAssignableFrom(Faq::class.java)) {
                    // `get` returns an untyped value, so this one cast covers both the Parcelable
                    // and the Serializable form.
                    __faq = bundle.get("faq") as Faq?
                    if (__faq == null) {
                        throw IllegalArgumentException("Argument \"faq\" is marked as " +
                                "non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Faq::class.java.name + " must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key mapped to null throw separately, so their messages tell
                // the two cases apart.
                throw IllegalArgumentException("Required argument \"faq\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return AnswerDialogArgs(__faq)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnswerDialogArgs {
            val __faq : Faq?
            if (savedStateHandle.contains("faq")) {
                if (Parcelable::class.java.isAssignableFrom(Faq::class.java) ||
                        Serializable::class.java.isAssignableFrom(Faq::class.java)) {
                    // The value's type is taken from `__faq`'s declaration, and no type check is
                    // made here.
                    __faq = savedStateHandle["faq"]
                    if (__faq == null) {
                        throw IllegalArgumentException("Argument \"faq\" is marked as " +
                                "non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Faq::class.java.name + " must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"faq\" is missing and does" +
                        " not have an android:defaultValue")
            }
            // `__faq` cannot be null at this point, because each null or missing case above has
            // already thrown.
            return AnswerDialogArgs(__faq)
        }
    }
}
