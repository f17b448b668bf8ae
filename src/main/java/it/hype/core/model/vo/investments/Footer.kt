/*
 * A footer's optional text and link, both null by default.
 */
package it.hype.core.model.vo.investments

data class Footer (
    val link: String? = null,
    val text: String? = null
)
