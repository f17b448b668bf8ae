/*
 * Month header label; isFirst defaults true and stays mutable afterward.
 */
package it.hype.core.model.vo

data class InvitedTitleMonth(
    val month: String?,
    var isFirst : Boolean = true
)
