/*
 * Help title and HTML body text, both required non-null strings.
 */
package it.hype.core.model.vo

data class Help(
    val helpHtml: String,
    val title: String
)
