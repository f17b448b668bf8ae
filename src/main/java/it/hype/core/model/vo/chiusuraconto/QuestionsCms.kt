/*
 * Wraps a Questions payload with its functionId, id and type; all four are non-null.
 */
package it.hype.core.model.vo.chiusuraconto

data class QuestionsCms(
    val data: Questions,
    val functionId: String,
    val id: String,
    val type: String
)
