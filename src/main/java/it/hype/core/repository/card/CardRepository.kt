/*
 * Runs card requests through HypeDataManager on the IO dispatcher, returning the raw Result for a
 * card request and reducing activation to a success flag.
 */
package it.hype.core.repository.card

import it.hype.core.model.vo.card.Card
import it.hype.core.model.vo.card.CvvBinBean
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardRepository {

    @Suppress("unchecked_cast")
    suspend fun requestCard(): Result<Card> = withContext(Dispatchers.IO) {
        HypeDataManager.get("/your/card/request", Card::class.java) {
            false
        }
    }

    suspend fun activeCard(
        url: String,
        card: String
    ) = withContext(Dispatchers.IO) {
        // A url ending in "/rest/card/activate" is sent as "/card/activate", and a url without
        // "rest" is sent whole; success means no exception, and the response body is discarded.
        HypeDataManager.post(
            url.substringAfter("rest"),
            Bundle(CvvBinBean(card)),
            Any::class.java
        ).exception == null
    }

}
