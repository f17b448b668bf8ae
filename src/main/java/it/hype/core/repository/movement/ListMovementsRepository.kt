/*
 * Wraps a movement service in suspend functions that each switch to the IO dispatcher, call one
 * endpoint and turn the Retrofit Response into a HypeResponse, a Result or a File. No state is
 * kept between calls beyond the injected service, so the methods can be called in any order. Most
 * methods put a failed HTTP status into the error field as a RuntimeException instead of throwing.
 * getListOfFixedExpenses wraps thrown exceptions in a Result, and the PDF method writes the
 * response bytes to external storage.
 */
package it.hype.core.repository.movement

import it.hype.core.api.movement.ListMovementService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.util.format
import it.hype.core.model.util.parseDate
import it.hype.core.model.util.plus
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.generateBEDModelFrom
import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.CategoryUpdateAction
import it.hype.core.model.vo.movement.ListMovements
import it.hype.core.model.vo.movement.MMHCategory
import it.hype.core.model.vo.movement.MMHMovementUpdateBundle
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.oldcore.storage.HypeExternalStorage

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

class ListMovementsRepository(private val service: ListMovementService) {

    suspend fun getMovementsCategories(categoryUpdateAction: CategoryUpdateAction?): HypeResponse<List<MMHCategory?>> {
        return withContext(Dispatchers.IO) {
            // Starts as an empty list, so a failed request gives empty data rather than null. A
            // successful request with a null body gives null data through the let.
            var listCategories: List<MMHCategory>? = listOf()
            val response = service.getMovementsCategories()
            if (response.isSuccessful) {
                listCategories = response.body()?.let { body ->
                    val type =
                        if (categoryUpdateAction?.income == true) "INGOING" else "OUTGOING"
                    // With income true, only categories typed "INGOING" or "ALL" are kept. With
                    // income false or a null action, only "OUTGOING" and "ALL" are kept.
                    body.filter { it.type == type || it.type == "ALL" }
                }
            }
            // The error is null even when the request failed, so callers cannot tell a failure
            // from an empty category list.
            HypeResponse(data = listCategories, error = null)

        }
    }

    suspend fun getListMovements(requestTransaction: BodyRequestTransaction): HypeResponse<ListMovements> {
        return withContext(Dispatchers.IO) {
            val response = service.getListMovements(requestTransaction)

            if (response.isSuccessful) {
                HypeResponse(data = response.body(), error = null)
            } else {
                // The exception message is only the HTTP status code, for example "404".
                HypeResponse(data = null, error = RuntimeException(response.code().toString()))
            }
        }

    }

    suspend fun updateMovementInfo(
        categoryId: Long?,
        isCustom: Boolean?,
        categoryName: String? = null,
        categoryNote: String? = null,
        categoryTags: List<String>? = null
    ): HypeResponse<Any> {
        return withContext(Dispatchers.IO) {
            val newName = categoryName
            var error: Throwable? = null
            val response = service.updateMovementInfo(
                categoryId,
                isCustom ?: true,
                MMHMovementUpdateBundle(
                    newName,
                    categoryTags,
                    categoryNote
                )
            )

            if (response.isSuccessful) {
                // On success the data is an empty string, not the response body, so callers should
                // check error to detect success.
                return@withContext HypeResponse(data = "", error = error)
            } else {
                error = RuntimeException()
            }
            return@withContext HypeResponse(data = null, error = error)
        }
    }

    suspend fun getListTags(): HypeResponse<List<String>?> {
        return withContext(Dispatchers.IO) {
            val response = service.getListOfPersonalTags()
            if (response.isSuccessful) {
                HypeResponse(data = response.body(), error = null)
            } else {
                HypeResponse(data = null, error = RuntimeException())
            }
        }
    }

    suspend fun getMovementListFromCategory(
        categoryCode: String,
        requestTransaction: BodyRequestTransaction
    ): HypeResponse<BEDModel?> {
        return withContext(Dispatchers.IO) {
            val code =
                if (categoryCode.startsWith("/")) categoryCode.substring(1) else categoryCode
            val response = service.getMovementListFromCategory(code, requestTransaction)
            if (response.isSuccessful) {
                val body = response.body()

                HypeResponse(data = generateBEDModelFrom(body), error = null)
            } else {
                HypeResponse(data = null, error = RuntimeException(response.code().toString()))
            }
        }
    }

    suspend fun getListOfFixedExpenses(ids: IntArray): Result<BEDModel?> {
        return withContext(Dispatchers.IO) {
            // runCatching captures only exceptions thrown by the call. The HTTP status is not
            // checked, so an unsuccessful response reaches generateBEDModelFrom with a null body.
            runCatching {
                // The ids are sent as strings, for example [3, 7] becomes ["3", "7"].
                service.getListOfFixedExpenses(ids.toList().map { it.toString() })
            }.mapCatching {
                generateBEDModelFrom(it.body())
            }
        }

    }

    suspend fun getFutureMovements(): HypeResponse<List<MovementElementV2>?> {
        return withContext(Dispatchers.IO) {
            var error: Throwable? = null

            val response = try {
                service.getFutureMovements()
            } catch (e: Throwable) {
                // Exceptions from the call come back inside the HypeResponse instead of
                // propagating to the caller.
                return@withContext HypeResponse(data = null, error = e)
            }

            // Failure is detected by the presence of an error body rather than by isSuccessful.
            // Data is still taken from body(), which is null in that case.
            if (response.errorBody() != null) {
                error = RuntimeException()
            }

            HypeResponse(data = response.body(), error = error)
        }
    }

    suspend fun getAndDownloadPdfMovements(
        fromDate: String? = null,
        toDate: String? = null,
        hype: Boolean = false,
        fileName: String,
        bodyObject: BodyRequestTransaction? = null
    ): File? {
        return withContext(Dispatchers.IO) {
            var response: Response<ResponseBody>? = null
            if (bodyObject != null) {
                // toDate is parsed as dd/MM/yyyy, shifted with plus(1) and formatted back. If
                // parsing yields null, the copied request carries a null toDate.
                val untilDate =
                    bodyObject.toDate?.parseDate("dd/MM/yyyy")?.plus(1)
                        ?.format("dd/MM/yyyy")
                val newResponse =
                    service.getPDFBankStatementWithBody(bodyObject.copy(toDate = untilDate))
                response = newResponse
            }

            // The query-map endpoint is used only when no bodyObject is given. Missing dates are
            // sent as empty strings, and hype is sent as "true" or "false".
            val body = response ?: service.getPDFBankStatement(
                mapOf(
                    "fromDate" to (fromDate ?: ""),
                    "toDate" to (toDate ?: ""),
                    "hype" to hype.toString()
                )
            )

            // The error body is only logged, and processing continues with the normal body.
            body.errorBody()?.let {
                Timber.e(it.toString())
            }

            val stream = body.body()?.byteStream()
            // The result is whatever writeFile returns, or null when the response has no body.
            stream?.let {
                HypeExternalStorage.writeFile(fileName, it)
            }
        }
    }

}
