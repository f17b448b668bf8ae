/*
 * Pairs a SuperContact with an updated flag that defaults to true when omitted.
 */
package it.hype.core.model.vo.p2p

data class BundleUpdatedFavoriteHype(
    val superContact: SuperContact,
    val updated: Boolean = true
)
