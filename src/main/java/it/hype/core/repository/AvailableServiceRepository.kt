/*
 * Caches the list of enabled service names from a remote call and answers whether any requested
 * service is among them. checkServices fetches lazily when the cache is null or empty, and
 * clearCachedAvailableServices forces the next check to refetch.
 */
package it.hype.core.repository

import it.hype.core.api.AvailableServiceService
import it.hype.core.model.vo.AvailableServices
import it.hype.core.model.vo.EnumAvailableServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class AvailableServiceRepository(
    private val avsService: AvailableServiceService
) {

    var availableServices: AvailableServices? = null

    /** The services given one by one, as most callers name them. */
    @JvmName("checkEachService")
    suspend fun checkServices(vararg serviceTypes: EnumAvailableServices): Boolean = checkServices(arrayOf(*serviceTypes))

    suspend fun checkServices(serviceTypes: Array<EnumAvailableServices>): Boolean {
        // An empty list counts as not loaded, so after a failed fetch every check calls the
        // service again.
        if (availableServices == null || availableServices?.services?.isEmpty() == true) {
            fetchAvailableServices()
        }
        // Matches each enum by its toString against the service names; asking for two types where
        // only one is listed yields a one-element set, so the result is true.
        val res = availableServices?.services?.intersect(serviceTypes.map { it.toString() }.toSet())
        return (res ?: setOf()).isNotEmpty()
    }

    fun clearCachedAvailableServices() {
        availableServices = null
    }

    suspend fun fetchAvailableServices(): AvailableServices = withContext(Dispatchers.IO) {
        val response = avsService.fetchAvailableServices()
        // On failure the exception is logged and an empty list is cached instead of throwing.
        val services: List<String> = response.takeIf { it.isSuccess() }?.data ?: run {
            Timber.d(response.exception)
            listOf()
        }
        val availableServices = AvailableServices(services)
        this@AvailableServiceRepository.availableServices = availableServices
        return@withContext availableServices
    }
}
