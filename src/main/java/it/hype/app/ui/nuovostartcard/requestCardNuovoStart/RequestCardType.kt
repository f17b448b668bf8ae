/*
 * Kinds of card request; only WOLF_UPSELLING adds construction constraints.
 */
package it.hype.app.ui.nuovostartcard.requestCardNuovoStart

enum class RequestCardType {
    HYPE,
    WOLF_UPSELLING,
    WOLF_FREE_CARD,
}
