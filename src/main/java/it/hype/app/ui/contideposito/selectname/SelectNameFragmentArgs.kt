/*
 * Carries a required keywords array and an optional FooterDescription between screens, converting
 * them to and from a Bundle or a SavedStateHandle. The footer's storage form is picked at run time
 * by reflection: Parcelable if FooterDescription implements it, otherwise Serializable. On
 * reading, missing or null keywords throw IllegalArgumentException, while a missing footer key
 * yields null, the same as the constructor default.
 */
package it.hype.app.ui.contideposito.selectname

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.contideposito.FooterDescription
import java.io.Serializable

/**
 * Since keywords is an Array, the data-class equals and hashCode compare it by reference, so two
 * instances with equal contents but different arrays are not equal.
 */
data class SelectNameFragmentArgs(
    val keywords: Array<String>,
    val footerDescription: FooterDescription? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("keywords", this.keywords)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither leaves the key unwritten, and fromBundle then
        // reads the footer as null.
        if (Parcelable::class.java.isAssignableFrom(FooterDescription::class.java)) {
            // A null footer is still written under the key, so reading finds the key and gets null
            // back.
            result.putParcelable("footerDescription", this.footerDescription as Parcelable?)
        } else
        if (Serializable::class.java.isAssignableFrom(FooterDescription::class.java)) {
            result.putSerializable("footerDescription", this.footerDescription as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["keywords"] = this.keywords
        if (Parcelable::class.java.isAssignableFrom(FooterDescription::class.java)) {
            result["footerDescription"] = this.footerDescription as Parcelable?
        } else
        if (Serializable::class.java.isAssignableFrom(FooterDescription::class.java)) {
            result["footerDescription"] = this.footerDescription as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectNameFragmentArgs {
            bundle.classLoader = SelectNameFragmentArgs::class.java.classLoader
            val __keywords : Array<String>?
            if (bundle.containsKey("keywords")) {
                // A Bundle typed getter returns null when the stored value is not a String array,
                // so a wrong type also ends in the non-null error below.
                __keywords = bundle.getStringArray("keywords")
                if (__keywords == null) {
                    throw IllegalArgumentException("Argument \"keywords\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"keywords\" is missing and does not have an android:defaultValue")
            }
            val __footerDescription : FooterDescription?
            if (bundle.containsKey("footerDescription")) {
                // Checked only when the key exists; unlike the write side, a type implementing
                // neither interface throws here instead of being skipped.
                if (Parcelable::class.java.isAssignableFrom(FooterDescription::class.java) ||
                        Serializable::class.java.isAssignableFrom(FooterDescription::class.java)) {
                    // The untyped get is cast with as, so a value of another type under this key
                    // throws ClassCastException.
                    __footerDescription =
                        bundle.get("footerDescription") as FooterDescription?
                } else {
                    throw UnsupportedOperationException(FooterDescription::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __footerDescription = null
            }
            return SelectNameFragmentArgs(__keywords, __footerDescription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectNameFragmentArgs {
            val __keywords : Array<String>?
            if (savedStateHandle.contains("keywords")) {
                __keywords = savedStateHandle["keywords"]
                if (__keywords == null) {
                    throw IllegalArgumentException("Argument \"keywords\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"keywords\" is missing and does not have an android:defaultValue")
            }
            val __footerDescription : FooterDescription?
            if (savedStateHandle.contains("footerDescription")) {
                if (Parcelable::class.java.isAssignableFrom(FooterDescription::class.java) ||
                        Serializable::class.java.isAssignableFrom(FooterDescription::class.java)) {
                    __footerDescription =
                        savedStateHandle["footerDescription"]
                } else {
                    throw UnsupportedOperationException(FooterDescription::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __footerDescription = null
            }
            return SelectNameFragmentArgs(__keywords, __footerDescription)
        }
    }
}
