/*
 * Groups a contest's help HTML, title and list of Invitati entries, all nullable.
 */
package it.hype.core.model.vo

data class Contest(
        val helpHtml: String?,
        val invitati: List<Invitati>?,
        val title: String?
)
