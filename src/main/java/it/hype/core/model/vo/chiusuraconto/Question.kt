/*
 * Holds one question with its answers; answers is a var, so the whole list can be replaced.
 */
package it.hype.core.model.vo.chiusuraconto

data class Question(var answers: List<Answer>?,
                    val id: Int?,
                    val question: String?,
                    val subtitle: String?,
                    val status: Boolean?
)
