/*
 * Holds the three navigation arguments of the investment dashboard screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "id", "title" and "isButtonVisible". The
 * to-methods write every field. The from-methods read the same keys back, throw
 * IllegalArgumentException when id or title is missing or null, and use false when the flag is
 * absent. Writing and then reading rebuilds an equal object, as long as both sides use the same
 * key strings.
 */
package it.hype.app.ui.investments.dashboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isButtonVisible defaults to false here and in both readers, so callers may leave it out.
 */
data class InvestmentDashboardFragmentArgs(
    val id: String,
    val title: String,
    val isButtonVisible: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("title", this.title)
        // The flag is stored as a primitive boolean, which is why fromBundle reads it back with
        // getBoolean.
        result.putBoolean("isButtonVisible", this.isButtonVisible)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("title", this.title)
        result.set("isButtonVisible", this.isButtonVisible)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvestmentDashboardFragmentArgs {
            // Setting the class loader first makes any value that the bundle unparcels resolve
            // against the app's own classes.
            bundle.setClassLoader(InvestmentDashboardFragmentArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // A key that is present but maps to null fails here, apart from the missing-key
                // case below, so the two messages tell the cases apart.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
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
            val __isButtonVisible : Boolean
            // For example, a bundle with only id "7" and title "Funds" yields isButtonVisible
            // false; getBoolean would also give false for a value of another type.
            if (bundle.containsKey("isButtonVisible")) {
                __isButtonVisible = bundle.getBoolean("isButtonVisible")
            } else {
                __isButtonVisible = false
            }
            return InvestmentDashboardFragmentArgs(__id, __title, __isButtonVisible)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InvestmentDashboardFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                // contains is checked before the read, because the indexed get returns null both
                // for an absent key and for a stored null.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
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
            val __isButtonVisible : Boolean?
            if (savedStateHandle.contains("isButtonVisible")) {
                __isButtonVisible = savedStateHandle["isButtonVisible"]
                if (__isButtonVisible == null) {
                    throw IllegalArgumentException("Argument \"isButtonVisible\" of type boolean does not support null values")
                }
            } else {
                // As in fromBundle, a missing flag means false, so a handle built by
                // toSavedStateHandle and one lacking the key behave the same when the value was
                // false.
                __isButtonVisible = false
            }
            return InvestmentDashboardFragmentArgs(__id, __title, __isButtonVisible)
        }
    }
}
