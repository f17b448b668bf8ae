/*
 * Holds the navigation arguments for the bill-compile screen and converts them to and from a
 * Bundle under the keys "type", "bill" and "alreadyPaid". toBundle stores each object by checking
 * at runtime whether its class is Parcelable or Serializable. fromBundle reads the values back,
 * requires "type", and defaults "bill" to null and "alreadyPaid" to false when their keys are
 * absent.
 */
package it.hype.app.mvp.bollettini.compilebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

data class CompileBollettinoFragmentArgs(
    val type: BollettinoType,
    val bill: Bollettino? = null,
    val alreadyPaid: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The branch depends on the class of BollettinoType, not the instance; a class that is
        // neither Parcelable nor Serializable makes toBundle throw.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            __result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            __result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(BollettinoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For bill there is no throwing branch: if Bollettino's class fits neither interface, no
        // "bill" key is written and fromBundle reads the bill as null.
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
            __result.putParcelable("bill", this.bill as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
            __result.putSerializable("bill", this.bill as Serializable?)
        }
        __result.putBoolean("alreadyPaid", this.alreadyPaid)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompileBollettinoFragmentArgs {
            // The bundle needs this class loader before reading so it can rebuild the app's own
            // Parcelable classes.
            bundle.classLoader = CompileBollettinoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val type: BollettinoType?
            if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) || Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                // bundle.get returns an untyped object; the nullable cast lets a stored null
                // through, and the check below rejects it.
                type = bundle.get("type") as BollettinoType?
            } else {
                throw UnsupportedOperationException(BollettinoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (type == null) {
                throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }
            val bill: Bollettino?
            if (bundle.containsKey("bill")) {
                if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) || Serializable::class.java.isAssignableFrom(
                        Bollettino::class.java
                    )
                ) {
                    bill = bundle.get("bill") as Bollettino?
                } else {
                    throw UnsupportedOperationException(Bollettino::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                bill = null
            }
            // An absent key falls back to false, the same default as the constructor.
            val alreadyPaid = if (bundle.containsKey("alreadyPaid")) {
                bundle.getBoolean("alreadyPaid")
            } else {
                false
            }
            return CompileBollettinoFragmentArgs(type, bill, alreadyPaid)
        }
    }
}
