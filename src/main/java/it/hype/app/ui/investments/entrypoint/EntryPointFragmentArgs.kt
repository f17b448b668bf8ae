/*
 * Carries the two navigation arguments of the entry point screen: a nullable goal id and a float
 * amount. It writes them to, and reads them back from, either a Bundle or a SavedStateHandle under
 * the keys "goalId" and "amount". When reading, any absent key falls back to the constructor
 * default (null or 0f), so a round trip returns equal args.
 */
package it.hype.app.ui.investments.entrypoint

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EntryPointFragmentArgs(
    val goalId: String? = null,
    val amount: Float = 0f
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("goalId", this.goalId)
        result.putFloat("amount", this.amount)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["goalId"] = this.goalId
        result["amount"] = this.amount
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EntryPointFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EntryPointFragmentArgs::class.java.classLoader
            val _goalId: String?
            _goalId = if (bundle.containsKey("goalId")) {
                bundle.getString("goalId")
            } else {
                null
            }
            val _amount: Float
            // A missing "amount" key gives 0f, the same as the constructor default, so a bundle
            // built without it behaves like an empty args object.
            _amount = if (bundle.containsKey("amount")) {
                bundle.getFloat("amount")
            } else {
                0f
            }
            return EntryPointFragmentArgs(_goalId, _amount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EntryPointFragmentArgs {
            val _goalId : String?
            _goalId = if (savedStateHandle.contains("goalId")) {
                savedStateHandle["goalId"]
            } else {
                null
            }
            val _amount : Float
            // A present key holding null throws here, because amount is a non-null Float. For
            // example, a handle with "amount" set to null fails, while a handle with no "amount"
            // key yields 0f.
            _amount = if (savedStateHandle.contains("amount")) {
                savedStateHandle["amount"] ?:
                    throw IllegalArgumentException("Argument \"amount\" of type float does not support null values")
            } else {
                0f
            }
    return EntryPointFragmentArgs(_goalId, _amount)
        }
    }
}
