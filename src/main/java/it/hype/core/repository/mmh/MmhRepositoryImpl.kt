/*
 * Implements MmhRepository on top of an MmhService obtained through Koin, running every service
 * call on the IO dispatcher and turning HTTP results into HypeResponse values or Booleans. The one
 * piece of shared state is the bank catalogue: getMainBanks fills an in-memory set on its first
 * successful fetch. getSecondaryBanks and getQueriedString read only that set, so they have
 * nothing to work from until getMainBanks has succeeded. The set is guarded by locking on itself,
 * and readers work on copies. Only acceptTerms and downloadPDF catch exceptions from the service;
 * in every other method they reach the caller.
 */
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

// mocks

val mock1 = """{
    "title": "Banche collegate",
    "tabTitle": "Banche",
    "container": [
        {
            "identifier":"CARD",
            "list":[
                {
                    "identifier": "DETAIL_ROW",
                    "title": "Scaduto",
                    "list": [
                        {
                            "identifier": "DETAIL_BUTTON_ROW",
                            "icon": "e95d",
                            "title": "Elimina",
                            "action": {
                                 "ui": {
                                  "identifier": "ALERT",
                                  "title": "Sicuro di voler scollegare il conto",
                                  "description": "Se confermi, non potrai più visualizzare spese e pagamenti relative al conto",
                                  "buttons": [
                                       {
                                           "title": "Annulla",
                                           "type": "CANCEL",
                                           "action": null
                                       },
                                       {
                                           "title": "Conferma",
                                           "type": "ACTION",
                                            "action": {
                                               "type": "REST",
                                               "content": "MMH_BANKS_DELETE_CONSENT",
                                               "parameter": "/psd2/enrollment/v1/bank-profiles/"
                                           }
                                       }
                                  ]
                         }
                            }
                        }
                    ]
                },
                {
                    "identifier":"ROW_V2",
                    "left":[
                        {
                            "identifier":"ICONVIEW",
                            "value":"e988",
                            "backgroundColor":"#F5F4F7",
                            "foregroundColor":"#6D7791"
                        }
                    ],
                    "center": {
                      "identifier":"CENTER_ROW",
                        "titleList": [
                            {
                                "identifier":"VALUE",
                                "value":"Unicredit",
                                "foregroundColor":"#201849"
                            }
                        ],
                        "descriptionList": [
                            {
                                "identifier":"VALUE",
                                "value":"Consenso scaduto il 22 aprile 2021",
                                "foregroundColor":"#FCA664"
                            }
                        ]
                    }
                },
                {
                    "identifier":"ROW",
                    "right":[
                        {
                            "identifier":"VALUE",
                            "value":"1.200,00",
                            "foregroundColor":"#201849"
                        },
                        {
                            "identifier":"VALUE",
                            "value":"€",
                            "foregroundColor":"#6D7791"
                        }
                    ],
                    "action": {
                               "type": "REST",
                                "content": "MMH_DETAIL",
                                 "parameter": "/psd2/enrollment/v1/bank-profiles/"
                      },
                    "title":"Conto 1"
                },
                 {
                    "identifier":"ROW",
                    "right":[
                        {
                            "identifier":"VALUE",
                            "value":"200,00",
                            "foregroundColor":"#201849"
                        },
                        {
                            "identifier":"VALUE",
                            "value":"€",
                            "foregroundColor":"#6D7791"
                        }
                    ],
                    "action": {
                               "type": "REST",
                                "content": "MMH_DETAIL",
                                 "parameter": "/psd2/enrollment/v1/bank-profiles/"
                      },
                    "title":"Conto 2"
                },
                {
                    "identifier":"BUTTON",
                    "style":2,
                    "title":"Rinnova consensi",
                    "color":"#00A5FF",
                    "action":{
                        "type":"REST",
                        "content":"MMH_RENEWAL_CONSENT"
                    }
                }
            ]
        }
    ],
    "footer": [
        {
            "identifier":"BUTTON",
            "style":0,
            "title":"Collega nuova banca",
            "color":"#00A5FF",
            "action":{
                "type":"NAVIGATION",
                "content":"MMH_LINK_BANK"
            }
        }
    ]
}"""
/**
 * Raw JSON text in the same screen-description shape as mock1: a title, a tab title and a
 * container of description blocks and a card whose button opens a confirmation alert.
 */
