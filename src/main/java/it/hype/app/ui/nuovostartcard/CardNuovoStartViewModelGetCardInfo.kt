/*
 * Builds the list of cards to display, each paired with its front and back image files, and posts
 * it to the view model's cardInfoLive. A shared cardList keeps the cards of the last successful
 * fetch. Later calls reuse it unless clearList forces a new repository request. A fresh fetch also
 * sets isUpgradeToNext and fills the shipping price of cards waiting for payment before posting.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.core.model.vo.nuovostartcard.CardImage
import it.hype.core.model.vo.nuovostartcard.CardToInflate
import it.hype.core.model.vo.nuovostartcard.isUpgradeToNext
import it.hype.core.model.vo.nuovostartcard.isWaitingPayment
import timber.log.Timber

class CardNuovoStartViewModelGetCardInfo(
    private val clearList: Boolean,
    private val viewModel: CardNuovoStartViewModel,
) {
    suspend operator fun invoke() {
        // clearList drops the cached cards, so the branch below fetches again.
        if (clearList) {
            cardList = null
        }

        // The cached branch skips the shipping prices and the upgrade flag. It still shows the
        // prices, because cardList holds the same card objects that were updated at the first
        // fetch.
        if (cardList != null) {
            // postValue can be called off the main thread; if several values are posted before the
            // main thread runs, only the last is delivered.
            viewModel.cardInfoLive.postValue(
                cardList?.map { cardVO ->
                    CardToInflate(
                        card = cardVO,
                        frontFile = viewModel.getCardImage(
                            CardImage(
                                cardVO.graphicImage, cardVO.cardGraphic, isfront = true
                            )
                        ),
                        backFile = viewModel.getCardImage(
                            CardImage(
                                cardVO.graphicImageBack, cardVO.cardGraphic, isfront = false
                            )
                        )
                    )
                })
        } else {
            val response = viewModel.cardRepository.getCards()

            // On failure the error body is logged and nothing is posted; cardList keeps its
            // previous value, which is null after a clear.
            if (!response.isSuccessful) {
                Timber.e("${response.errorBody()}")
                return
            }
            if (response.body() == null) return
            // A null or empty body returns without caching or posting, so the next call fetches
            // again.
            if (response.body().isNullOrEmpty()) return

            val cards = response.body().orEmpty().toMutableList()
            cardList = cards
            // isUpgradeToNext is computed only here, on a fresh fetch.
            viewModel.isUpgradeToNext = cards.isUpgradeToNext()

            // Cards are processed one after another, with each card's images and price awaited
            // before the whole list is posted.
            viewModel.cardInfoLive.postValue(
                cards.map { cardVO ->
                    // Front image
                    val frontImage = viewModel.getCardImage(
                        CardImage(
                            cardVO.graphicImage, cardVO.cardGraphic, isfront = true
                        )
                    )

                    // Back image
                    val backImage = viewModel.getCardImage(
                        CardImage(
                            cardVO.graphicImageBack, cardVO.cardGraphic, isfront = false
                        )
                    )

                    // Shipping price is only fetched for cards waiting for payment
                    if (cardVO.isWaitingPayment()) {
                        // A null price leaves the card's current shippingPrice unchanged.
                        viewModel.getWaitingCardShippingPrice(cardVO)?.let { price ->
                            cardVO.shippingPrice = price
                        }
                    }

                    CardToInflate(
                        card = cardVO,
                        frontFile = frontImage,
                        backFile = backImage
                    )
                })
        }
    }
}
