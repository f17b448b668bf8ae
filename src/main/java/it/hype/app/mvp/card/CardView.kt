/*
 * Callbacks the card presenter drives: loaders for the screen, the Google Pay check and single
 * switch rows, the card list, the Google Pay outcomes and the result of changing a card setting.
 */
package it.hype.app.mvp.card

import it.hype.app.mvp.model.card.GPayBundle
import it.hype.core.model.vo.card.CardSetting
import it.hype.core.model.vo.card.CardStatus
import it.hype.core.model.vo.card.CardToInflate

interface CardView {
    fun loader(show: Boolean)

    fun populateCard(cards: List<CardToInflate>)

    fun showError(throwable: Throwable)

    fun callGPayActivity(data: GPayBundle?)

    fun showGPayLoader(show: Boolean)

    fun gPayAlreadyTokenized()

    fun gPayNotTokenized()

    fun changeOperationSuccess(cardStatusAndSettings: Pair<CardStatus, CardSetting>)

    fun changeOperationFailed(cardStatusAndSettings: Pair<CardStatus, CardSetting>)

    fun showLoaderSwitchProgressView(pos: Int, show: Boolean)
}
