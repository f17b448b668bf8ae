/*
 * Describes one requirement; every field is optional and defaults to null.
 */
package it.hype.core.model.vo.chiusuraconto

data class Requirement(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val status: Boolean? = null
)