val mock2 = """{
    "title": "Gestione consensi",
    "tabTitle": "Terze parti",
    "container": [
        {
            "identifier": "DESCRIPTION",
            "description": "Chi ha accesso ai tuoi dati HYPE?",
            "font": "SUBTITLE"
        },
        {
            "identifier": "DESCRIPTION",
            "description": "In questa sezione è riportato l’elenco delle terze parti che hanno accesso ai tuoi dati HYPE. Il consenso attivo condivide informazioni relative a nome, saldo e movimenti in entrata e uscita."
        },
        {
            "identifier":"CARD",
            "list":[
                {
                    "identifier":"ROW_V2",
                    "left":[
                        {
                            "identifier":"ICONVIEW",
                            "value":"e988",
                            "backgroundColor":"#F5F4F7",
                            "foregroundColor":"#6D7791"
                        }
                    ],
                    "center": {
                        "identifier":"CENTER_ROW",
                        "titleList": [
                            {
                                "identifier":"VALUE",
                                "value":"MPS",
                                "foregroundColor":"#201849"
                            }
                        ],
                        "descriptionList": [
                            {
                                "identifier":"VALUE",
                                "value":"Consenso Consenso dato il 22 mag 2021",
                                "foregroundColor":"#6D7791"
                            }
                        ]
                    }
                },
                {
                    "identifier":"BUTTON",
                    "style":2,
                    "title":"Rinnova consensi",
                    "color":"#00A5FF",
                    "action":{
                        "ui": {
                              "identifier": "ALERT",
                              "title": "Sicuro di voler scollegare il conto",
                              "description": "Se confermi, non potrai più visualizzare spese e pagamenti relative al conto",
                              "buttons": [
                                   {
                                       "title": "Annulla",
                                       "type": "CANCEL",
                                       "action": null
                                   },
                                   {
                                       "title": "Conferma",
                                       "type": "ACTION",
                                        "action": {
                                           "type": "REST",
                                           "content": "MMH_BANKS_DELETE_CONSENT",
                                           "parameter": "/psd2/enrollment/v1/bank-profiles/"
                                       }
                                   }
                              ]
                         }
                    }
                }
            ]
        }
    ]
}

"""

/**
 * Raw JSON array of four account objects that share one field layout and differ in ids, bank
 * profile ids and names.
 */
val mockAccounts = """[
    {
        "accountId": "402",
        "bankId": "1789",
        "bankName": "Banca Sella",
        "bankProfileId": "1474",
        "bankImgUrl": "https://www.bank-app.example/assets/images/app/banche/17_SELLA.png",
        "currency": "EUR",
        "value": "IT00A0000000000000000000001",
        "valueType": "IBAN",
        "reference": "84818",
        "name": "CONT01",
        "consentValidUntil": "2021-04-21",
        "consentExpired": false,
        "lastUpdatedDatetime": "2021-04-19T10:49:47.140+00:00",
        "retrievedDatetime": "2021-04-19T10:49:47.093+00:00",
        "activeConsentId": "0bc144f4-6f99-45f3-862f-f973291abfcb"
    },
    {
        "accountId": "404",
        "bankId": "174",
        "bankName": "Banca Demo",
        "bankProfileId": "1473",
        "bankImgUrl": "https://www.bank-app.example/assets/images/app/banche/17_SELLA.png",
        "currency": "EUR",
        "value": "IT00A0000000000000000000002",
        "valueType": "IBAN",
        "reference": "84818",
        "name": "CONT02",
        "consentValidUntil": "2021-04-21",
        "consentExpired": false,
        "lastUpdatedDatetime": "2021-04-19T10:49:47.140+00:00",
        "retrievedDatetime": "2021-04-19T10:49:47.093+00:00",
        "activeConsentId": "0bc144f4-6f99-45f3-862f-f973291abfcb"
    },

 {
        "accountId": "405",
        "bankId": "176",
        "bankName": "Banca Demo",
        "bankProfileId": "1476",
        "bankImgUrl": "https://www.bank-app.example/assets/images/app/banche/17_SELLA.png",
        "currency": "EUR",
        "value": "IT00A0000000000000000000002",
        "valueType": "IBAN",
        "reference": "84818",
        "name": "CONT03",
        "consentValidUntil": "2021-04-21",
        "consentExpired": false,
        "lastUpdatedDatetime": "2021-04-19T10:49:47.140+00:00",
        "retrievedDatetime": "2021-04-19T10:49:47.093+00:00",
        "activeConsentId": "0bc144f4-6f99-45f3-862f-f973291abfcb"
    },

 {
        "accountId": "44",
        "bankId": "17",
        "bankName": "Banca Demo",
        "bankProfileId": "147",
        "bankImgUrl": "https://www.bank-app.example/assets/images/app/banche/17_SELLA.png",
        "currency": "EUR",
        "value": "IT00A0000000000000000000002",
        "valueType": "IBAN",
        "reference": "84818",
        "name": "CONT04",
        "consentValidUntil": "2021-04-21",
        "consentExpired": false,
        "lastUpdatedDatetime": "2021-04-19T10:49:47.140+00:00",
        "retrievedDatetime": "2021-04-19T10:49:47.093+00:00",
        "activeConsentId": "0bc144f4-6f99-45f3-862f-f973291abfcb"
    }
]"""

