/*
 * Carries the optional trigger argument for ListTriggerFragment to and from a Bundle under the key
 * "triggerToAdd". toBundle stores it as Parcelable or as Serializable, depending on which
 * interface Trigger implements, and checks Parcelable first. fromBundle reads it back, gives null
 * when the key is absent, and throws UnsupportedOperationException when Trigger implements
 * neither.
 */
package it.hype.app.mvp.triggers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.app.mvp.model.triggers.Trigger
import java.io.Serializable

data class ListTriggerFragmentArgs(
    val triggerToAdd: Trigger? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If Trigger implements neither interface, nothing is stored, and fromBundle then returns
        // null.
        if (Parcelable::class.java.isAssignableFrom(Trigger::class.java)) {
            result.putParcelable("triggerToAdd", this.triggerToAdd)
        } else if (Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
            result.putSerializable("triggerToAdd", this.triggerToAdd as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListTriggerFragmentArgs {
            // Sets the app's class loader so the Trigger class can be resolved when the bundle is
            // read.
            bundle.classLoader = ListTriggerFragmentArgs::class.java.classLoader
            val __triggerToAdd : Trigger?
            if (bundle.containsKey("triggerToAdd")) {
                if (Parcelable::class.java.isAssignableFrom(Trigger::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __triggerToAdd = bundle.get("triggerToAdd") as Trigger?
                } else {
                    throw UnsupportedOperationException(Trigger::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __triggerToAdd = null
            }
            return ListTriggerFragmentArgs(__triggerToAdd)
        }
    }
}
