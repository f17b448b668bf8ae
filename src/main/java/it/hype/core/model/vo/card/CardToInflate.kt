/*
 * Computes a card's display values once at construction and pairs them with its front and back
 * image files; null card texts become empty strings.
 */
package it.hype.core.model.vo.card

import it.hype.core.generics.DateFormatParser
import it.hype.core.oldcore.EnumCardType
import java.io.File

data class CardToInflate(val card: Card, val frontFile: File, val backFile: File) {
        /**
         * Flipping needs a PAN and is off for blocked cards.
         */
        val flippable: Boolean = card.pan != null && card.cardStatus != CardStatus.BLOCKED
    /**
     * WHITE for every graphic except NEXT_CODE and MASTERCARD, which get DARK.
     */
    val textColor = if (EnumCardType.parseString(card.graphic) != EnumCardType.NEXT_CODE &&
        EnumCardType.parseString(card.graphic) != EnumCardType.MASTERCARD)
            TypeTextColor.WHITE
        else
            TypeTextColor.DARK

        /**
         * Empty if firstName is null, else first and last name space-joined.
         */
        val showedName : String = if (card.firstName == null) "" else "${card.firstName} ${card.lastName}"

        var pan : String = card.pan ?: ""

        var maskedPan : String = card.maskedPan ?: ""

        var panLastFour : String = card.panmaskedapp ?: ""

        var cvv : String = card.cvv ?: ""

        val expirationDate : String = DateFormatParser.getCardDate(card.expirationDate)

        val urlToEnable : String = card.cardEnableAction

        val typeCard: EnumCardType = EnumCardType.parseString(card.graphic)

        val badge: String? = card.badgeCard
}
