/*
 * Builds the navigation actions that leave the savings operation-type selector screen. The
 * companion's two factory methods wrap their arguments in private data classes that implement
 * NavDirections, so callers only ever see the interface. Each class pairs a fixed destination
 * action id with an arguments getter that packs its fields into a Bundle under string keys, which
 * the receiving destination must read back with the same keys. Being data classes, two directions
 * with equal fields compare equal.
 */
package it.hype.app.ui.risparmi.operations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.risparmi.EnumSavingOperation
import it.hype.core.model.vo.risparmi.EnumSavingsType
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; only the companion's factory methods are
 * used.
 */
class TypeOperationSelectorDirections private constructor() {
    private data class ToExecuteOperationFragment(
        val boxId: String,
        val operationType: EnumSavingOperation,
        val type: EnumSavingsType
    ) : NavDirections {
        override val actionId: Int = R.id.to_executeOperationFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // boxId is non-null, so the "boxId" key always holds a real string.
            result.putString("boxId", this.boxId)
            if (Parcelable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
                result.putParcelable("operationType", this.operationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EnumSavingOperation::class.java)) {
                result.putSerializable("operationType", this.operationType as Serializable)
            } else {
                throw UnsupportedOperationException(EnumSavingOperation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(EnumSavingsType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToRisparmiResult(
        val type: ResultType = ResultType.KO,
        val title: String? = null,
        val body: String? = null,
        val buttonText: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_risparmiResult

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Unlike the other action, a ResultType that implements neither interface is simply
            // left out of the bundle, and no exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            }
            // Null strings are still put, so these keys are always present, possibly holding null.
            result.putString("title", this.title)
            result.putString("body", this.body)
            result.putString("buttonText", this.buttonText)
            return result
        }
    }

    companion object {
        fun toExecuteOperationFragment(
            boxId: String,
            operationType: EnumSavingOperation,
            type: EnumSavingsType
        ): NavDirections = ToExecuteOperationFragment(boxId, operationType, type)

        fun toRisparmiResult(
            type: ResultType = ResultType.KO,
            title: String? = null,
            body: String? = null,
            buttonText: String? = null
        ): NavDirections = ToRisparmiResult(type, title, body, buttonText)
    }
}
