/*
 * Holds a number and a reason, both required and never null.
 */
package it.hype.core.model.vo.p2p

data class DenyP2pDto(
    val number: String,
    val reason: String
)
