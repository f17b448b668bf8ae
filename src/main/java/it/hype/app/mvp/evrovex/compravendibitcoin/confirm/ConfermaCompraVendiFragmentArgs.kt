/*
 * Carries an optional created bid and ask between navigation destinations, converting them to and
 * from a Bundle or a SavedStateHandle under the keys "createdBid" and "createdAsk". For each field
 * the code checks at run time whether the wrapper type implements Parcelable, else Serializable,
 * and stores it that way. Reading and writing use the same keys, so toBundle output is read by
 * fromBundle and toSavedStateHandle output by fromSavedStateHandle.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.evrovex.CreatedAskWrapper
import it.hype.evrovex.CreatedBidWrapper
import java.io.Serializable

/**
 * Both fields default to null, so an empty Bundle or handle yields an instance with neither a bid
 * nor an ask.
 */
data class ConfermaCompraVendiFragmentArgs(
    val createdBid: CreatedBidWrapper? = null,
    val createdAsk: CreatedAskWrapper? = null
) : NavArgs {
    /**
     * The casts only run after the isAssignableFrom test for the same interface has passed, so the
     * cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null field is still written under its key, so fromBundle sees the key and returns null
        // for it; if the type is neither Parcelable nor Serializable, the key is skipped silently
        // rather than failing here.
        if (Parcelable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
            result.putParcelable("createdBid", this.createdBid as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
            result.putSerializable("createdBid", this.createdBid as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
            result.putParcelable("createdAsk", this.createdAsk as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
            result.putSerializable("createdAsk", this.createdAsk as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same branch rules as toBundle, so a type that is neither Parcelable nor Serializable
        // leaves the key out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
            result["createdBid"] = this.createdBid as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
            result["createdBid"] = this.createdBid as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
            result["createdAsk"] = this.createdAsk as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
            result["createdAsk"] = this.createdAsk as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfermaCompraVendiFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes
            // when the value is read.
            bundle.classLoader = ConfermaCompraVendiFragmentArgs::class.java.classLoader
            // An absent key gives null, while a present key for a type that is neither Parcelable
            // nor Serializable throws UnsupportedOperationException.
            val __createdBid : CreatedBidWrapper?
            if (bundle.containsKey("createdBid")) {
                if (Parcelable::class.java.isAssignableFrom(CreatedBidWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
                    // The stored value is cast back directly, so a key holding an object of
                    // another type fails here with ClassCastException.
                    __createdBid = bundle.get("createdBid") as CreatedBidWrapper?
                } else {
                    throw UnsupportedOperationException(CreatedBidWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __createdBid = null
            }
            val __createdAsk : CreatedAskWrapper?
            if (bundle.containsKey("createdAsk")) {
                if (Parcelable::class.java.isAssignableFrom(CreatedAskWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
                    __createdAsk = bundle.get("createdAsk") as CreatedAskWrapper?
                } else {
                    throw UnsupportedOperationException(CreatedAskWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __createdAsk = null
            }
            return ConfermaCompraVendiFragmentArgs(__createdBid, __createdAsk)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfermaCompraVendiFragmentArgs {
            // Presence is checked with contains, so a key stored with a null value still counts as
            // present and yields null.
            val __createdBid : CreatedBidWrapper?
            if (savedStateHandle.contains("createdBid")) {
                if (Parcelable::class.java.isAssignableFrom(CreatedBidWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreatedBidWrapper::class.java)) {
                    __createdBid = savedStateHandle["createdBid"]
                } else {
                    throw UnsupportedOperationException(CreatedBidWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __createdBid = null
            }
            val __createdAsk : CreatedAskWrapper?
            if (savedStateHandle.contains("createdAsk")) {
                if (Parcelable::class.java.isAssignableFrom(CreatedAskWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreatedAskWrapper::class.java)) {
                    __createdAsk = savedStateHandle["createdAsk"]
                } else {
                    throw UnsupportedOperationException(CreatedAskWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __createdAsk = null
            }
            return ConfermaCompraVendiFragmentArgs(__createdBid, __createdAsk)
        }
    }
}
