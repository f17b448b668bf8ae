/*
 * Wraps the top-up and payment endpoints of PisRechargeService, plus the linked-account lookup of
 * MmhService, in suspend functions that run on a coroutine dispatcher. Most methods follow one
 * pattern. They call the service, then turn the Retrofit Response into a HypeResponse that carries
 * either the body or a RuntimeException whose message is the HTTP status code, so a 404 becomes
 * "404". Exceptions thrown by the service calls themselves are not caught here and reach the
 * caller. validateIban is the exception to the pattern and returns the raw Response.
 */
package it.hype.core.repository.pisrecharge

import it.hype.core.api.mmh.MmhService
import it.hype.core.api.pisrecharge.PisRechargeService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.requestbody.CreateAccountRequestBody
import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.network.requestbody.PaymentInstantRequestBody
import it.hype.core.model.vo.mmh.MMHBank
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.pisrecharge.BalancesTypeEnum
import it.hype.core.model.vo.pisrecharge.PaymentValidation
import it.hype.core.model.vo.pisrecharge.PisMenu
import it.hype.core.model.vo.pisrecharge.PisMenuType
import it.hype.core.model.vo.pisrecharge.PisOperations
import it.hype.core.model.vo.pisrecharge.PisPayment
import it.hype.core.model.vo.pisrecharge.SinglePisBalance

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

/**
 * The dispatcher is supplied by the caller and used by every method except getLinkedAccounts. The
 * two services are resolved lazily from Koin, so they must be registered before any method that
 * uses them is first called.
 */
class PisRechargeRepository(private val dispatcher: CoroutineDispatcher) : KoinComponent {

    private val pisService: PisRechargeService by inject()
    private val mmhService: MmhService by inject()

    /**
     * On success the data is response.body(), which can still be null if the server sent no body,
     * so callers should check both fields.
     */
    suspend fun createAccount(body: CreateAccountRequestBody): HypeResponse<PisOperations> = withContext(dispatcher) {
        val response = pisService.createAccount(body)
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

    suspend fun createPayment(body: CreatePaymentRequestBody): HypeResponse<PaymentValidation> = withContext(dispatcher) {
        // No isDryRun argument is passed, so the service's default applies. validatePayment calls
        // the same endpoint with dry-run enabled.
        val response = pisService.createValidatePayment(paymentRequest = body)
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

    /**
     * There are three possible results. A successful call gives the body's instantAvailable value,
     * a successful call with no body gives null, and an HTTP error gives false. The empty-string
     * defaults are sent as they are inside the request body.
     */
    suspend fun getInstantPaymentAvailable(iban: String = "", amount: String = ""): Boolean? = withContext(dispatcher) {
        val response = pisService.getInstantPayment(paymentInstantRequestBody = PaymentInstantRequestBody(iban, amount))
        return@withContext if (response.isSuccessful) {
            response.body()?.instantAvailable
        } else {
            false
        }
    }

    // Function from MMH to get bank accounts
    suspend fun getLinkedAccounts(queriesMap: Map<String, Boolean>): HypeResponse<List<UserBankAccount>> = withContext(Dispatchers.IO) {
        // Unlike the other methods, this one runs on Dispatchers.IO and ignores the injected
        // dispatcher, so replacing the dispatcher, for example in tests, does not affect it.
        val response = mmhService.getLinkedAccounts(queryMap = queriesMap)
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

    /**
     * Builds a fixed, local list and makes no network call. The order, share first and then
     * recharge, is the order of the returned list. The last argument of each entry is the value of
     * its PisMenuType.
     */
    suspend fun getListOfRechargeType(): List<PisMenu> = withContext(dispatcher) {
        return@withContext listOf(
            PisMenu("Condividi IBAN", "Copia le coordinate bancarie ACME", "e947", PisMenuType.SHARE.value),
            PisMenu("Ricarica da altri conti", "Effettua un bonifico da altre banche", "e913", PisMenuType.RECHARGE.value)
        )
    }

    suspend fun getPaymentChronology(): HypeResponse<PisPayment> = withContext(dispatcher) {
        // Requests page 0 with a page size of 1, so at most the first entry of the payments list
        // is fetched.
        val response = pisService.getPaymentsList(page = 0, pageSize = 1)
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

    suspend fun getSavedAccounts(): HypeResponse<List<PisOperations>> = withContext(dispatcher) {
        val response = pisService.getSavedAccounts()
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

    suspend fun getSingleBank(bankCode: String): HypeResponse<MMHBank> = withContext(dispatcher) {
        val response = pisService.getSingleBank(bankCode)
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

    suspend fun getUserBalances(
        isOperative: Boolean? = null,
        type: BalancesTypeEnum? = null,
        query: String? = null
    ): HypeResponse<List<SinglePisBalance>> = withContext(dispatcher) {
        // The parameters are renamed on the way through: isOperative is sent as isHype and query
        // as accountId. Null values are passed on unchanged.
        val response = pisService.searchUserBalances(
            isHype = isOperative,
            balanceTypeEnum = type,
            accountId = query
        )
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

    /**
     * Returns the Retrofit Response without wrapping it, so the caller has to check isSuccessful
     * and read the status code itself.
     */
    suspend fun validateIban(iban: String): Response<PisOperations> = withContext(dispatcher) {
        pisService.getIbanValidation(iban)
    }

    suspend fun validatePayment(body: CreatePaymentRequestBody): HypeResponse<PaymentValidation> = withContext(dispatcher) {
        // This is the same endpoint as createPayment, but here dry-run is set to true.
        // createPayment leaves it at the service default.
        val response = pisService.createValidatePayment(isDryRun = true ,paymentRequest = body)
        return@withContext if (response.isSuccessful) {
            HypeResponse(data = response.body(), exception = null)
        } else {
            HypeResponse(data = null, exception = RuntimeException(response.code().toString()))
        }
    }

}
