package it.hype.core.repository.mmh

import it.hype.core.api.mmh.MmhService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.generateBEDModelFrom
import it.hype.core.model.vo.mmh.BankAccountsFromProfile
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.model.vo.mmh.BodyEnrollment2
import it.hype.core.model.vo.mmh.MMHBank
import it.hype.core.model.vo.mmh.MmhWevViewUrl2
import it.hype.core.model.vo.mmh.Profile
import it.hype.core.model.vo.mmh.RenameBody
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.mmh.toBankRow
import it.hype.core.model.vo.mmh.toMainBanksRows
import it.hype.core.model.vo.mmh.toSecondaryBanksRows
import it.hype.core.model.vo.movement.MovementDetailBean
import it.hype.core.oldcore.storage.HypeExternalStorage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MmhRepositoryImpl : KoinComponent, MmhRepository {

    /**
     * Bank cache filled only by getMainBanks and never cleared. Insertion order follows the server
     * list, and equal entries are kept once. getQueriedString and getSecondaryBanks read it as is,
     * so they return empty results until getMainBanks has succeeded.
     */
    private val listOfBank: LinkedHashSet<MMHBank> = linkedSetOf()

    private val service by inject<MmhService>()


    /**
     * Unlike most calls here, thrown exceptions are caught and returned as the error. data reports
     * only whether the call succeeded.
     */
    override suspend fun acceptTerms(): HypeResponse<Any> = kotlin.runCatching {
        val response = withContext(Dispatchers.IO) {
            service.acceptTerms(
                mapOf("accepted" to true)
            )
        }
        HypeResponse(data = response.isSuccessful, error = if (response.errorBody() != null) RuntimeException() else null)
    }.getOrElse { HypeResponse(error = it) }


    override suspend fun acknowledgeLinkBankAccount(accountId: String): Boolean = withContext(Dispatchers.IO) {
        val response = service.acknowledge(accountId)
        response.isSuccessful
    }

    override suspend fun deleteBank(bankId: String): Boolean = withContext(Dispatchers.IO) {
        val response = service.deleteBank(bankId)
        response.isSuccessful
    }

    override suspend fun downloadPDF(url: String): HypeResponse<File> = withContext(Dispatchers.IO) {
        // Stays an error unless the call runs and returns a success status.
        var result: HypeResponse<File> = HypeResponse(error = RuntimeException())
        kotlin.runCatching {
            service.downloadPDF(url).execute() // Execute the call synchronously
        }.onSuccess { response ->
            result = if (response.isSuccessful) {
                val responseBody = response.body()
                val byteStream = responseBody?.byteStream()
                HypeResponse(
                    data = byteStream?.let { HypeExternalStorage.writeFile("terms_${url.split("/").last()}", it) }
                )
            } else {
                HypeResponse(error = RuntimeException())
            }
        }.onFailure {
            result = HypeResponse(error = it)
        }
        result
    }

    override suspend fun getBankAccountsFromProfile(bankId: String): HypeResponse<BankAccountsFromProfile> {
        // Network exceptions are not caught and reach the caller. The same holds for the other
        // methods not wrapped in runCatching.
        val response = withContext(Dispatchers.IO) {
            service.getBankAccountsFromProfile(bankId)
        }
        return if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            // The error message is the HTTP status code as text, e.g. "404".
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    override suspend fun getDetailGeneric(path: String): HypeResponse<MovementDetailBean> {
        val response = withContext(Dispatchers.IO) {
            // For example, "/movements/1" is sent as "movements/1".
            service.getDetailGeneric(path.removePrefix("/"))
        }
        return if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    override suspend fun getLinkedAccounts(params: Map<String, Boolean>): HypeResponse<List<UserBankAccount>> = withContext(Dispatchers.IO) {
        val response = service.getLinkedAccounts(params)
        if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    override suspend fun getMainBanks(): HypeResponse<List<BankRow>> = withContext(Dispatchers.IO) {
        // A non-empty cache skips the network. If the server returned an empty list, every call
        // fetches again.
        if (listOfBank.isNotEmpty()) {
            return@withContext HypeResponse(data = toMainBanksRows(listOfBank))
        }
        val response = service.getBanks()
        if (response.isSuccessful) {
            listOfBank.addAll(response.body()!!)
            HypeResponse(data = toMainBanksRows(listOfBank))
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    override suspend fun getProfiles(bankId: String, serviceCode: String?): HypeResponse<Profile> = withContext(Dispatchers.IO) {
        val queryParams = mutableMapOf(
            "bankId" to bankId,
        )
        // serviceCode is sent only when given.
        if (serviceCode != null) {
            queryParams["serviceCode"] = serviceCode
        }
        val response = service.getProfiles(queryParams)
        if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    override suspend fun getQueriedString(query: String, secondaryOnly: Boolean): List<BankRow> = withContext(Dispatchers.IO) {
        // A blank query with secondaryOnly false returns the main-bank rows instead of a search.
        // With secondaryOnly true and an empty query, every secondary bank is returned.
        if ((query.isNotBlank() && query.isNotEmpty()) || secondaryOnly) {
            val actualList = if (secondaryOnly) {
                // Banks with no ranking count as neither main nor secondary and are left out.
                listOfBank.filter { it.ranking != null && it.ranking?.main == false }
            } else {
                listOfBank
            }
            // The match ignores case. Banks with a null title match only an empty query.
            actualList.filter { query.isEmpty() || it.title?.contains(query, true) == true }.map { bank ->
                toBankRow(bank)
            }
        } else {
            toMainBanksRows(listOfBank)
        }
    }

    override suspend fun getSecondaryBanks(): HypeResponse<List<BankRow.Bank>> = withContext(Dispatchers.IO) {
        HypeResponse(data = toSecondaryBanksRows(listOfBank))
    }

    override suspend fun linkedBank(): HypeResponse<BEDModel> = withContext(Dispatchers.IO) {
        val response = service.linkedBanks()
        if (response.isSuccessful) {
            HypeResponse(data = generateBEDModelFrom(response.body()))
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    override suspend fun otherLinkedBank(): HypeResponse<BEDModel> = withContext(Dispatchers.IO) {
        val response = service.thirdParts()
        if (response.isSuccessful) {
            HypeResponse(data = generateBEDModelFrom(response.body()))
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    override suspend fun renameAccount(accountId: String, new: String): Boolean = withContext(Dispatchers.IO) {
        val response = service.renameAccount(accountId.removePrefix("/"), RenameBody(new))
        response.isSuccessful
    }

    override suspend fun renewBank(bankId: String): HypeResponse<Profile> = withContext(Dispatchers.IO) {
        val response = service.renewalConsent(bankId)
        if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            // This error carries no status code, unlike the other failures.
            HypeResponse(error = RuntimeException())
        }
    }

    override suspend fun secondEnrollment(bankId: String, enrollment: BodyEnrollment2): HypeResponse<MmhWevViewUrl2> = withContext(Dispatchers.IO) {
        val response = service.secondEnrollment(bankId, enrollment)
        if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

}
