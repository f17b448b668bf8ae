/*
 * Gathers a P2P action, its super contacts, the selected user groups and a page title, with
 * optional sum and description text.
 */
package it.hype.core.model.vo.p2p

/**
 * Both division flags default to false, and the three text fields default to null.
 */
data class PrettyCompileP2PData(
    val action: P2pAction,
    val superContacts: List<SuperContact>,
    val superContactsUserGroupSelected: List<String>,
    val titlePage: String,
    val prettyDivisionSum: String? = null,
    val sessionSum: String? = null,
    val sessionDescription: String? = null,
    val isDivided: Boolean = false,
    val isDividedWithMe: Boolean = false,
)
