/*
 * Combines a CardNuovoStart with optional front and back files and derives the strings a card view
 * shows, replacing null card fields with empty strings.
 */
package it.hype.core.model.vo.nuovostartcard

import it.hype.core.generics.DateFormatParser

import java.io.File

data class CardToInflate(
    val card: CardNuovoStart,
    val frontFile: File?,
    val backFile: File?
) {

    /**
     * Flipping is allowed only when the card has a masked PAN.
     */
    val flippable: Boolean = card.maskedPan != null

    /**
     * NEXT and START_STONE get dark text, NEXT_WOLF its own dark variant, and every other graphic
     * gets white.
     */
    val textColor: TypeTextColor = when (card.cardGraphic) {
        CardGraphicType.NEXT, CardGraphicType.START_STONE -> TypeTextColor.DARK
        CardGraphicType.NEXT_WOLF -> TypeTextColor.DARK_WOLF
        else -> TypeTextColor.WHITE
    }

    val showedName: String = if (card.firstName == null) "" else "${card.firstName} ${card.lastName}"

    var pan: String = card.pan ?: ""

    val maskedPan: String = card.maskedPan ?: ""

    val panPartiallyMasked: String = card.panmaskedapp ?: ""

    var cvv: String = card.cvv ?: ""

    val expirationDate: String = DateFormatParser.getCardDate(card.expirationDate)

    val urlToEnable: String = card.cardEnableAction

    val badge: String? = card.badgeCard

}
