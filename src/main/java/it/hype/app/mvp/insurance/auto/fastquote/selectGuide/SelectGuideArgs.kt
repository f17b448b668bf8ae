/*
 * Carries the navigation argument for the guide-selection screen, which is a required array of
 * TypeOfGuide values stored under the key "listTypeGuide". Each of the two factories reads it
 * back, one from a Bundle and one from a SavedStateHandle. Each of the two writers stores it under
 * that same key, so a value written by one side comes back through the matching reader.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectGuide

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.auto.TypeOfGuide

data class SelectGuideArgs(
    val listTypeGuide: Array<TypeOfGuide>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectGuideArgs {
            // The class loader is set before reading so that the parcelable TypeOfGuide elements
            // can be unmarshalled from the bundle.
            bundle.classLoader = SelectGuideArgs::class.java.classLoader
            if (!bundle.containsKey("listTypeGuide")) {
                throw IllegalArgumentException("Required argument \"listTypeGuide\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Each element is cast to TypeOfGuide, so an array holding another parcelable type
            // throws ClassCastException; a missing key and a null value are reported by separate
            // exceptions.
            val __listTypeGuide = bundle.getParcelableArray("listTypeGuide")
                ?.map { it as TypeOfGuide }?.toTypedArray()
            if (__listTypeGuide == null) {
                throw IllegalArgumentException("Argument \"listTypeGuide\" is marked as non-null " +
                        "but was passed a null value.")
            }
            return SelectGuideArgs(__listTypeGuide)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectGuideArgs {
            if (!savedStateHandle.contains("listTypeGuide")) {
                throw IllegalArgumentException("Required argument \"listTypeGuide\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __listTypeGuide = savedStateHandle.get<Array<Parcelable>?>("listTypeGuide")
                ?.map { it as TypeOfGuide }?.toTypedArray()
            if (__listTypeGuide == null) {
                throw IllegalArgumentException("Argument \"listTypeGuide\" is marked as non-null " +
                        "but was passed a null value")
            }
            return SelectGuideArgs(__listTypeGuide)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("listTypeGuide", this.listTypeGuide)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["listTypeGuide"] = this.listTypeGuide
        return result
    }

}
