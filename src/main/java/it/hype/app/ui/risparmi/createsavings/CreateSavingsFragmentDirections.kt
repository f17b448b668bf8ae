/*
 * Builds the navigation actions that leave the create-savings screen: one to the name-choosing
 * screen and one to the result screen. The outer class cannot be instantiated. Callers use the
 * companion factories, which return private data classes typed as NavDirections. Navigation reads
 * actionId to choose the destination and arguments to build the Bundle that the destination
 * parses.
 */
package it.hype.app.ui.risparmi.createsavings

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.risparmi.EnumSavingsType
import java.io.Serializable

@StabilityInferred(parameters = 0)
class CreateSavingsFragmentDirections private constructor() {
    private data class ToChooseNameFragment(
        val type: EnumSavingsType,
        val suggestedTitles: Array<String>,
        val titleByEdit: String? = null,
        val editId: String? = null,
        val isEdit: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_chooseNameFragment

        /**
         * This is computed on every read, so each access builds a fresh Bundle. A null titleByEdit
         * or editId is still written, which leaves the key present with a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // type has no default here, so it must be storable. ToRisparmiResult instead
                    // skips its type key silently when ResultType is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putStringArray("suggestedTitles", this.suggestedTitles)
                result.putString("titleByEdit", this.titleByEdit)
                result.putString("editId", this.editId)
                result.putBoolean("isEdit", this.isEdit)
                return result
            }
    }

    /**
     * Every argument has a default, so toRisparmiResult() with no arguments describes a KO result
     * with no title, body or button text.
     */
    private data class ToRisparmiResult(
        val type: ResultType = ResultType.KO,
        val title: String? = null,
        val body: String? = null,
        val buttonText: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_risparmiResult

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                result.putString("title", this.title)
                result.putString("body", this.body)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    companion object {
        fun toChooseNameFragment(
            type: EnumSavingsType,
            suggestedTitles: Array<String>,
            titleByEdit: String? = null,
            editId: String? = null,
            isEdit: Boolean = false
        ): NavDirections = ToChooseNameFragment(type, suggestedTitles, titleByEdit, editId, isEdit)

        /**
         * The defaults are repeated here so that callers of the factory get the same KO result as
         * the data class itself.
         */
        fun toRisparmiResult(
            type: ResultType = ResultType.KO,
            title: String? = null,
            body: String? = null,
            buttonText: String? = null
        ): NavDirections = ToRisparmiResult(type, title, body, buttonText)
    }
}
