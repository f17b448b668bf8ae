/*
 * Builds the navigation action to the aliases screen, putting type and showAlias into a Bundle
 * under the keys "type" and "showAlias".
 */
package it.hype.app.mvp.profile.personalinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class PersonalInfoFragmentDirections private constructor() {
    private data class ToAliasesFragment(
        val type: String? = null,
        val showAlias: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_aliasesFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("type", type)
            putBoolean("showAlias", showAlias)
        }
    }

    companion object {
        /**
         * The defaults are a null type and showAlias true.
         */
        fun toAliasesFragment(type: String? = null, showAlias: Boolean = true): NavDirections =
                ToAliasesFragment(type, showAlias)
    }
}
