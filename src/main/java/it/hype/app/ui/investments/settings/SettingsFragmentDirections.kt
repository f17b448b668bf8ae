/*
 * Builds the NavDirections for three moves out of the settings screen: to the documents screen and
 * to the assistance screen, each with one required argument, and to the investment result screen
 * through the shared directions. The two private data classes each pair an action id with an
 * arguments Bundle, and callers reach them only through the companion factories, typed as
 * NavDirections. The "documentInfo" key written here is the key DocumentsFragmentArgs reads.
 */
package it.hype.app.ui.investments.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.investments.AssistanceInfo
import it.hype.core.model.vo.investments.DocumentInfo
import java.io.Serializable

class SettingsFragmentDirections private constructor() {
    private data class ToDocumentsFragment(
        val documentInfo:  DocumentInfo
    ) : NavDirections {
        /**
         * The id comes from the generated R class, and NavController only accepts it when the
         * current destination defines that action.
         */
        override val actionId: Int = R.id.to_documentsFragment

        /**
         * Because arguments is a getter, it builds a new Bundle on every read. The class check
         * always takes the same branch, since it tests the declared type and not the value.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
                result.putParcelable("documentInfo", this.documentInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
                result.putSerializable("documentInfo", this.documentInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DocumentInfo::class.java.getName() + " must implement Parcelable or" +
                            " Serializable or must be an Enum."
                )
            }

            return result
        }
    }

    private data class ToAssistanceFragment(
        val assistanceInfo: AssistanceInfo
    ) : NavDirections {
        override val actionId: Int = R.id.to_assistanceFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // This follows the same pattern as the documents action. Whatever reads this argument
            // has to use the same "assistanceInfo" key.
            if (Parcelable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
                result.putParcelable("assistanceInfo", this.assistanceInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AssistanceInfo::class.java)) {
                result.putSerializable("assistanceInfo", this.assistanceInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AssistanceInfo::class.java.getName() + " must implement Parcelable or" +
                            " Serializable or must be an Enum."
                )
            }

            return result
        }
    }


    companion object {

        /**
         * Returning the NavDirections interface keeps the data class private, and as a data class,
         * two directions built with equal arguments compare equal.
         */
        fun toDocumentsFragment(documentInfo: DocumentInfo): NavDirections =
            ToDocumentsFragment(
                documentInfo = documentInfo
            )

        fun toAssistanceFragment(assistanceInfo: AssistanceInfo): NavDirections =
            ToAssistanceFragment(
                assistanceInfo = assistanceInfo
            )

        /**
         * Same delegation and same quote-string defaults as the identical factory in
         * DocumentsFragmentDirections.
         */
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
            type = type,
            title = title,
            description = description,
            buttonText = buttonText
        )
    }
}
