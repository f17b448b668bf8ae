/*
 * Builds the navigation actions that lead away from the privacy disclaimer screen. Each companion
 * factory returns a `NavDirections` that pairs an action id from `R.id` with a `Bundle` of
 * arguments. The private constructor means only the companion methods are used.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.TypeOfGuide

class PrivacyDisclaimerDirections private constructor() {
    private data class ToInfoProvider(
            val link: String,
            val title: String,
            val image: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_infoProvider

        /**
         * A new `Bundle` is built on each read. The keys must match the argument names of the
         * target destination, or the destination will not find them.
         */
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("link", this.link)
                __result.putString("title", this.title)
                __result.putString("image", this.image)
                return __result
            }
    }

    private data class ToSelectGuide(
            val listTypeGuide: Array<TypeOfGuide>
    ) : NavDirections {
        override val actionId: Int = R.id.to_selectGuide

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                // The cast only succeeds if `TypeOfGuide` implements `Parcelable`. Otherwise it
                // throws `ClassCastException` when the arguments are read.
                __result.putParcelableArray("listTypeGuide", this.listTypeGuide as
                        Array<out Parcelable>)
                return __result
            }
    }

    companion object {
        fun toInfoProvider(
                link: String,
                title: String,
                image: String
        ): NavDirections = ToInfoProvider(link, title, image)

        fun toSelectGuide(listTypeGuide: Array<TypeOfGuide>): NavDirections =
                ToSelectGuide(listTypeGuide)

        /**
         * No arguments are passed, so the target gets an empty argument `Bundle`.
         */
        fun toListOfBundles(): NavDirections =
                ActionOnlyNavDirections(R.id.to_listOfBundles)
    }
}
