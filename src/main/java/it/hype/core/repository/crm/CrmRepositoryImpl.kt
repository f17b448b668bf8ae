/*
 * Wraps the remote CRM service and the local CRM store behind the repository interface, moving
 * every call onto the IO dispatcher. Remote calls go through runCatching, so a thrown exception
 * comes back as a failed Result and the caller never sees it raised. The returned Retrofit
 * Response is passed through untouched, so callers must still check its status and body. Local
 * content and version reads and writes skip runCatching, so their exceptions reach the caller. No
 * state is held beyond the two injected collaborators, and the methods can be called in any order.
 */
package it.hype.core.repository.crm

import it.hype.core.api.crm.CrmService
import it.hype.core.data_sources.CrmLocalDataSource
import it.hype.core.model.vo.crm.ContentId
import it.hype.core.model.vo.crm.CrmFcmTokenBundle
import it.hype.core.model.vo.crm.CrmIdBundle
import it.hype.core.model.vo.crm.CrmTrackingBundle
import it.hype.core.model.vo.crm.SkipCounter
import it.hype.core.utils.isBiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CrmRepositoryImpl(
    private val service: CrmService,
    private val crmLocalDataSource: CrmLocalDataSource
) : CrmRepository {

    /**
     * The content endpoint is chosen fresh on every call by isBiz(), not cached, so a change of
     * mode affects the very next fetch.
     */
    override suspend fun getCrmContent(authorization: String): Result<Response<String>> =
        withContext(Dispatchers.IO) {
            // A non-2xx HTTP reply does not throw here; it arrives as Result.success holding the
            // error Response, and only transport or parsing exceptions become failures.
            runCatching {
                if (isBiz()) {
                    service.getBusinessCrmContent(authorization)
                } else {
                    service.getConsumerCrmContent(authorization)
                }
            }
        }

    override suspend fun getCrmId(authorization: String): Result<Response<CrmIdBundle>> =
        withContext(Dispatchers.IO) {
            runCatching {
                service.getCrmId(authorization)
            }
        }

    override suspend fun getCrmIdPreLogin(authorization: String): Result<Response<CrmIdBundle>> =
        withContext(Dispatchers.IO) {
            runCatching {
                service.getCrmIdPreLogin(authorization)
            }
        }

    override suspend fun getCrmVersion(authorization: String): Result<Response<String>> =
        withContext(Dispatchers.IO) {
            runCatching {
                service.getCrmVersion(authorization)
            }
        }

    override suspend fun getDisclaimerSkipCounter(
        authorization: String,
        contentId: String
    ): Result<Response<SkipCounter>> =
        withContext(Dispatchers.IO) {
            runCatching {
                service.getDisclaimerSkipCounter(authorization, contentId)
            }
        }

    /**
     * A null from the data source is returned as is, and because there is no runCatching here, any
     * exception from it propagates.
     */
    override suspend fun getLocalCrmContent(): String? =
        withContext(Dispatchers.IO) {
            crmLocalDataSource.getLocalCrmContent()
        }

    override suspend fun getLocalCrmVersion(): String? =
        withContext(Dispatchers.IO) {
            crmLocalDataSource.getLocalCrmVersion()
        }

    override suspend fun registerDevicePreLogin(bundle: CrmFcmTokenBundle): Result<Response<Any>> =
        withContext(Dispatchers.IO) {
            runCatching {
                service.registerDevicePreLogin(bundle)
            }
        }

    /**
     * The return type is inferred from the data source's save call, so it changes if that call's
     * return type changes.
     */
    override suspend fun saveLocalCrmContent(content: String) =
        withContext(Dispatchers.IO) {
            crmLocalDataSource.saveLocalCrmContent(content)
        }

    override suspend fun saveLocalCrmVersion(version: String) =
        withContext(Dispatchers.IO) {
            crmLocalDataSource.saveLocalCrmVersion(version)
        }

    override suspend fun track(bundle: CrmTrackingBundle): Result<Response<Any>> =
        withContext(Dispatchers.IO) {
            runCatching {
                service.track(bundle)
            }
        }

    override suspend fun updateToken(bundle: CrmFcmTokenBundle): Result<Response<Any>> =
        withContext(Dispatchers.IO) {
            runCatching {
                service.updateFcmToken(bundle)
            }
        }

    override suspend fun upsertDisclaimerSkipCounter(
        authorization: String,
        contentId: String
    ): Result<Response<Any>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Unlike the getter above, which sends the raw string, the id is wrapped in
                // ContentId here, presumably to match the body shape the service expects.
                service.upsertDisclaimerSkipCounter(authorization, ContentId(contentId))
            }
        }
}
