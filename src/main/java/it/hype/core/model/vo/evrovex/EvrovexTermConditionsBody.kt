/*
 * Name, description and public key sent together for terms acceptance.
 */
package it.hype.core.model.vo.evrovex

data class EvrovexTermConditionsBody(
    val name: String,
    val description: String,
    val publicKey: String
)
