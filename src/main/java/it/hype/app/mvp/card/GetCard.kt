/*
 * Returns the user's cards, serving the list cached in PersonalCardStorage unless forced is true;
 * then the cache is dropped and the service is queried. Nothing runs until subscription.
 */
package it.hype.app.mvp.card

import io.reactivex.Single

import it.hype.core.model.vo.card.Card
import it.hype.core.oldcore.multihypeservices.UserCardServices

@Suppress("kotlin:S6295")
fun getCard(forced: Boolean): Single<List<Card>> = Single.defer<List<Card>> {
    if (forced) PersonalCardStorage.cardList = null
    if (PersonalCardStorage.cardList != null) {
        Single.just(PersonalCardStorage.cardList!!)
    } else {
        UserCardServices.getCardAsResult(forced).let { result ->
            if (result.exception != null) {
                result.exception?.printStackTrace()
                Single.error(result.exception)
            } else {
                // Only a successful load refills the cache, and null entries are removed from both
                // the cache and the result.
                PersonalCardStorage.cardList = result.resultList?.filterNotNull()?.toMutableList()
                Single.just(result.resultList!!.filterNotNull())
            }
        }
    }
}