/**
 * Raw JSON text for a consent screen: header rows, an empty terms object, a help action on the
 * right, a null consent, an href and a bankProfileId.
 */
val mockRenewalConstets = """{
  "title": "Consensi",
  "header": [
    {
      "identifier": "DESCRIPTION",
      "description": "Proseguendo verrai indirizzato alla pagina di accesso di <b>Banca Sella</b><br/>Dovrai inserire le tue credenziali per importare automaticamente in HYPE le seguenti informazioni:"
    },
    {
      "identifier": "ROW",
      "title": "Dati del tuo conto",
      "description": "Numero del conto, coordinate e saldo",
      "left": [
        {
          "identifier": "ICONVIEW",
          "value": "e913",
          "backgroundColor": "#EAF7FF",
          "foregroundColor": "#00A5FF"
        }
      ]
    },
    {
      "identifier": "ROW",
      "title": "Le transazioni",
      "description": "Sono incluse le transazioni in entrata e in uscita degli ultimi 90 giorni",
      "left": [
        {
          "identifier": "ICONVIEW",
          "value": "e98e",
          "backgroundColor": "#EAF7FF",
          "foregroundColor": "#00A5FF"
        }
      ]
    }
  ],
  "terms": {
    
  },
  "right": {
    "icon": "e91a",
    "action": {
      "type": "REST",
      "content": "INFO",
      "parameter": "https://api.bank-app.example/v1/rest/cms/json/mmh/consent/help"
    }
  },
  "consent": null,
  "href": "https://auth.fabrick.com/psdgw?producer=sella&token=TOKEN_PLACEHOLDER",
  "bankProfileId": "50"
}"""


/**
 * Koin resolves the service lazily through inject, so constructing this class performs no lookup.
 * The bank cache lives per instance, so the cache is shared only by callers that hold the same
 * instance.
 */
class MmhRepositoryImpl : KoinComponent, MmhRepository {

    /**
     * Insertion-ordered cache of banks from the first successful getBanks call. Entries equal
     * under MMHBank's equals are stored once. Nothing in this class removes entries, so the cache
     * lasts for the life of the instance.
     */
    private val listOfBank: LinkedHashSet<MMHBank> = linkedSetOf()

    /**
     * Lazily resolved on first access. Each network method below reaches the backend only through
     * this property.
     */
    private val service by inject<MmhService>()

    /**
     * Copies the cache while holding its lock and returns the copy. Callers can then filter and
     * map without holding the lock, and without seeing a concurrent addAll partway through.
     */
    private fun bankSnapshot(): LinkedHashSet<MMHBank> = synchronized(listOfBank) { LinkedHashSet(listOfBank) }


    /**
     * Everything, including exceptions thrown by the service, runs inside runCatching, so any
     * failure comes back as HypeResponse(error = it) instead of propagating.
     */
    override suspend fun acceptTerms(): HypeResponse<Any> = kotlin.runCatching {
        val response = withContext(Dispatchers.IO) {
            service.acceptTerms(
                mapOf("accepted" to true)
            )
        }
        // data carries isSuccessful as a Boolean rather than a response body. A non-null errorBody
        // also sets a bare RuntimeException, so an unsuccessful call yields both data = false and
        // an error.
        HypeResponse<Any>(data = response.isSuccessful, error = if (response.errorBody() != null) RuntimeException() else null)
    }.getOrElse { HypeResponse(error = it) }


