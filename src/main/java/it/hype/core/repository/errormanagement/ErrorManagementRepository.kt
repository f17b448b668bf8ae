/*
 * Serves error-code-to-message mappings from a local DAO cache and a remote service. The remote
 * service is called at most once per ten-minute window unless a refresh is forced. getErrors emits
 * the cached list first, then the remote result (or null while the window is fresh), and stores
 * remote data that differs from the cache. getSingleError answers one code from the cache or by
 * collecting getErrors. lastFetch is the shared state that gates remote calls.
 */
package it.hype.core.repository.errormanagement

import it.hype.core.api.errormanagement.ErrorManagementService
import it.hype.core.cache.errormanagement.dao.ErrorManagementDao
import it.hype.core.cache.errormanagement.mapping.toDomain
import it.hype.core.cache.errormanagement.mapping.toEntity
import it.hype.core.model.vo.errormanagement.ErrorCouple
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class ErrorManagementRepository(
    private val remoteService: ErrorManagementService,
    private val localCache: ErrorManagementDao,
) {
    private val DEFAULT_REFRESH_RATE = TimeUnit.MINUTES.toMillis(10)

    /**
     * Last request timestamp to ErrorManagementService
     */
    private var lastFetch: Date? = null

    private fun isExpired(): Boolean {
        // No fetch yet counts as expired; a fetch 11 minutes ago gives 660000 > 600000 ms, so
        // expired.
        return lastFetch?.run { Date().time - time > DEFAULT_REFRESH_RATE } ?: true
    }

    private suspend fun retrieveErrorsMapping(refresh: Boolean) = callbackFlow {
        if (isExpired() || refresh) {
            val errors = remoteService.getErrorMapping().body()?.data
            errors?.let {
                trySend(it)
            }
            // Stamped even when the response had no data, so the next ten minutes skip the remote
            // call.
            lastFetch = Date()
        } else {
            // Null signals no new data; the onEach in getErrors ignores it.
            trySend(null)
        }

        // One answer only: the flow completes after it.
        close()
        awaitClose { Timber.d("retrieveErrorsMapping() ended") }
    }

    suspend fun getErrors(refresh: Boolean = false): Flow<List<ErrorCouple>?> {
        // Read once before the flow is built; onStart emits this snapshot and onEach compares
        // remote data against it.
        val errorsFromCache = localCache.getAll()
        return retrieveErrorsMapping(refresh = refresh)
            .onStart { emit(errorsFromCache?.toDomain()) }
            .onEach { errors ->
                if (
                    errors != null &&
                    errors != errorsFromCache?.toDomain()
                ) {
                    localCache.insertErrorsToRoom(errors.toEntity())
                }
            }
    }

    suspend fun getSingleError(code:String, refresh: Boolean = false):Flow<String?> {
        val error = localCache.getErrorByCode(code)?.errorMessage
        return callbackFlow {
            // A blank cached message, a refresh or an expired cache triggers the full mapping
            // lookup.
            // One message: the fetched mapping's over the cached one; the flow completes after it.
            if (error.isNullOrBlank() || refresh || isExpired()) {
                var found: String? = null
                // Collects until the mapping flow closes; a later emission's match overwrites an
                // earlier one, so a remote match beats the cached one.
                getErrors(refresh = refresh).collect { list ->
                    list?.find { it.code == code }?.description?.let { found = it }
                }
                trySend(found)
            } else {
                trySend(error)
            }
            close()

            awaitClose { Timber.d("getSingleError() ended") }
        }
    }
}
