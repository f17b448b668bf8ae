/*
 * Loads average balance data through the injected service on the IO dispatcher and keeps each
 * returned balance's year as a string in an in-memory list. getListYear and getYear read only that
 * list, so getAverageBalance must run first.
 */
package it.hype.core.repository.giacenzamedia

import it.hype.core.api.giacenzamedia.AverageBalanceService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.giacenzamedia.GiacenzaMediaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AverageBalanceRepository : KoinComponent {
    private val service : AverageBalanceService by inject()

    private val yearList: MutableList<String> = mutableListOf()

    // The first call fills the year list; the second call's response is returned.
    suspend fun getAverageBalance(): HypeResponse<GiacenzaMediaResponse> =
            withContext(Dispatchers.IO) {
                val data = service.getAverageBalance()
                // Clearing first stops repeated calls from piling up duplicate years.
                yearList.clear()
                // A null data or giacenzaBalances leaves the list empty.
                data.data?.giacenzaBalances?.map {
                    yearList.add(it.year.toString())
                }
                service.getAverageBalance()
            }

    /**
     * Hands back the live list itself, so a later getAverageBalance refills what callers hold.
     */
    suspend fun getListYear(): List<String> = withContext(Dispatchers.IO) { yearList }

    /**
     * Throws IndexOutOfBoundsException when index is outside the filled list.
     */
    suspend fun getYear(index: Int): String = withContext(Dispatchers.IO) { yearList[index] }

}
