/*
 * Pairs an alias string with a number for a P2P request.
 */
package it.hype.core.model.vo.p2p

data class RequestP2pDto(
    val alias: String,
    val number: String
)
