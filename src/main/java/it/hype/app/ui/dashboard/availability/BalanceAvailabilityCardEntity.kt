package it.hype.app.ui.dashboard.availability

// Class rappresentativa di una carta
data class BalanceAvailabilityCardEntity(
    val cardStatus: CardEntityStatus,
    val maskedPan: String // Panmaskedapp
)
