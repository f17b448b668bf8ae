/*
 * Title and subtitle text, plus the two flags active and canInvite.
 */
package it.hype.app.mvp.model.membergetmember

@Deprecated(message = "Replaced by new Loyalty")
data class MgmMain constructor(
        val title: String,
        val subtitle: String,
        val active: Boolean,
        val canInvite: Boolean
)
