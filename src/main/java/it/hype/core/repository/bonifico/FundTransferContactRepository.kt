/*
 * Forwards each contact call to FundTransferContactService on the IO dispatcher and returns its
 * NetworkResult unchanged, so callers must invoke these from a coroutine.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.FundTransferContactService
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.bonifico.BonificoContact

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FundTransferContactRepository(
    private val service: FundTransferContactService
) {
    suspend fun getAllContacts(): NetworkResult<List<BonificoContact>> = withContext(Dispatchers.IO) {
        service.getAllContacts()
    }

    suspend fun addContact(contact: BonificoContact): NetworkResult<BonificoContact> = withContext(Dispatchers.IO) {
        service.addContact(contact)
    }

    /**
     * The result type is Void, so a success carries no payload, and the id is passed on without
     * any check.
     */
    suspend fun removeContact(id: String): NetworkResult<Void> = withContext(Dispatchers.IO) {
        service.removeContact(id)
    }
}
