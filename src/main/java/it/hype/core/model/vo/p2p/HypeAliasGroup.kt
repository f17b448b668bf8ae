/*
 * Defines three constants: HYPE, HYPE_BUSINESS and UNKNOWN.
 */
package it.hype.core.model.vo.p2p

enum class HypeAliasGroup {
    HYPE,
    HYPE_BUSINESS,
    UNKNOWN
}
