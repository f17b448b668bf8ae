package it.hype.app.ui.dashboard.availability

/**
 * The card mapper never yields UNKNOWN, only the other three.
 */
enum class CardEntityStatus {
    ACTIVE, // Carta attiva
    PAUSED, // Carta in pausa
    BLOCKED, // Carta bloccata
    UNKNOWN // Stato non definito
}
