/*
 * Holds one answer choice; checked is a var, so its selection state can change in place.
 */
package it.hype.core.model.vo.chiusuraconto

data class Answer(val answer: String?,
                  var checked: Boolean?,
                  val id: Int?,
                  val status: Boolean?
)
