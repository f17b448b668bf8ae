/*
 * Extension helpers that classify cards: single-card checks compare cardStatus or cardGraphic
 * against fixed values, list helpers search or inspect positions, and the two wolf graphics are
 * the only ones mapped to a ServiceType.
 */
package it.hype.core.model.vo.nuovostartcard

import it.hype.core.model.vo.servicedetails.ServiceType

fun List<CardNuovoStart>.containsWolfCard(): Boolean =
    any {
        it.isWolfCard()
    }

fun CardNuovoStart.couldRequirePhysical(): Boolean =
    cardStatus == CardStatus.VIRTUAL && (couldRequirePhysical || couldRequireFreeCard)

/**
 * runCatching turns the exception thrown by first when no wolf card exists into null.
 */
fun List<CardToInflate>.getWolfCard(): CardToInflate? =
    runCatching { first { it.card.isWolfCard() } }.getOrNull()

fun CardNuovoStart.isBlocked(): Boolean = cardStatus == CardStatus.BLOCKED

fun CardNuovoStart.isBlockedOrWaitingPayment(): Boolean = cardStatus == CardStatus.BLOCKED || cardStatus == CardStatus.WAITING_PAYMENT

fun CardNuovoStart.isPhysicalActive() = cardStatus == CardStatus.PHYSICAL

fun CardNuovoStart.isRequestedOrRenewal(): Boolean = cardStatus == CardStatus.PHYSICAL_REQUESTED ||
        cardStatus == CardStatus.PAID_WAITING_PHYSICAL_CHANGE ||
        cardStatus == CardStatus.PAID_PHYSICAL_CHANGED ||
        cardStatus == CardStatus.RENEWAL

/**
 * True only with at least two cards, the first PHYSICAL and the second PHYSICAL_REQUESTED, so list
 * order matters.
 */
fun List<CardNuovoStart>.isUpgradeToNext(): Boolean =
    size > 1 &&
            (get(0).cardStatus == CardStatus.PHYSICAL &&
            get(1).cardStatus == CardStatus.PHYSICAL_REQUESTED)

fun CardNuovoStart.isWaitingPayment(): Boolean = cardStatus == CardStatus.WAITING_PAYMENT

fun CardNuovoStart.isWolfCard(): Boolean =
    cardGraphic == CardGraphicType.NEXT_WOLF || cardGraphic == CardGraphicType.PREMIUM_WOLF

@Throws(ServiceTypeNotMappedException::class)
fun CardGraphicType.toServiceType(): ServiceType =
    when (this) {
        CardGraphicType.NEXT_WOLF,
        CardGraphicType.PREMIUM_WOLF,
        -> ServiceType.HYPE_WOLF
        else -> throw ServiceTypeNotMappedException()
    }
