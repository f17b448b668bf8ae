/*
 * Row models for an invitation list, either a row for one friend built from an Invitation or a
 * single shared show-all row.
 */
package it.hype.app.mvp.model.membergetmember

import android.annotation.SuppressLint
import it.hype.app.util.addSpace
import it.hype.core.generics.hypeLocale

@Deprecated(message = "Replaced by new Loyalty")
sealed class InvitationCell {

    data class YourInvitedCell constructor(
            val name: String,
            val pending: Boolean,
            val imageUrl: String? = null
    ): InvitationCell() {
        /**
         * Lowercases the first name with hypeLocale, then capitalizes it (for example "MARIO"
         * becomes "Mario"), and passes it with the last name to addSpace for the name. Pending is
         * copied from isPending, and imageUrl stays null.
         */
        @SuppressLint("DefaultLocale")
        constructor(bean: Invitation)
                        :this(addSpace(bean.firstName?.lowercase(hypeLocale)?.capitalize(), bean.lastName)
                            , bean.isPending())
    }

    object ShowAllCell : InvitationCell()
}
