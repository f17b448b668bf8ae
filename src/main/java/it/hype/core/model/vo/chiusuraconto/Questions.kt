/*
 * Wraps a nullable list of Question entries, so callers must handle null.
 */
package it.hype.core.model.vo.chiusuraconto

data class Questions(val questions: List<Question>?
)
