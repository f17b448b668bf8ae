/*
 * Builds the navigation actions that lead away from the additional-info question screen. The
 * companion factories wrap their arguments in private NavDirections objects. Each object pairs a
 * fixed action id with a Bundle that is rebuilt from its fields every time arguments is read.
 * Bundle keys repeat the parameter names, so the destination must read them under the same
 * strings. Object-typed values are stored as Parcelable or Serializable, chosen at runtime by
 * checking which interface their class implements.
 */
package it.hype.app.ui.contideposito.qa.additionalinfos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import it.hype.core.model.vo.contideposito.Contract
import java.io.Serializable

class QaAdditionalInfoFragmentDirections private constructor() {
    /**
     * The string defaults are the two-character text of two single quotes, so an omitted title,
     * description or button text arrives as that literal text.
     */
    private data class ToContiResult(
        val type: ResultType,
        val title: String = "''",
        val description: String = "''",
        val buttonText: String = "''",
        val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
        val showLogo: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_contiResult

        /**
         * The casts are reached only after isAssignableFrom has confirmed the class implements the
         * target interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is written
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // This is thrown when arguments is read during navigation, not when the
                    // direction object is created.
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("buttonText", this.buttonText)
                // With no else branch, a NavigationType matching neither interface leaves the
                // navigationType key unwritten instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    result.putParcelable("navigationType", this.navigationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    result.putSerializable("navigationType", this.navigationType as Serializable)
                }
                result.putBoolean("showLogo", this.showLogo)
                return result
            }
    }

    /**
     * Its only argument is required and stored under the plural key contracts.
     */
    private data class ToContractsFragment(
        val contracts: Contract,
    ) : NavDirections {
        override val actionId: Int = R.id.to_contractsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Contract::class.java)) {
                    result.putParcelable("contracts", this.contracts as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Contract::class.java)) {
                    result.putSerializable("contracts", this.contracts as Serializable)
                } else {
                    throw UnsupportedOperationException(Contract::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The defaults repeat those of ToContiResult, so passing only type gives SIMPLE_BACK
         * navigation and no logo.
         */
        fun toContiResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''",
            navigationType: NavigationType = NavigationType.SIMPLE_BACK,
            showLogo: Boolean = false,
        ): NavDirections = ToContiResult(type, title, description, buttonText, navigationType,
            showLogo)

        fun toContractsFragment(contracts: Contract): NavDirections =
                ToContractsFragment(contracts)
    }
}
