/*
 * Implements IMMHRepository by combining calls to an injected MmhService with canned JSON. Linked
 * accounts and the two BED models are parsed with Gson from the strings that getMockAccounts,
 * getMock1 and getMock2 return. Acknowledge, delete, profiles, detail, rename, renewal and
 * enrollment go to the service. Each suspend method runs on Dispatchers.IO, and service results
 * are wrapped in HypeResponse with the HTTP status code as the exception message on failure. Bank
 * data is cached in listOfBank by getMainBanks; getQueriedString and getSecondaryBanks only read
 * that cache, so they return empty results until getMainBanks has succeeded once.
 */
package it.hype.core.repository.mmh

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.hype.core.api.mmh.MmhService
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.BEDModelGenerator
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.model.vo.mmh.BodyEnrollment2
import it.hype.core.model.vo.mmh.MMHBank
import it.hype.core.model.vo.mmh.Profile
import it.hype.core.model.vo.mmh.RenameBody
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.mmh.toBankRow
import it.hype.core.model.vo.mmh.toMainBanksRows
import it.hype.core.model.vo.mmh.toSecondaryBanksRows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MockMmhRepository : KoinComponent, IMMHRepository {

    private val service: MmhService by inject()
    /**
     * Bank cache shared by the bank-list methods. It is filled only by a successful getMainBanks
     * and is never cleared here. Because it is a set, banks that are equal are stored once.
     */
    private val listOfBank = mutableSetOf<MMHBank>()

    override suspend fun acknowledgeLinkBankAccount(id: String) =
        withContext(Dispatchers.IO) {
            service.acknowledge(id).isSuccessful
        }

    override suspend fun deleteBank(id: String) =
        withContext(Dispatchers.IO) {
            service.deleteBank(id).isSuccessful
        }

    override suspend fun getBankAccountsFromProfile(profileId: String) =
        withContext(Dispatchers.IO) {
            // A failed response becomes a HypeResponse with null data and the status code as text,
            // for example "404", so callers can read the code from the exception message.
            service.getBankAccountsFromProfile(profileId).let {
                if (it.isSuccessful) {
                    HypeResponse(data = it.body(), exception = null)
                } else {
                    HypeResponse(
                        data = null,
                        exception =
                            RuntimeException(
                                it.code().toString(),
                            ),
                    )
                }
            }
        }

    override suspend fun getDetailGeneric(path: String) =
        withContext(Dispatchers.IO) {
            // Only one leading slash is stripped, so "/detail/7" is passed on as "detail/7".
            service.getDetailGeneric(path.removePrefix("/")).let {
                if (it.isSuccessful) {
                    HypeResponse(data = it.body(), exception = null)
                } else {
                    HypeResponse(
                        data = null,
                        exception =
                            RuntimeException(
                                it.code().toString(),
                            ),
                    )
                }
            }
        }

    override suspend fun getLinkedAccounts(parameters: Map<String, Boolean>) =
        withContext(Dispatchers.IO) {
            // The parameters map is not read. The result always comes from the mock JSON, parsed
            // through a TypeToken so Gson keeps the List element type.
            HypeResponse(
                data =
                    Gson().fromJson<List<UserBankAccount>>(
                        getMockAccounts(),
                        object : TypeToken<List<UserBankAccount>>() {}.type,
                    ),
                exception = null,
            )
        }

    override suspend fun getMainBanks(): HypeResponse<List<BankRow>> =
        withContext(Dispatchers.IO) {
            // Once the cache holds banks, the service is not called again and rows are built from
            // the first fetched list.
            if (listOfBank.isNotEmpty()) {
                return@withContext HypeResponse(data = toMainBanksRows(listOfBank), exception = null)
            }
            return@withContext service.getBanks().let {
                if (it.isSuccessful) {
                    // The body is stored before the rows are built, so later calls take the early
                    // return above.
                    listOfBank.addAll(it.body()!!)
                    HypeResponse(data = toMainBanksRows(listOfBank), exception = null)
                } else {
                    HypeResponse(data = null, exception = RuntimeException(it.code().toString()))
                }
            }
        }

    override suspend fun getProfiles(
        bankId: String,
        serviceCode: String?,
    ): HypeResponse<Profile> =
        withContext(Dispatchers.IO) {
            // The query map always carries bankId. serviceCode is added only when it is non-null,
            // so a null code leaves the key out instead of sending null.
            with(mutableMapOf("bankId" to bankId)) {
                serviceCode?.let {
                    this["serviceCode"] = serviceCode
                }
                service.getProfiles(this).let {
                    if (it.isSuccessful) {
                        HypeResponse(data = it.body(), exception = null)
                    } else {
                        HypeResponse(
                            data = null,
                            exception =
                                RuntimeException(
                                    it.code().toString(),
                                ),
                        )
                    }
                }
            }
        }

    override suspend fun getQueriedString(
        query: String,
        justOtherBanks: Boolean,
    ): List<BankRow> =
        withContext(Dispatchers.IO) {
            // isBlank already covers the empty case. A query of "  " with justOtherBanks false
            // returns the main rows unfiltered.
            if ((query.isBlank() || query.isEmpty()) && !justOtherBanks) {
                return@withContext toMainBanksRows(listOfBank)
            }

            // With justOtherBanks, only banks whose ranking.main is exactly false are kept, so a
            // null ranking is dropped. Titles are matched ignoring case, so "san" matches "Banca
            // Sanpaolo", and a null title never matches. An empty query keeps every bank in the
            // chosen set.
            return@withContext mutableListOf<BankRow>().apply {
                (if (justOtherBanks) listOfBank.filter { it.ranking?.main == false } else listOfBank).filter { bank ->
                    query.isEmpty() || bank.title?.contains(query, true) == true
                }.map(::toBankRow).let(::addAll)
            }
        }

    override suspend fun getSecondaryBanks(): HypeResponse<List<BankRow.Bank>> =
        withContext(Dispatchers.IO) {
            // Reads only the cache, so it yields rows from an empty set if getMainBanks has not
            // succeeded.
            HypeResponse(data = toSecondaryBanksRows(listOfBank), exception = null)
        }

    override suspend fun linkedBank(): HypeResponse<BEDModel> {
        return withContext(Dispatchers.IO) {
            val gson = Gson()
            // The mock JSON is parsed into a single BEDElement, and BEDModelGenerator then turns
            // it into the BEDModel.
            val response = gson.fromJson(getMock1(), BEDElement::class.java)
            val headerModel = BEDModelGenerator()
            HypeResponse(data = headerModel.generateBEDModelFrom(response), exception = null)
        }
    }

    override suspend fun otherLinkedBank(): HypeResponse<BEDModel> {
        return withContext(Dispatchers.IO) {
            val gson = Gson()
            // Same flow as linkedBank but built from getMock2.
            val response = gson.fromJson(getMock2(), BEDElement::class.java)
            val headerModel = BEDModelGenerator()
            HypeResponse(data = headerModel.generateBEDModelFrom(response), exception = null)
        }
    }

    override suspend fun renameAccount(
        id: String,
        name: String,
    ): Boolean =
        withContext(Dispatchers.IO) {
            // As in getDetailGeneric, one leading slash is removed from id before it is used as
            // the path. Only the success flag is returned.
            service.renameAccount(
                path = id.removePrefix("/"),
                body = RenameBody(name),
            ).isSuccessful
        }

    override suspend fun renewBank(id: String) =
        withContext(Dispatchers.IO) {
            service.renewalConsent(id).let {
                if (it.isSuccessful) {
                    HypeResponse(data = it.body(), exception = null)
                } else {
                    // Unlike the other failures here, this exception carries no status code.
                    HypeResponse(data = null, exception = RuntimeException())
                }
            }
        }

    override suspend fun secondEnrollment(
        id: String,
        enrollment: BodyEnrollment2,
    ) = withContext(Dispatchers.IO) {
        service.secondEnrollment(id, enrollment).let {
            if (it.isSuccessful) {
                HypeResponse(data = it.body(), exception = null)
            } else {
                HypeResponse(
                    data = null,
                    exception =
                        RuntimeException(
                            it.code().toString(),
                        ),
                )
            }
        }
    }
}
