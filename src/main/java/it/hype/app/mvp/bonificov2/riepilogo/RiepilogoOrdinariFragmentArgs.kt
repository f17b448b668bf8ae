/*
 * Moves the optional CheckRiepilogoBean navigation argument into and out of a Bundle under the key
 * "riepilogo". Both directions inspect at runtime which of Parcelable or Serializable the bean
 * class implements.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bonifico.CheckRiepilogoBean
import java.io.Serializable

data class RiepilogoOrdinariFragmentArgs(val riepilogo: CheckRiepilogoBean? = null) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. If the class implements neither interface, nothing is
        // written, and fromBundle then returns a null riepilogo.
        if (Parcelable::class.java.isAssignableFrom(CheckRiepilogoBean::class.java)) {
            result.putParcelable("riepilogo", this.riepilogo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CheckRiepilogoBean::class.java)) {
            result.putSerializable("riepilogo", this.riepilogo as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): RiepilogoOrdinariFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's bean class when it is
            // read.
            bundle.classLoader = RiepilogoOrdinariFragmentArgs::class.java.classLoader
            val __riepilogo : CheckRiepilogoBean?
            if (bundle.containsKey("riepilogo")) {
                if (Parcelable::class.java.isAssignableFrom(CheckRiepilogoBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckRiepilogoBean::class.java)) {
                    __riepilogo = bundle.get("riepilogo") as CheckRiepilogoBean?
                } else {
                    throw UnsupportedOperationException(CheckRiepilogoBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __riepilogo = null
            }
            return RiepilogoOrdinariFragmentArgs(__riepilogo)
        }
    }
}
