/*
 * Wraps each AddressService call in a suspend function that switches to Dispatchers.IO, so callers
 * can list, look up, save and validate addresses without blocking their own dispatcher. Every
 * method returns the service's Retrofit Response unchanged, leaving status and body checks to the
 * caller.
 */
package it.hype.core.repository.profile

import it.hype.core.api.profile.AddressService
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.model.vo.profile.CityFromCapDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AddressRepository(
    private val service: AddressService
) {

    suspend fun getAllAddresses(): Response<Array<AddressDto>> = withContext(Dispatchers.IO) {
            service.getAllAddresses()
    }

    suspend fun getCitiesByCap(cap: String): Response<List<CityFromCapDto>> = withContext(Dispatchers.IO) {
        service.getCitiesByCap(cap)
    }

    /**
     * The body is typed as Any, so callers can rely only on the response status, not on a typed
     * payload.
     */
    suspend fun saveAddress(address: AddressDto): Response<Any> = withContext(Dispatchers.IO) {
        service.saveAddress(address)
    }

    suspend fun validateAddress(address: AddressDto): Response<Array<AddressDto>> = withContext(Dispatchers.IO) {
        service.validateAddress(address)
    }
}
