/*
 * Carries the single optional InfoDialog argument under the key "info", converting it to and from
 * a Bundle or a SavedStateHandle. The to methods write the value and the from methods read it
 * back. The key must be present for a read to succeed, but the value under it may be null. Which
 * put call is used depends only on whether InfoDialog's class implements Parcelable or
 * Serializable, not on the value passed.
 */
package it.hype.app.ui.investments.fundtransaction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.investments.InfoDialog
import java.io.Serializable

data class FundTransactionInfoDialogArgs(
    val info: InfoDialog?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. A null info is still written, which keeps the key present for fromBundle.
        if (Parcelable::class.java.isAssignableFrom(InfoDialog::class.java)) {
            result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InfoDialog::class.java)) {
            result.putSerializable("info", this.info as Serializable?)
        } else {
            // Reached only when InfoDialog implements neither interface, so every call fails for
            // that class whatever the value.
            throw UnsupportedOperationException(
                InfoDialog::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    /**
     * Mirrors toBundle, but stores the value through SavedStateHandle.set.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InfoDialog::class.java)) {
            result.set("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InfoDialog::class.java)) {
            result.set("info", this.info as Serializable?)
        } else {
            throw UnsupportedOperationException(
                InfoDialog::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FundTransactionInfoDialogArgs {
            // Sets the class loader before reading, so the bundle can rebuild the stored
            // Parcelable with the app's classes.
            bundle.setClassLoader(FundTransactionInfoDialogArgs::class.java.classLoader)
            val __info: InfoDialog?
            if (bundle.containsKey("info")) {
                if (Parcelable::class.java.isAssignableFrom(InfoDialog::class.java) ||
                    Serializable::class.java.isAssignableFrom(InfoDialog::class.java)
                ) {
                    // The untyped value is cast to InfoDialog?, so a stored null comes back as
                    // null instead of failing.
                    __info = bundle.get("info") as InfoDialog?
                } else {
                    throw UnsupportedOperationException(
                        InfoDialog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                // A missing key is an error, while a key holding null is accepted. For example, a
                // bundle made by toBundle with a null info reads back as info = null.
                throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
            }
            return FundTransactionInfoDialogArgs(__info)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FundTransactionInfoDialogArgs {
            val __info: InfoDialog?
            if (savedStateHandle.contains("info")) {
                if (Parcelable::class.java.isAssignableFrom(InfoDialog::class.java) ||
                    Serializable::class.java.isAssignableFrom(InfoDialog::class.java)
                ) {
                    // Unlike fromBundle, no class loader is set here, and the typed get returns
                    // the stored object directly.
                    __info = savedStateHandle.get<InfoDialog?>("info")
                } else {
                    throw UnsupportedOperationException(
                        InfoDialog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
            }
            return FundTransactionInfoDialogArgs(__info)
        }
    }
}
