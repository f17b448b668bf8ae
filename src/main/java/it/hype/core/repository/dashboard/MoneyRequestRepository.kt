/*
 * Loads money requests as a Result, then accepts, rejects or deletes one by id. Each action
 * returns a NetworkResult with no body.
 */
package it.hype.core.repository.dashboard

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.dashboard.DataRequestBean

interface MoneyRequestRepository {
    suspend fun loadRequest(): Result<DataRequestBean>
    /**
     * Only accept takes a message and internal code, and both may be null.
     */
    suspend fun acceptRequest(id: String, message: String?, internalCode: String?): NetworkResult<Void>
    suspend fun rejectRequest(id: String): NetworkResult<Void>
    suspend fun deleteRequest(id: String): NetworkResult<Void>
}
