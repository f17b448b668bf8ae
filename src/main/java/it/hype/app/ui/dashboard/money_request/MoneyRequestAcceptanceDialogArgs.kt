/*
 * Moves the money request acceptance dialog's arguments between a typed value and either a Bundle
 * or a SavedStateHandle. toBundle and toSavedStateHandle write each argument under the keys
 * "request" and "moneyRequestAcceptanceType". fromBundle and fromSavedStateHandle read those same
 * keys back, so the key strings must stay identical on both sides. The acceptance type falls back
 * to REJECT when its key is absent, while request is required. A null stored under either key
 * makes reading fail with IllegalArgumentException.
 */
package it.hype.app.ui.dashboard.money_request

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.Request2
import java.io.Serializable

data class MoneyRequestAcceptanceDialogArgs(
    val request: Request2,
    val moneyRequestAcceptanceType: MoneyRequestAcceptanceType = MoneyRequestAcceptanceType.REJECT
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
            result.putParcelable("moneyRequestAcceptanceType", this.moneyRequestAcceptanceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
            result.putSerializable("moneyRequestAcceptanceType", this.moneyRequestAcceptanceType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Request2::class.java)) {
            result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request2::class.java)) {
            result.putSerializable("request", this.request as Serializable)
        } else {
            // Unlike the acceptance type, request has no default, so a type that can be stored
            // neither way must fail here rather than be silently left out of the Bundle.
            throw UnsupportedOperationException(Request2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Writes the same keys and uses the same Parcelable-then-Serializable choice as toBundle, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
            result.set("moneyRequestAcceptanceType", this.moneyRequestAcceptanceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
            result.set("moneyRequestAcceptanceType", this.moneyRequestAcceptanceType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Request2::class.java)) {
            result.set("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request2::class.java)) {
            result.set("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(Request2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoneyRequestAcceptanceDialogArgs {
            // Setting the class loader lets the Bundle unparcel the app's own Parcelable classes;
            // without it, reading a custom Parcelable can fail because the class is not found.
            bundle.classLoader = MoneyRequestAcceptanceDialogArgs::class.java.classLoader
            val tmpMoneyRequestAcceptanceType: MoneyRequestAcceptanceType
            // A present key and an absent key are handled differently: absent yields REJECT, but
            // present with a null value throws.
            if (bundle.containsKey("moneyRequestAcceptanceType")) {
                if (!Parcelable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java) && !Serializable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
                    throw UnsupportedOperationException(MoneyRequestAcceptanceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast is to a nullable type so that a stored null reaches the elvis and
                // produces the descriptive error; a value of some other type fails the cast with
                // ClassCastException.
                tmpMoneyRequestAcceptanceType = bundle.get("moneyRequestAcceptanceType") as MoneyRequestAcceptanceType?
                    ?: throw IllegalArgumentException("Argument \"moneyRequestAcceptanceType\" is marked as non-null but was passed a null value.")
            } else {
                tmpMoneyRequestAcceptanceType = MoneyRequestAcceptanceType.REJECT
            }
            // Presence is checked before the value is read, so a missing request and a request
            // stored as null fail with different messages.
            if (!bundle.containsKey("request")) {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Request2::class.java) && !Serializable::class.java.isAssignableFrom(Request2::class.java)) {
                throw UnsupportedOperationException(Request2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val tmpRequest: Request2 = bundle.get("request") as Request2?
                    ?: throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
                return MoneyRequestAcceptanceDialogArgs(tmpRequest, tmpMoneyRequestAcceptanceType)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoneyRequestAcceptanceDialogArgs {
            val tmpMoneyRequestAcceptanceType: MoneyRequestAcceptanceType
            if (savedStateHandle.contains("moneyRequestAcceptanceType")) {
                if (!Parcelable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java) && !Serializable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
                    throw UnsupportedOperationException(MoneyRequestAcceptanceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                tmpMoneyRequestAcceptanceType = savedStateHandle.get<MoneyRequestAcceptanceType>("moneyRequestAcceptanceType")
                    ?: throw IllegalArgumentException("Argument \"moneyRequestAcceptanceType\" is marked as non-null but was passed a null value")
            } else {
                tmpMoneyRequestAcceptanceType = MoneyRequestAcceptanceType.REJECT
            }
            if (!savedStateHandle.contains("request")) {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Request2::class.java) && !Serializable::class.java.isAssignableFrom(Request2::class.java)) {
                throw UnsupportedOperationException(Request2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The type argument on get only sets the declared result type; the null check that
                // follows is what enforces a non-null request.
                val tmpRequest: Request2 = savedStateHandle.get<Request2>("request")
                    ?: throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
                return MoneyRequestAcceptanceDialogArgs(tmpRequest, tmpMoneyRequestAcceptanceType)
            }
        }
    }
}
