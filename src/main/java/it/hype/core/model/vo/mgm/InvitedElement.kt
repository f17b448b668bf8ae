/*
 * Closed set of entries for an invited list: a wrapped Row, or a styled show-all row carrying its
 * own action.
 */
package it.hype.core.model.vo.mgm

import it.hype.core.model.vo.Action
import it.hype.core.model.vo.Row

sealed class InvitedElement(
    open val identifier: String?
) {

    data class InvitedRow(
        override val identifier: String?,
        val row: Row?
    ): InvitedElement(identifier)

    /**
     * Unlike InvitedRow, this narrows the parent's nullable identifier to non-null.
     */
    data class ShowAllRow(
        override val identifier: String,
        val style: Int,
        val title: String?,
        val color: String?,
        val action: Action?
    ): InvitedElement(identifier)
}
