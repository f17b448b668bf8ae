/*
 * Carries the array of Provider objects that SelectProvider receives. It stores the array under
 * the single key listProvider, either in a Bundle or in a SavedStateHandle, and reads it back the
 * same way. Both readers first check that the key exists, then cast each element back to Provider
 * and reject a null array. As a result, a successful read always yields a non-null
 * Array<Provider>.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectProvider

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.auto.Provider

data class SelectProviderArgs(
    val listProvider: Array<Provider>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("listProvider", this.listProvider)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("listProvider", this.listProvider)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectProviderArgs) return false

        // Arrays are compared by reference here
        if (listProvider != other.listProvider) return false

        return true
    }

    /**
     * The hash is built from the array contents, so two args holding equal Providers in different
     * arrays get the same hash.
     */
    override fun hashCode(): Int {
        return listProvider.contentHashCode()
    }

    override fun toString(): String {
        return "SelectProviderArgs(listProvider=${listProvider.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectProviderArgs {
            // Setting the class loader lets the Bundle unparcel Provider instances.
            bundle.classLoader = SelectProviderArgs::class.java.classLoader
            if (!bundle.containsKey("listProvider")) {
                throw IllegalArgumentException("Required argument \"listProvider\" is missing and does not have an android:defaultValue")
            }
            // getParcelableArray returns Parcelable elements, so each one is cast to Provider, and
            // any other element type throws ClassCastException. A key that is present but holds
            // null falls through to the elvis branch and throws.
            val __listProvider =
                bundle.getParcelableArray("listProvider")?.map { it as Provider}?.toTypedArray() ?: throw IllegalArgumentException("Argument \"listProvider\" is marked as non-null but was passed a null value.")
            return SelectProviderArgs(__listProvider)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectProviderArgs {
            if (!savedStateHandle.contains("listProvider")) {
                throw IllegalArgumentException("Required argument \"listProvider\" is missing and does not have an android:defaultValue")
            }
            // This follows the same cast-and-null rule as fromBundle, reading the stored value
            // back as Array<Parcelable>.
            val __listProvider = savedStateHandle.get<Array<Parcelable>>("listProvider")?.map { it as Provider}
                ?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"listProvider\" is marked as non-null but was passed a null value")
            return SelectProviderArgs(__listProvider)
        }
    }
}
