/*
 * Holds a P2P action and an optional selected super contact; the button is disabled by default.
 */
package it.hype.core.model.vo.p2p

class SelectionP2PBundle(
    val action: P2pAction,
    val selectedSuperContact: SuperContact? = null,
    val enableButton: Boolean = false
)
