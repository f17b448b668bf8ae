package it.hype.core.repository.contideposito

import android.content.Context

import androidx.annotation.RawRes

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.hype.core.api.contideposito.ContiDepositoService
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.model.vo.contideposito.ChangeStatusBean
import it.hype.core.model.vo.contideposito.Consents
import it.hype.core.model.vo.contideposito.ContiSimulatorData
import it.hype.core.model.vo.contideposito.Contract
import it.hype.core.model.vo.contideposito.CreateBean
import it.hype.core.model.vo.contideposito.DashboardBean
import it.hype.core.model.vo.contideposito.DepositTransferSummary
import it.hype.core.model.vo.contideposito.Document
import it.hype.core.model.vo.contideposito.FaqBundle
import it.hype.core.model.vo.contideposito.Kyc
import it.hype.core.model.vo.contideposito.Presentation
import it.hype.core.model.vo.contideposito.ProductInfo
import it.hype.core.model.vo.contideposito.ReleaseBody
import it.hype.core.model.vo.contideposito.SelectType
import it.hype.core.model.vo.contideposito.StartBody
import it.hype.core.model.vo.contideposito.StartResponse

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

/**
 * Repository class for "Conti Deposito".
 * Network failures are mapped to error responses: 800 for an unknown host, 801 for any other failure.
 * @see KoinComponent
 */
