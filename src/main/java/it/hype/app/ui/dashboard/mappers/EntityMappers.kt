/*
 * Maps a CardNuovoStart to a BalanceAvailabilityCardEntity with a three-way status and a masked
 * PAN.
 */
package it.hype.app.ui.dashboard.mappers

import it.hype.app.ui.dashboard.availability.BalanceAvailabilityCardEntity
import it.hype.app.ui.dashboard.availability.CardEntityStatus
import it.hype.core.model.util.last
import it.hype.core.model.vo.nuovostartcard.CardNuovoStart
import it.hype.core.model.vo.nuovostartcard.CardStatus

fun CardNuovoStart.toDomainEntity(): BalanceAvailabilityCardEntity {
    // BLOCKED overrides setting.isEnable; any other status becomes ACTIVE or PAUSED from that
    // flag.
    val status = when (cardStatus) {
        CardStatus.BLOCKED -> CardEntityStatus.BLOCKED
        else -> if (setting.isEnable) {
            CardEntityStatus.ACTIVE
        } else {
            CardEntityStatus.PAUSED
        }
    }

    // maskedPan is empty when panmaskedapp is null.
    return BalanceAvailabilityCardEntity(
        cardStatus = status,
        maskedPan = panmaskedapp?.let { "*${it.last(4)}" }.orEmpty()
    )
}
