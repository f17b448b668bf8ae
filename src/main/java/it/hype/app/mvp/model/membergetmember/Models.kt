/*
 * Type aliases naming lists of invitation cells, invitations and badges; they create no new types,
 * so any matching List can be used in their place.
 */
package it.hype.app.mvp.model.membergetmember

@Deprecated(message = "Replaced by new Loyalty")
typealias InvitationCellList = List<InvitationCell>

@Deprecated(message = "Replaced by new Loyalty")
typealias InvitedFriendsList = List<Invitation>

@Deprecated(message = "Replaced by new Loyalty")
typealias MgmBadgesList = List<MgmBadge>
