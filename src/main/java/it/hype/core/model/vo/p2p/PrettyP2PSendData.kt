/*
 * Pairs a P2P action with the user and other contacts, plus ready-made sum and description text.
 */
package it.hype.core.model.vo.p2p

class PrettyP2PSendData(
    val action: P2pAction,
    val user: PrettyContactImageData,
    val otherContacts: List<PrettyContactImageData>,
    val sum: String,
    val description: String
)
