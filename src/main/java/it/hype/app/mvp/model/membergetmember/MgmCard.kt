/*
 * Plain holder of four non-null strings for a card: icon, title, description and cta.
 */
package it.hype.app.mvp.model.membergetmember

@Deprecated(message = "Replaced by new Loyalty")
data class MgmCard constructor(
        val icon: String,
        val title: String,
        val description: String,
        val cta: String
)
