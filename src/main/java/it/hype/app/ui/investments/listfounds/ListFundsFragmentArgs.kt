/*
 * Carries an optional GoalLight between navigation destinations, writing it to and reading it from
 * a Bundle or a SavedStateHandle under the single key "goalLight". The write methods choose
 * Parcelable or Serializable storage by checking GoalLight's class at runtime. The read methods
 * accept either kind and fall back to null when the key is absent.
 */
package it.hype.app.ui.investments.listfounds

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.risparmi.GoalLight
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ListFundsFragmentArgs(
    val goalLight: GoalLight? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as Parcelable; a type
        // implementing neither leaves the bundle empty, which later reads back as null.
        if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
            result.putParcelable("goalLight", this.goalLight as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
            result.putSerializable("goalLight", this.goalLight as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
            result.set("goalLight", this.goalLight as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
            result.set("goalLight", this.goalLight as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): ListFundsFragmentArgs {
            // Setting the class loader before reading lets custom Parcelable values in the bundle
            // be unmarshalled instead of failing with a class-not-found error.
            bundle.classLoader = ListFundsFragmentArgs::class.java.classLoader
            val __goalLight : GoalLight?
            if (bundle.containsKey("goalLight")) {
                // A present key with an unsupported GoalLight type throws rather than returning
                // null; a stored null still reads back as null.
                if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java) ||
                    Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
                    __goalLight = bundle.get("goalLight") as GoalLight?
                } else {
                    throw UnsupportedOperationException(GoalLight::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error: the argument defaults to null, matching the
                // constructor default.
                __goalLight = null
            }
            return ListFundsFragmentArgs(__goalLight)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListFundsFragmentArgs {
            val __goalLight : GoalLight?
            if (savedStateHandle.contains("goalLight")) {
                if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java) ||
                    Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
                    __goalLight = savedStateHandle["goalLight"]
                } else {
                    throw UnsupportedOperationException(GoalLight::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __goalLight = null
            }
            return ListFundsFragmentArgs(__goalLight)
        }
    }
}
