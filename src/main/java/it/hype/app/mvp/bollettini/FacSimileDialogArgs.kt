/*
 * Carries the bollettino type argument for the fac-simile dialog to and from a Bundle under the
 * key "type", choosing Parcelable or Serializable storage from the type's class.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

data class FacSimileDialogArgs(val type: BollettinoType) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the value, so every call takes the same branch; a type
        // that is neither fails with an exception.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(BollettinoType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacSimileDialogArgs {
            // Setting the class loader before reading lets a Parcelable value be recreated from
            // this module's classes.
            bundle.classLoader = FacSimileDialogArgs::class.java.classLoader
            val __type : BollettinoType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    // A stored null is rejected, so the constructed args always hold a non-null
                    // type.
                    __type = bundle.get("type") as BollettinoType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Without a default value, a bundle lacking the "type" key cannot produce args.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return FacSimileDialogArgs(__type)
        }
    }
}
