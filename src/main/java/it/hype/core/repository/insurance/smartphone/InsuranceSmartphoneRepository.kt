/*
 * Wraps the injected insurance service so each call runs on the IO dispatcher: buying a policy and
 * fetching a price range pass the service response back unchanged, while uploading a receipt turns
 * success or any thrown error into a Boolean.
 */
package it.hype.core.repository.insurance.smartphone

import it.hype.core.api.insurance.smartphone.InsuranceSmartphoneServices
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.insurance.smartphone.BuyInsuranceBody
import it.hype.core.model.vo.insurance.smartphone.InsuranceDetailBean
import it.hype.core.model.vo.insurance.smartphone.InsuranceProductBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class InsuranceSmartphoneRepository : KoinComponent {

    /**
     * Koin resolves this lazily on first use, so a definition for the service must be registered
     * before any method here runs.
     */
    private val service: InsuranceSmartphoneServices by inject()

    suspend fun executeTransaction(body: BuyInsuranceBody): HypeResponse<InsuranceDetailBean> =
            withContext(Dispatchers.IO) {
                return@withContext service.executeTransaction(body)
            }

    suspend fun getRange(range : String): HypeResponse<List<InsuranceProductBean>> =
            withContext(Dispatchers.IO) {
                return@withContext service.getPriceRange(range)
            }

    /**
     * Returns true only when the service call completes without throwing; any Throwable from
     * building or sending the body is logged at debug level and yields false, so callers never see
     * the cause.
     */
    suspend fun uploadReceipt(certificateNumber: String, file:File) : Boolean = withContext(Dispatchers.IO) {
        try {

            // The whole file, typed image/jpg, is the body of the service's one form-data part.
            val body = file.asRequestBody("image/jpg".toMediaType())

            service.uploadReceipt(certificateNumber, body)
            true

        }catch (ex : Throwable){
            Timber.d(ex)
            false
        }
    }

}
