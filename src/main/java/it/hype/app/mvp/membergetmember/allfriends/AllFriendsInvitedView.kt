/*
 * Callbacks from the presenter: loading opens and closes each fetch, which ends in either
 * showFriends or fetchFailed.
 */
package it.hype.app.mvp.membergetmember.allfriends

import it.hype.app.mvp.model.membergetmember.InvitationCell

@Deprecated("Replaced by new Loyalty")
interface AllFriendsInvitedView {

    fun fetchFailed()
    fun loading(toShow: Boolean)

    fun showFriends(friends: List<InvitationCell.YourInvitedCell>)
}
