/*
 * Holds the navigation arguments for the credit boost screen and converts them to and from a
 * Bundle or a SavedStateHandle. Only actionKey is required. When a key is absent, initialAmount
 * falls back to null, isInstallment to false and movementId to -1L, the same as the constructor
 * defaults. A value written by toBundle or toSavedStateHandle is read back unchanged by the
 * matching from method.
 */
package it.hype.app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here must match the fallbacks in fromBundle and fromSavedStateHandle, or a missing
 * key would not read back as the constructor's default.
 */
data class CreditBoostNavigationArgs(
    val actionKey: String,
    val initialAmount: String? = null,
    val isInstallment: Boolean = false,
    val movementId: Long = -1L
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("actionKey", this.actionKey)
        // A null initialAmount is still stored under its key, so after a round trip containsKey is
        // true and getString returns null, which gives the same result as an absent key.
        result.putString("initialAmount", this.initialAmount)
        result.putBoolean("isInstallment", this.isInstallment)
        result.putLong("movementId", this.movementId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("actionKey", this.actionKey)
        result.set("initialAmount", this.initialAmount)
        result.set("isInstallment", this.isInstallment)
        result.set("movementId", this.movementId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditBoostNavigationArgs {
            // The class loader is set before the first read so the Bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(CreditBoostNavigationArgs::class.java.classLoader)
            // A missing key and a key holding null fail separately: a Bundle without "actionKey"
            // throws here, while one with "actionKey" mapped to null passes and throws on the next
            // read.
            if (!bundle.containsKey("actionKey")) {
                throw IllegalArgumentException("Required argument \"actionKey\" is missing and does not have an android:defaultValue")
            }
            val actionKey = bundle.getString("actionKey")
                ?: throw IllegalArgumentException("Argument \"actionKey\" is marked as non-null but was passed a null value.")
            val initialAmount = if (bundle.containsKey("initialAmount")) bundle.getString("initialAmount") else null
            // Bundle.getBoolean and getLong return their default (false or 0) when the key maps to
            // null, so a null boolean or long is never rejected on this path.
            val isInstallment = if (bundle.containsKey("isInstallment")) bundle.getBoolean("isInstallment") else false
            val movementId = if (bundle.containsKey("movementId")) bundle.getLong("movementId") else -1L
            return CreditBoostNavigationArgs(actionKey, initialAmount, isInstallment, movementId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreditBoostNavigationArgs {
            if (!savedStateHandle.contains("actionKey")) {
                throw IllegalArgumentException("Required argument \"actionKey\" is missing and does not have an android:defaultValue")
            }
            val actionKey = savedStateHandle.get<String>("actionKey")
                ?: throw IllegalArgumentException("Argument \"actionKey\" is marked as non-null but was passed a null value")
            // initialAmount is nullable, so a key that is present with a null value is accepted
            // and gives null.
            val initialAmount = if (savedStateHandle.contains("initialAmount")) {
                savedStateHandle.get<String>("initialAmount")
            } else {
                null
            }
            // Unlike fromBundle, a key that is present but holds null throws here instead of
            // falling back to false.
            val isInstallment: Boolean = if (savedStateHandle.contains("isInstallment")) {
                savedStateHandle.get<Boolean>("isInstallment")
                    ?: throw IllegalArgumentException("Argument \"isInstallment\" of type boolean does not support null values")
            } else {
                false
            }
            // A present movementId holding null throws, while an absent key gives -1L. For
            // example, a handle with only "actionKey" yields movementId -1L.
            val movementId: Long = if (savedStateHandle.contains("movementId")) {
                savedStateHandle.get<Long>("movementId")
                    ?: throw IllegalArgumentException("Argument \"movementId\" of type long does not support null values")
            } else {
                -1L
            }
            return CreditBoostNavigationArgs(actionKey, initialAmount, isInstallment, movementId)
        }
    }
}
