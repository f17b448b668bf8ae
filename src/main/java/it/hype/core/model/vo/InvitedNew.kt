/*
 * Holds a nullable Contest list, which callers must null-check.
 */
package it.hype.core.model.vo

data class InvitedNew(
    val contests: List<Contest>?
)
