/*
 * Holds the one required AssistanceInfo argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "assistanceInfo". Every path checks at runtime whether
 * AssistanceInfo is Parcelable or Serializable, and throws UnsupportedOperationException when it
 * is neither. The two readers also throw IllegalArgumentException when the key is missing or holds
 * null. The fragment's navArgs delegate builds its instance from the arguments bundle.
 */
package it.hype.app.ui.investments.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.investments.AssistanceInfo
import java.io.Serializable

data class AssistanceFragmentArgs(
    val assistanceInfo: AssistanceInfo
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the class rather than the instance, so every call takes the same
        // branch. Parcelable is chosen when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
            result.putParcelable("assistanceInfo", this.assistanceInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
            result.putSerializable("assistanceInfo", this.assistanceInfo as Serializable)
        } else {
            throw UnsupportedOperationException(AssistanceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
            result.set("assistanceInfo", this.assistanceInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
            result.set("assistanceInfo", this.assistanceInfo as Serializable)
        } else {
            throw UnsupportedOperationException(AssistanceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssistanceFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal AssistanceInfo,
            // which is an app class.
            bundle.setClassLoader(AssistanceFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("assistanceInfo")) {
                throw IllegalArgumentException("Required argument \"assistanceInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AssistanceInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
                throw UnsupportedOperationException(AssistanceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null ends here with IllegalArgumentException. A stored value of some other
            // type fails the cast with ClassCastException instead.
            val assistanceInfo = bundle.get("assistanceInfo") as AssistanceInfo?
                ?: throw IllegalArgumentException("Argument \"assistanceInfo\" is marked as non-null but was passed a null value.")
            return AssistanceFragmentArgs(assistanceInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssistanceFragmentArgs {
            // Unlike fromBundle, this sets no class loader and reads the stored value straight
            // from the handle. It applies the same missing-key, type and null checks.
            if (!savedStateHandle.contains("assistanceInfo")) {
                throw IllegalArgumentException("Required argument \"assistanceInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AssistanceInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
                throw UnsupportedOperationException(AssistanceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val assistanceInfo = savedStateHandle.get<AssistanceInfo?>("assistanceInfo")
                ?: throw IllegalArgumentException("Argument \"assistanceInfo\" is marked as non-null but was passed a null value")
            return AssistanceFragmentArgs(assistanceInfo)
        }
    }
}
