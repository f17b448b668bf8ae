/*
 * Carries the card status and settings pair with the underlying exception.
 */
package it.hype.core.model.vo.card

class CardSettingException(
    val cardStatusAndSettings: Pair<CardStatus, CardSetting>,
    val exception: Exception
): Exception()
