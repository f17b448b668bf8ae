/*
 * Carries status, settings and text, while Exception's own message stays null.
 */
package it.hype.core.model.vo.nuovostartcard

class CardSettingException(val cardStatusAndSettings: Pair<CardStatus, CardSetting>, val errorMessage: String) : Exception()
