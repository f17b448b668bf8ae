/*
 * Builds the three navigation actions that leave the edit-savings screen: one to creating a
 * savings item, one to choosing a name, and one back to the savings list. The two actions with
 * arguments are private data classes, so callers can get them only through the companion
 * factories, which return plain NavDirections. Each class keeps its values as fields and builds a
 * new Bundle every time its arguments property is read, using fixed key names that the destination
 * has to read back.
 */
package it.hype.app.ui.risparmi.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.model.vo.risparmi.UpdateSavingsData
import java.io.Serializable

@StabilityInferred(parameters = 0)
class EditSavingsFragmentDirections private constructor() {
    /**
     * Carries the savings type, optional edit data and two flags; each flag defaults to false when
     * the factory is called without it.
     */
    private data class ToCreateSavings(
        val type: EnumSavingsType,
        val dataByEdit: UpdateSavingsData? = null,
        val showPopup: Boolean = false,
        val editMode: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_createSavings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Chooses at run time how to store the type: as Parcelable if EnumSavingsType
                // implements it, otherwise as Serializable; an enum class is Serializable through
                // java.lang.Enum, so an enum takes the second branch unless it also implements
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // Raised only when arguments is read, not when the directions object is built.
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null dataByEdit is still stored under its key as null; if the class implements
                // neither interface, there is no else branch, so the key is left out and nothing
                // is thrown.
                if (Parcelable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
                    result.putParcelable("dataByEdit", this.dataByEdit as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
                    result.putSerializable("dataByEdit", this.dataByEdit as Serializable?)
                }
                // Both flags are always written, so the destination sees false rather than a
                // missing key when they were not passed.
                result.putBoolean("showPopup", this.showPopup)
                result.putBoolean("editMode", this.editMode)
                return result
            }
    }

    private data class ToChooseNameFragment(
        val type: EnumSavingsType,
        val suggestedTitles: Array<String>,
        val titleByEdit: String? = null,
        val editId: String? = null,
        val isEdit: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_chooseNameFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(EnumSavingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The array and both nullable strings are written even when null, so all five keys
                // are always present in the bundle.
                result.putStringArray("suggestedTitles", this.suggestedTitles)
                result.putString("titleByEdit", this.titleByEdit)
                result.putString("editId", this.editId)
                result.putBoolean("isEdit", this.isEdit)
                return result
            }
    }

    companion object {
        /**
         * Default values mirror the data class, so toCreateSavings(type) builds a bundle with
         * dataByEdit null and both flags false.
         */
        fun toCreateSavings(
            type: EnumSavingsType,
            dataByEdit: UpdateSavingsData? = null,
            showPopup: Boolean = false,
            editMode: Boolean = false
        ): NavDirections = ToCreateSavings(type, dataByEdit, showPopup, editMode)

        fun toChooseNameFragment(
            type: EnumSavingsType,
            suggestedTitles: Array<String>,
            titleByEdit: String? = null,
            editId: String? = null,
            isEdit: Boolean = false
        ): NavDirections = ToChooseNameFragment(type, suggestedTitles, titleByEdit, editId, isEdit)

        /**
         * Has no arguments; ActionOnlyNavDirections supplies an empty bundle together with the
         * back_to_listaRisparmi action id.
         */
        fun backToListaRisparmi(): NavDirections = ActionOnlyNavDirections(R.id.back_to_listaRisparmi)
    }
}
