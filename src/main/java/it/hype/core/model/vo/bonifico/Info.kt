/*
 * Groups three required strings: a description, a subtitle and a value.
 */
package it.hype.core.model.vo.bonifico

data class Info(
    val description: String,
    val subtitle: String,
    val value: String
)
