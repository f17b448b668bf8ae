/*
 * Carries the four navigation arguments of a confirm screen and converts them to and from a Bundle
 * and a SavedStateHandle, with both using the same four string keys. toBundle and
 * toSavedStateHandle write the fields, and fromBundle and fromSavedStateHandle read them back. On
 * the way back in, the optional keys get defaults and a missing "amount" key throws. A value
 * written by one method of a pair should come back equal through the other.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import java.io.Serializable

/**
 * amount must be present as a key but may hold null. prettyInfo, isInstallment and movementId fall
 * back to null, false and -1L when their keys are absent.
 */
data class CBConfirmFragmentArgs(
    val amount: String?,
    val prettyInfo: PrettyMonthLoanSituation? = null,
    val isInstallment: Boolean = false,
    val movementId: Long = -1L
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // This runtime class check picks the put method. If PrettyMonthLoanSituation is neither
        // Parcelable nor Serializable, "prettyInfo" is never written, so fromBundle later finds no
        // key and yields null.
        if (Parcelable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {

            result.putParcelable("prettyInfo", prettyInfo as Parcelable?)

        } else if (Serializable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {
            result.putSerializable("prettyInfo", prettyInfo as Serializable?)
        }
        result.putBoolean("isInstallment", isInstallment)
        result.putLong("movementId", movementId)
        result.putString("amount", amount)
        return result
    }


    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {

            result["prettyInfo"] = prettyInfo as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {
            result["prettyInfo"] = prettyInfo as Serializable?
        }
        result["isInstallment"] = isInstallment
        result["movementId"] = movementId
        result["amount"] = amount
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CBConfirmFragmentArgs {
            // The class loader is set before any read so that the Bundle can rebuild the
            // PrettyMonthLoanSituation value from this class's loader when it unparcels.
            bundle.classLoader = CBConfirmFragmentArgs::class.java.classLoader
            val __prettyInfo: PrettyMonthLoanSituation?
            if (bundle.containsKey("prettyInfo")) {

                if (Parcelable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)
                ) {

                    // The untyped get returns whichever Parcelable or Serializable object was
                    // stored. The cast throws ClassCastException if a value of another type sits
                    // under this key.
                    __prettyInfo = bundle.get("prettyInfo") as PrettyMonthLoanSituation?
                } else {
                    throw UnsupportedOperationException(PrettyMonthLoanSituation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __prettyInfo = null
            }
            // Missing keys give the constructor's defaults. For example, a Bundle holding only
            // "amount" gives isInstallment false and movementId -1.
            val __isInstallment: Boolean = if (bundle.containsKey("isInstallment")) bundle.getBoolean("isInstallment") else false
            val __movementId: Long = if (bundle.containsKey("movementId")) bundle.getLong("movementId") else -1
            // Only the key's presence is checked here. A stored null passes this check and becomes
            // a null amount.
            if (!bundle.containsKey("amount")) {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __amount: String?
            __amount = bundle.getString("amount")
            return CBConfirmFragmentArgs(
                __amount, __prettyInfo, __isInstallment, __movementId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CBConfirmFragmentArgs {
            val __prettyInfo: PrettyMonthLoanSituation?
            if (savedStateHandle.contains("prettyInfo")) {

                if (Parcelable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)
                ) {

                    __prettyInfo = savedStateHandle["prettyInfo"]
                } else {
                    throw UnsupportedOperationException(PrettyMonthLoanSituation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __prettyInfo = null
            }
            val __isInstallment: Boolean?
            __isInstallment = if (savedStateHandle.contains("isInstallment")) {
                // Unlike the Bundle path, a key that is present but holds null is rejected here
                // instead of being read as false.
                savedStateHandle["isInstallment"]
                    ?: throw IllegalArgumentException("Argument \"isInstallment\" of type boolean does not support null values")
            } else {
                false
            }
            val __movementId: Long?
            __movementId = if (savedStateHandle.contains("movementId")) {
                // The same null rule applies as for isInstallment. A stored 5L comes back as
                // movementId 5, and an absent key gives -1.
                savedStateHandle["movementId"]
                    ?: throw IllegalArgumentException("Argument \"movementId\" of type long does not support null values")
            } else {
                -1
            }
            // As in fromBundle, a present key with a null value is accepted, because amount is
            // nullable.
            if (!savedStateHandle.contains("amount")) {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __amount: String?
            __amount = savedStateHandle["amount"]
            return CBConfirmFragmentArgs(
                __amount, __prettyInfo, __isInstallment, __movementId
            )
        }
    }
}
