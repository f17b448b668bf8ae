/*
 * Holds a single public key string for a user.
 */
package it.hype.core.model.vo.evrovex

data class EvrovexUserBundle(
    val publicKey: String
)
