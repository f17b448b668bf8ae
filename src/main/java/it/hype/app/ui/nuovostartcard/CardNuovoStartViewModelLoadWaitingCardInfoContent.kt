package it.hype.app.ui.nuovostartcard

import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice

/**
 * Loads the waiting card info content for the card nuovo start view model.
 */
class CardNuovoStartViewModelLoadWaitingCardInfoContent(
    private val shippingPrice: CardNuovoStartShippingPrice?,
    private val viewModel: CardNuovoStartViewModel,
) {

    /**
     * Posts nothing when the price, its value or the formatted text is null, so observers keep the
     * last content. The caller's coroutine is cancelled when the ViewModel is cleared.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            shippingPrice?.value?.toEurFormat()?.let {
                // Setting value directly is allowed here because viewModelScope runs on the main
                // dispatcher.
                liveWaitingCardInfoContent.value = cardRepository.getWaitingCardInfoContent(context, it)
            }
        }
    }
}