    /**
     * Maps the HTTP outcome to a Boolean. Any 2xx status gives true, and any other status gives
     * false. Exceptions thrown by the service are not caught here.
     */
    override suspend fun acknowledgeLinkBankAccount(accountId: String): Boolean = withContext(Dispatchers.IO) {
        val response = service.acknowledge(accountId)
        response.isSuccessful
    }

    /**
     * Same contract as acknowledgeLinkBankAccount: only the success flag of the response is
     * returned, and the body is ignored.
     */
    override suspend fun deleteBank(bankId: String): Boolean = withContext(Dispatchers.IO) {
        val response = service.deleteBank(bankId)
        response.isSuccessful
    }

    /**
     * Runs entirely on IO because the call below blocks the thread instead of suspending.
     */
    override suspend fun downloadPDF(url: String): HypeResponse<File> = withContext(Dispatchers.IO) {
        // Default error result. It is replaced in onSuccess or onFailure, so it survives only if
        // neither runs.
        var result: HypeResponse<File> = HypeResponse(error = RuntimeException())
        // Only the request itself is inside runCatching. The onSuccess block runs after it, so an
        // exception while writing the file propagates to the caller.
        kotlin.runCatching {
            service.downloadPDF(url).execute() // Execute the call synchronously
        }.onSuccess { response ->
            result = if (response.isSuccessful) {
                // body() can be null even on success. In that case byteStream is null and the
                // result is a HypeResponse whose data is null and which carries no error.
                val responseBody = response.body()
                val byteStream = responseBody?.byteStream()
                // The file name is "terms_" followed by the text after the last slash of the URL.
                // For example, "docs/v1/contract.pdf" becomes "terms_contract.pdf", so two URLs
                // ending in the same segment map to the same name.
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

    /**
     * Only the service call is moved to IO. Building the HypeResponse happens back on the caller's
     * context.
     */
    override suspend fun getBankAccountsFromProfile(bankId: String): HypeResponse<BankAccountsFromProfile> {
        val response = withContext(Dispatchers.IO) {
            service.getBankAccountsFromProfile(bankId)
        }
        return if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            // On a non-2xx response the error message is the status code as text, for example
            // "404". The same convention is used by most methods below.
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    /**
     * The IO switch covers only the request, as in getBankAccountsFromProfile.
     */
    override suspend fun getDetailGeneric(path: String): HypeResponse<MovementDetailBean> {
        val response = withContext(Dispatchers.IO) {
            // Strips at most one leading slash, so "/psd2/x" is sent as "psd2/x" and "//x" as
            // "/x". A path without a leading slash passes unchanged.
            service.getDetailGeneric(path.removePrefix("/"))
        }
        return if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    /**
     * The params map goes to the service as given. An empty map from the interface default adds
     * nothing to the request.
     */
    override suspend fun getLinkedAccounts(params: Map<String, Boolean>): HypeResponse<List<UserBankAccount>> = withContext(Dispatchers.IO) {
        val response = service.getLinkedAccounts(params)
        if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    /**
     * Fetches the bank catalogue once and serves later calls from the cache. All later calls
     * return rows built from the cached set without any network request.
     */
    override suspend fun getMainBanks(): HypeResponse<List<BankRow>> = withContext(Dispatchers.IO) {
        // Checks a copy rather than the live set, so the emptiness test and the row building see
        // the same contents.
        val cached = bankSnapshot()
        if (cached.isNotEmpty()) {
            return@withContext HypeResponse(data = toMainBanksRows(cached))
        }
        // Two callers that both find the cache empty will each fetch. The second addAll then
        // stores only banks not already equal to cached ones.
        val response = service.getBanks()
        if (response.isSuccessful) {
            // The body is asserted non-null, so a successful response with an empty body throws
            // here. That exception is not caught.
            synchronized(listOfBank) { listOfBank.addAll(response.body()!!) }
            // Takes a fresh snapshot after the insert, so the rows include everything now in the
            // cache, not only this response.
            HypeResponse(data = toMainBanksRows(bankSnapshot()))
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    /**
     * A null serviceCode leaves the key out entirely. For example, getProfiles("12", null) sends
     * only bankId=12, while getProfiles("12", "X") sends both keys.
     */
    override suspend fun getProfiles(bankId: String, serviceCode: String?): HypeResponse<Profile> = withContext(Dispatchers.IO) {
        // A mutable map so the optional key can be added after the required one.
        val queryParams = mutableMapOf(
            "bankId" to bankId,
        )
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

    /**
     * Works only on the cache filled by getMainBanks and makes no network call. An empty cache
     * therefore gives an empty or main-only result.
     */
    override suspend fun getQueriedString(query: String, secondaryOnly: Boolean): List<BankRow> = withContext(Dispatchers.IO) {
        val banks = bankSnapshot()
        // Filtered mode runs when the query has non-whitespace text or when secondaryOnly is set.
        // For example, query "  " with secondaryOnly false skips filtering and returns the
        // main-bank rows.
        if ((query.isNotBlank() && query.isNotEmpty()) || secondaryOnly) {
            val actualList = if (secondaryOnly) {
                // Keeps only banks with a ranking whose main is exactly false. Banks with a null
                // ranking, or a null main, are excluded.
                banks.filter { it.ranking != null && it.ranking?.main == false }
            } else {
                banks
            }
            // An empty query matches every bank. Otherwise the title must contain the query
            // ignoring case, so "ban" matches "Banca Demo" and a null title never matches. With
            // secondaryOnly set and query "  ", titles must contain two spaces.
            actualList.filter { query.isEmpty() || it.title?.contains(query, true) == true }.map { bank ->
                bank.toBankRow()
            }
        } else {
            // Returns the same row shape that getMainBanks produces, built from the snapshot.
            toMainBanksRows(banks)
        }
    }

    /**
     * Reads only the cache and makes no network call. The rows therefore depend on getMainBanks
     * having populated the set first.
     */
    override suspend fun getSecondaryBanks(): HypeResponse<List<BankRow>> = withContext(Dispatchers.IO) {
        HypeResponse(data = toSecondaryBanksRows(bankSnapshot()))
    }

    /**
     * Converts the raw body with generateBEDModelFrom. Whatever that function does with a null
     * body decides the result for an empty 2xx response.
     */
    override suspend fun linkedBank(): HypeResponse<BEDModel> = withContext(Dispatchers.IO) {
        val response = service.linkedBanks()
        if (response.isSuccessful) {
            HypeResponse(data = generateBEDModelFrom(response.body()))
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    /**
     * Same flow as linkedBank, but fetched from thirdParts instead of linkedBanks.
     */
    override suspend fun otherLinkedBank(): HypeResponse<BEDModel> = withContext(Dispatchers.IO) {
        val response = service.thirdParts()
        if (response.isSuccessful) {
            HypeResponse(data = generateBEDModelFrom(response.body()))
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

    /**
     * Strips one leading slash from the id, as getDetailGeneric does with its path. It sends the
     * new name wrapped in RenameBody and reports only the success flag.
     */
    override suspend fun renameAccount(accountId: String, new: String): Boolean = withContext(Dispatchers.IO) {
        val response = service.renameAccount(accountId.removePrefix("/"), RenameBody(new))
        response.isSuccessful
    }

    override suspend fun renewBank(bankId: String): HypeResponse<Profile> = withContext(Dispatchers.IO) {
        val response = service.renewalConsent(bankId)
        if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            // Unlike the other HypeResponse methods, the error here carries no status code in its
            // message.
            HypeResponse(error = RuntimeException())
        }
    }

    /**
     * Forwards the bank id and the enrollment body unchanged. A 2xx response returns its body as
     * MmhWevViewUrl2, and any other status returns an error holding the status code.
     */
    override suspend fun secondEnrollment(bankId: String, enrollment: BodyEnrollment2): HypeResponse<MmhWevViewUrl2> = withContext(Dispatchers.IO) {
        val response = service.secondEnrollment(bankId, enrollment)
        if (response.isSuccessful) {
            HypeResponse(data = response.body())
        } else {
            HypeResponse(error = RuntimeException(response.code().toString()))
        }
    }

}
