/*
 * Builds the NavDirections for actions from the preventivatore screen: each factory in the
 * companion wraps its arguments in a private data class that reports an action id and builds a
 * fresh Bundle every time arguments is read. For each value whose type may be Parcelable or
 * Serializable, a runtime class check picks the matching put call.
 */
package it.hype.app.ui.contideposito.preventivatore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType
import it.hype.core.model.vo.contideposito.FooterDescription
import it.hype.core.model.vo.contideposito.ProductInfo
import java.io.Serializable

class PreventivatoreFragmentDirections private constructor() {

  companion object {
        /**
         * Text arguments default to a two-character string of apostrophes, not an empty string,
         * and the result type defaults to SIMPLE_BACK navigation without a logo.
         */
        fun toContiResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''",
            navigationType: NavigationType = NavigationType.SIMPLE_BACK,
            showLogo: Boolean = false,
        ): NavDirections = ToContiResult(
            type,
            title,
            description,
            buttonText,
            navigationType,
            showLogo,
        )

        /**
         * Carries only the action id, so the destination receives no arguments.
         */
        fun exit(): NavDirections = ActionOnlyNavDirections(R.id.exit)

        fun toProductInfoFaqFragment(data: ProductInfo): NavDirections =
            ToProductInfoFaqFragment(data)

        /**
         * footerDescription is optional; when it is null, the null is still put under its key if
         * the type check passes.
         */
        fun toSelectNameFragment(
            keywords: Array<String>,
            footerDescription: FooterDescription? = null,
        ): NavDirections = ToSelectNameFragment(keywords, footerDescription)
    }

    private data class ToSelectNameFragment(
        val keywords: Array<String>,
        val footerDescription: FooterDescription? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.to_selectNameFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putStringArray("keywords", this@ToSelectNameFragment.keywords)
                // If FooterDescription is neither Parcelable nor Serializable, the
                // footerDescription key is left out of the Bundle with no error, unlike the
                // throwing branches below.
                if (Parcelable::class.java.isAssignableFrom(FooterDescription::class.java)) {
                    putParcelable("footerDescription",
                        this@ToSelectNameFragment.footerDescription as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FooterDescription::class.java)) {
                    putSerializable("footerDescription",
                        this@ToSelectNameFragment.footerDescription as Serializable?)
                }
            }
    }

    private data class ToContiResult(
        val type: ResultType,
        val title: String = "''",
        val description: String = "''",
        val buttonText: String = "''",
        val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
        val showLogo: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_contiResult
        override val arguments: Bundle
            get() = Bundle().apply {
                // Checked when arguments is read, not when the directions are created, so an
                // unsupported ResultType only fails at navigation time. An enum, which Java makes
                // Serializable, takes the putSerializable branch unless it also implements
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    putParcelable("type", this@ToContiResult.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    putSerializable("type", this@ToContiResult.type as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The three strings are stored as given, including the apostrophe defaults.
                putString("title", this@ToContiResult.title)
                putString("description", this@ToContiResult.description)
                putString("buttonText", this@ToContiResult.buttonText)
                // Unlike type, an unsupported NavigationType does not throw; the navigationType
                // key is simply omitted.
                if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    putParcelable("navigationType", this@ToContiResult.navigationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    putSerializable("navigationType",
                        this@ToContiResult.navigationType as Serializable)
                }
                putBoolean("showLogo", this@ToContiResult.showLogo)
            }
    }

    private data class ToProductInfoFaqFragment(
        val data: ProductInfo,
    ) : NavDirections {
        override val actionId: Int = R.id.to_productInfoFaqFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // ProductInfo is required: it is stored under "data", and the arguments getter
                // throws if the class is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    putParcelable("data", this@ToProductInfoFaqFragment.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    putSerializable("data", this@ToProductInfoFaqFragment.data as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
