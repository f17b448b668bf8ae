/*
 * Builds the navigation actions that leave the savings-type chooser. The companion's factories
 * wrap their arguments in private NavDirections data classes, and each class exposes a fixed
 * actionId plus an arguments Bundle built fresh on every read. The investment action carries no
 * arguments; the other two write their fields under fixed string keys.
 */
package it.hype.app.ui.risparmi.choosetype

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.model.vo.risparmi.UpdateSavingsData
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ChooseTypeDirections private constructor() {
    companion object {
        fun toInvestment(): NavDirections = ActionOnlyNavDirections(R.id.to_investment)

        /**
         * With only a type given, dataByEdit is null and both flags are false, which is the plain
         * create flow.
         */
        fun toCreateSavings(
            type: EnumSavingsType,
            dataByEdit: UpdateSavingsData? = null,
            showPopup: Boolean = false,
            editMode: Boolean = false,
        ): NavDirections = ToCreateSavings(type, dataByEdit, showPopup, editMode)

        /**
         * Called with no arguments, the result screen receives ResultType.KO and null texts.
         */
        fun toRisparmiResult(
            type: ResultType = ResultType.KO,
            title: String? = null,
            body: String? = null,
            buttonText: String? = null,
        ): NavDirections = ToRisparmiResult(type, title, body, buttonText)
    }

    private data class ToCreateSavings(
        val type: EnumSavingsType,
        val dataByEdit: UpdateSavingsData? = null,
        val showPopup: Boolean = false,
        val editMode: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_createSavings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not the value, so the same branch runs every
                // time; if neither interface fits, the exception is thrown when arguments is read,
                // not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EnumSavingsType::class.java)) {
                    result.putSerializable("type", this.type)
                } else {
                    throw UnsupportedOperationException(
                        EnumSavingsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike type there is no failure branch here: if neither interface fits, the
                // "dataByEdit" key is simply left out, and a null value is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
                    result.putParcelable("dataByEdit", this.dataByEdit as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UpdateSavingsData::class.java)) {
                    result.putSerializable("dataByEdit", this.dataByEdit as Serializable?)
                }
                // Both flags are always written, so the destination reads false rather than a
                // missing key.
                result.putBoolean("showPopup", this.showPopup)
                result.putBoolean("editMode", this.editMode)
                return result
            }
    }

    private data class ToRisparmiResult(
        val type: ResultType = ResultType.KO,
        val title: String? = null,
        val body: String? = null,
        val buttonText: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.to_risparmiResult

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As with dataByEdit, an unsupported ResultType leaves "type" absent instead of
                // throwing.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type)
                }
                // Null texts are stored as null entries under their keys.
                result.putString("title", this.title)
                result.putString("body", this.body)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }
}
