/*
 * Builds the navigation actions that leave the aliases list screen. The private class is the only
 * way to reach the aliases screen, and it packs its two values into a Bundle each time the
 * arguments are read. The documents-list action is taken from the shared profile graph instead.
 * The constructor is private, so callers get these actions only through the companion functions.
 */
package it.hype.app.ui.profile.aliases_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity
import it.hype.core.model.vo.alias.AliasType
import it.hype.core.model.vo.alias.PrettyAliasDto
import java.io.Serializable

class AliasesListFragmentDirections private constructor() {
    private data class ToAliasesFragment(
        val type: AliasType,
        val alias: PrettyAliasDto? = null
    ) : NavDirections {
        /**
         * Every instance navigates with the same action id; only the arguments differ.
         */
        override val actionId: Int = R.id.to_aliasesFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the class at run time. Parcelable is tried first, so a type
            // that implements both interfaces is stored as Parcelable. An enum would take the
            // Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(AliasType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AliasType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(AliasType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing alias is still written under the "alias" key as null, since the casts are
            // to nullable types.
            if (Parcelable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
                result.putParcelable("alias", this.alias as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
                result.putSerializable("alias", this.alias as Serializable?)
            }
            return result
        }
    }

    companion object {
        /**
         * The alias defaults to null, so a caller can pass only the type.
         */
        fun toAliasesFragment(type: AliasType, alias: PrettyAliasDto? = null): NavDirections =
            ToAliasesFragment(type, alias)

        /**
         * Passes straight through to the profile graph's action, so the array reaches the
         * documents list unchanged.
         */
        fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
            ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
