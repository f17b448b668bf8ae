/*
 * Declares the callbacks the invite presenter uses to drive its screen: a loader toggle, an error
 * signal, and setters for points, badges, invitation cells, the support URL and the footer.
 */
package it.hype.app.mvp.membergetmember.yourinvite

import it.hype.app.mvp.model.membergetmember.InvitationCell
import it.hype.app.mvp.model.membergetmember.MgmBadge
import it.hype.app.mvp.model.membergetmember.YourInviteFooter
import it.hype.app.mvp.model.membergetmember.YourInvitedPoints

@Suppress("MemberVisibilityCanBePrivate")
@Deprecated("Replaced by new Loyalty")
interface YourInviteView {

    fun showLoader(toShow: Boolean)

    fun showError()

    fun showPoints(points: YourInvitedPoints)

    fun showBadges(badges: List<MgmBadge>)

    fun yourInvited(bundle: List<InvitationCell>)

    fun setSupportUrl(url: String)

    fun setFooter(footer: YourInviteFooter)

}
