/*
 * Wraps a list of requirements in one non-null field.
 */
package it.hype.core.model.vo.chiusuraconto

data class Requirements(
    val requirements: List<Requirement>
)
