/*
 * Carries the navigation arguments for the bollettino-making screen: a required type and an
 * optional bollettino. toBundle writes them into a Bundle under the keys "type" and "bollettino",
 * and fromBundle reads those same keys back, so the two methods must stay in step. For each value,
 * a runtime check of its class decides whether it is stored as Parcelable or as Serializable.
 */
package it.hype.app.mvp.bollettini.makebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

data class MakeBollettinoFragmentArgs(
    val type: BollettinoType,
    val bollettino: Bollettino? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putSerializable("type", this.type)
        } else {
            throw UnsupportedOperationException(
                BollettinoType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null bollettino is still written under its key, and fromBundle then reads it back as
        // null. If Bollettino implements neither interface, the key is left out instead of
        // throwing as it does for type.
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
            result.putParcelable("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
            result.putSerializable("bollettino", this.bollettino as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakeBollettinoFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
            // classes when values are read.
            bundle.classLoader = MakeBollettinoFragmentArgs::class.java.classLoader
            // "type" has no default, so a missing key is rejected before any value is read.
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            } else if (
                !Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) &&
                !Serializable::class.java.isAssignableFrom(BollettinoType::class.java)
            ) {
                throw UnsupportedOperationException(
                    BollettinoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A key that is present but holds null throws here. A value of another class fails
                // the cast with ClassCastException.
                val type = bundle["type"] as BollettinoType?
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                // An absent key yields null, which matches the constructor default.
                val bollettini = if (bundle.containsKey("bollettino")) {
                    if (
                        Parcelable::class.java.isAssignableFrom(Bollettino::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bollettino::class.java)
                    ) {
                        bundle["bollettino"] as Bollettino?
                    } else {
                        throw UnsupportedOperationException(
                            Bollettino::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }

                return MakeBollettinoFragmentArgs(type, bollettini)
            }
        }
    }
}
