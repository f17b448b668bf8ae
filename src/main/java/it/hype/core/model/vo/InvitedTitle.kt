/*
 * Pairs a nullable title text with optional Help content.
 */
package it.hype.core.model.vo

data class InvitedTitle(
    val title: String?,
    val help: Help?
)
