/*
 * Navigation arguments holding one optional UserData array under the key "userData". toBundle and
 * toSavedStateHandle write it out. fromBundle and fromSavedStateHandle read it back and rebuild a
 * typed array. A missing key gives a null array, the same as the default.
 */
package it.hype.app.mvp.insurance.auto.recap

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.auto.UserData

data class DatiPersonaliArgs(
    val userData: Array<UserData>? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null array is stored under the key as null, so containsKey still reports it.
        result.putParcelableArray("userData", this.userData)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userData", this.userData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatiPersonaliArgs {
            // Set before reading so the parcelled UserData elements can be rebuilt with this app's
            // class loader.
            bundle.classLoader = DatiPersonaliArgs::class.java.classLoader
            val __userData : Array<UserData>?
            if (bundle.containsKey("userData")) {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val userData =
                    bundle.getParcelableArray("userData")?.map { it as UserData }?.toTypedArray()

                @Suppress("UNCHECKED_CAST")
                __userData = userData
            } else {
                __userData = null
            }
            return DatiPersonaliArgs(
                    userData =__userData
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DatiPersonaliArgs {
            val __userData : Array<UserData>?
            if (savedStateHandle.contains("userData")) {
                // Same conversion as fromBundle; a stored null yields a null array rather than an
                // exception.
                val userData = savedStateHandle.get<Array<Parcelable>>("userData")
                    ?.map { it as UserData }?.toTypedArray()
                __userData = userData
            } else {
                __userData = null
            }
            return DatiPersonaliArgs(
                    userData = __userData
            )
        }
    }
}