class ContiDepositoRepository(
    internal val service: ContiDepositoService,
    private val dispatcher: CoroutineDispatcher
) : KoinComponent {

    /**
     * Resolved lazily through Koin on first access. In this class it is only read when a raw
     * resource is opened, so callers that never load a raw file never need a Context to be bound.
     */
    val c: Context by inject()

    /**
     * Starts the process to create a new "conto deposito".
     * @param body [StartBody] The request body containing the necessary data to start the process.
     * @return [Response] containing the result of the operation, typically a [StartResponse] object.
     */
    suspend fun start(body: StartBody): Response<StartResponse> {
        // Every call runs on the injected dispatcher and never throws a network failure to the
        // caller. Failures come back as an ordinary error Response, so callers must check
        // isSuccessful or the code.
        return withContext(dispatcher) {
            try {
                service.start(body)
            } catch (e: UnknownHostException) {
                // This catch must stay before the Throwable one. The broader catch would otherwise
                // swallow it, and an unknown host would be reported as 801 instead of 800.
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                // Any other failure becomes 801 with an empty JSON object as the body, typed
                // text/json. This includes timeouts, I/O errors and parsing errors.
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves KYC information for a specific deposit.
     * @param id [String] The deposit ID.
     * @return [Response] containing the result of the operation, typically a [Kyc] object.
     */
    suspend fun getKyc(id: String): Response<Kyc> {
        return withContext(dispatcher) {
            try {
                service.getKyc(id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves the simulator data for the deposit product.
     * @param amount [Int] The deposit amount.
     * @param duration [Int] The deposit duration.
     * @return [Response] containing the result of the operation, typically a [ContiSimulatorData] object.
     */
    suspend fun getPreventivatore(amount: Int?, duration: Int?): Response<ContiSimulatorData> {
        return withContext(dispatcher) {
            try {
                // Both values are nullable and passed through unchanged. A null amount or duration
                // is left to the service to handle.
                contiDepositoGetPreventivatore(duration, amount, this@ContiDepositoRepository)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves the product information for the deposit product.
     * @return [Response] containing the result of the operation, typically a [ProductInfo] object.
     */
    suspend fun productInfo(): Response<ProductInfo> {
        return withContext(dispatcher) {
            try {
                service.productInfo()
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Creates a new "conto deposito".
     * @param bean [CreateBean] The data required to create the deposit.
     * @return [Response] containing the result of the creation, typically a [Consents] object.
     */
    suspend fun create(bean: CreateBean): Response<Consents> {
        return withContext(dispatcher) {
            try {
                service.create(bean)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Saves the consent for a specific KYC deposit.
     * @param id [String] The deposit ID.
     * @return [Response] containing the result of the operation.
     */
    suspend fun consents(id: String): Response<Void> {
        return withContext(dispatcher) {
            try {
                // The response has no body type, so only the status code carries the outcome.
                service.saveConsents(id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves a list of documents for a specific KYC deposit.
     * @param id [String] The deposit ID.
     * @return [Response] containing the result of the operation, typically a list of [Document] objects.
     */
    suspend fun documents(id: String): Response<List<Document>> {
        return withContext(dispatcher) {
            try {
                service.documents(accountId = id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Signs the contract for a specific KYC deposit.
     * @param id [String] The deposit ID.
     * @return [Response] containing the result of the operation.
     */
    suspend fun sign(id: String): Response<Void> {
        return withContext(dispatcher) {
            try {
                service.sign(processId = id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Sends KYC information for a specific deposit.
     * @param id [String] The deposit ID.
     * @param map [Map] The KYC data.
     * @return [Response] containing the result of the operation, typically a [Contract] object.
     */
    suspend fun sendKyc(id: String, map: Map<String, Any>): Response<Contract> {
        return withContext(dispatcher) {
            try {
                service.sendKyc(map, id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves the list of types.
     * @return [List] containing [SelectType] if the API call is successful.
     */
    suspend fun listTypes(): List<SelectType>? {
        return withContext(dispatcher) {
            // This is the only call here without the try/catch mapping. An exception from the
            // service reaches the caller instead of becoming an 800 or 801 response.
            val result = service.listTypes()
            if (result.isSuccess()) {
                result.data
            } else {
                // The caller cannot tell a failed call from a successful one that returned no
                // data, because both give null.
                null
            }
        }
    }

    /**
     * Confirms the one-time password (OTP) for a specific deposit.
     * @param depositId [String] The deposit ID.
     * @param otp [String] The one-time password.
     * @return [Response] containing the result of the operation.
     */
    suspend fun confirmOTP(depositId: String, otp: String): Response<Any> {
        return withContext(dispatcher) {
            try {
                // The OTP is sent as a one-key JSON object whose key is "otp".
                service.confirmOTP(body = mapOf("otp" to otp), processId = depositId)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves the deposit dashboard.
     * @return [Response] containing the result of the operation, typically a [DashboardBean] object.
     */
    suspend fun depositList(): Response<DashboardBean> {
        return withContext(dispatcher) {
            try {
                service.getDashboard()
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Deletes a specific deposit.
     * @param id [String] The deposit ID.
     * @return [Response] containing the result of the operation.
     */
    suspend fun deleteDeposit(id: String): Response<Void> {
        return withContext(dispatcher) {
            try {
                service.deleteDeposit(processId = id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves the answers.
     * @param id [String] The deposit ID.
     * @return [Response] containing the result of the operation, typically a [Answer] list.
     */
    suspend fun getAnswers(id: String): Response<List<Answer>> {
        return withContext(dispatcher) {
            try {
                service.getAnswers(id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves the presentation data.
     * @return [Response] containing the result of the operation, typically a [Presentation] object.
     */
    suspend fun getPresentation(): Response<Presentation> {
        return withContext(dispatcher) {
            try {
                service.getPresentation()
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Changes the status of a deposit to transfer disposed.
     * @param id [String] The deposit ID.
     * @return [Response] containing the result of the operation.
     */
    suspend fun patchStatusToTransferDisposed(id: String): Response<Void> {
        return withContext(dispatcher) {
            try {
                service.patchStatusToTransferDisposed(
                    id,
                    ChangeStatusBean()
                )
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * The amount arrives as text and is converted to a Double before sending. For example, "12.50"
     * becomes 12.5. Empty or non-numeric text, including a comma decimal such as "12,50", becomes
     * 0.0 instead of failing. The reference and note are optional and are forwarded as the
     * requestId and otp of the call.
     */
    suspend fun releaseAmount(id: String, amount: String, reference: String? = null, note: String? = null): Response<Any> {
        return withContext(dispatcher) {
            try {
                service.releaseAmount(
                    accountId = id,
                    body = ReleaseBody(amount = amount.toDoubleOrNull() ?: 0.0),
                    requestId = reference,
                    otp = note,
                )
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Retrieves the summary of the transfer data for a deposit.
     * @param id [String] The deposit ID.
     * @return [DepositTransferSummary] if the call is successful, null otherwise.
     */
    suspend fun fetchSummaryTransferData(id: String): DepositTransferSummary? {
        return withContext(dispatcher) {
            val response = try {
                // The same 800/801 mapping is used here. Its code is only needed to reach the
                // success check below.
                service.fetchSummaryTransferData(id)
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
            // Any non-2xx response, including the mapped network errors, becomes null. A
            // successful response with an empty body also gives null, so null means only "no
            // summary".
            return@withContext if (response.isSuccessful) response.body() else null
        }
    }

    /**
     * Reads a raw resource and converts it to a [Kyc] object.
     *
     * This function reads a raw resource file as text and then
     * parses it into a [Kyc] object using Gson.
     *
     * @param rawResId The resource ID of the raw file to read.
     * @return A [Kyc] object parsed from the raw resource file.
     */
    private fun readRawJson(@RawRes rawResId: Int): Kyc {
        // The resource is resolved through the injected Context, which is fetched at this point if
        // not yet resolved.
        val inputStream = c.resources.openRawResource(rawResId)
        // use closes the reader, and with it the underlying raw resource stream, even if reading
        // throws.
        val reader = inputStream.bufferedReader().use { it.readText() }
        val gson = Gson()
        // The TypeToken gives Gson the full Kyc type to deserialise into.
        val type = object : TypeToken<Kyc>() {}.type
        // Gson maps JSON fields onto Kyc by name. Fields missing from the file stay at whatever
        // value Gson leaves for them.
        return gson.fromJson(reader, type)
    }

    /**
     * Retrieves the FAQs list.
     * @return [Response] containing the result.
     */
    suspend fun faqs(): Response<FaqBundle> {
        return withContext(dispatcher) {
            try {
                service.faqs()
            } catch (e: UnknownHostException) {
                Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            } catch (e: Throwable) {
                Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
            }
        }
    }

    /**
     * Whether the WT can be shown, as stored in [ContiDepositoSharedPrefs].
     */
    suspend fun isWtShowable(): Boolean {
        // The value is read from ContiDepositoSharedPrefs without switching dispatcher. It runs on
        // the caller's coroutine context.
        return ContiDepositoSharedPrefs.getIfWtShowable()
    }
}
