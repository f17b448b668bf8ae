/*
 * Holds the single required navigation argument type and converts it to and from a Bundle under
 * the key type. BollettinoType is stored as Parcelable when it implements that interface,
 * otherwise as Serializable. Any other type throws UnsupportedOperationException.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

data class InfoBollettinoFragmentArgs(
    val type: BollettinoType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check comes first, so a type implementing both is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(BollettinoType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")}
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoBollettinoFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the stored BollettinoType.
            bundle.classLoader = InfoBollettinoFragmentArgs::class.java.classLoader
            val __type : BollettinoType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    // Both storage forms are read back with get and a cast; a stored null throws
                    // because the argument is non-null.
                    __type = bundle.get("type") as BollettinoType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")}
            } else {
                // No default exists, so a missing key throws instead of yielding an args object.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")}
            return InfoBollettinoFragmentArgs(__type)
        }
    }
}
