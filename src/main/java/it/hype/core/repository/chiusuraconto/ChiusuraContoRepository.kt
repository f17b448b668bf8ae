/*
 * Wraps two HTTP service interfaces behind suspend functions, each moving its call onto
 * Dispatchers.IO so callers can run it from the main thread. Most methods return the service's
 * Response unchanged, leaving status and body checks to the caller. The upload methods instead
 * build a multipart part from raw bytes and reduce the reply to a success flag. Only the survey
 * comes from the CMS service; every other call goes through the main service. A JSON string with
 * sample third-party product data is also held as a field.
 */
package it.hype.core.repository.chiusuraconto

import it.hype.core.api.chiusuraconto.ChiusuraContoService
import it.hype.core.api.chiusuraconto.ChiusuraContoServiceCms
import it.hype.core.model.vo.chiusuraconto.Entrypoint
import it.hype.core.model.vo.chiusuraconto.Products
import it.hype.core.model.vo.chiusuraconto.Questions
import it.hype.core.model.vo.chiusuraconto.QuestionsCms
import it.hype.core.model.vo.chiusuraconto.Requirements

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

/**
 * service is public and serviceCms private, so code outside can reach only the main service
 * directly.
 */
class ChiusuraContoRepository(
    val service: ChiusuraContoService,
    private val serviceCms: ChiusuraContoServiceCms
) {


    /**
     * The return type is whatever the service's checkIban returns, inferred through withContext.
     */
    suspend fun checkIban(iban: String) = withContext(Dispatchers.IO) {
        service.checkIban(iban)
    }

    suspend fun uploadBitpandaData(content: ByteArray, filename: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The whole byte array becomes the request body in memory, tagged multipart/form-data.
            val requestFile = content.toRequestBody("multipart/form-data".toMediaType())
            // The part always goes under the form field "content" with the fixed file name
            // "signedDocument"; the filename argument is not used here and is passed separately to
            // the service.
            val file = MultipartBody.Part.createFormData("content", "signedDocument", requestFile)
            val request = service.uploadBitpandaData(file, filename)
            // Only the HTTP status is checked: true for a 2xx reply, and the response body is
            // never read. Exceptions thrown by the call propagate to the caller.
            request.isSuccessful
        }
    }

    suspend fun uploadBitpandaPdf(content: ByteArray, filename: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Builds the same part, with the same field and file name, as the data upload.
            val requestFile = content.toRequestBody("multipart/form-data".toMediaType())
            val file = MultipartBody.Part.createFormData("content", "signedDocument", requestFile)
            val request = service.uploadBitpandaData(file, filename)
            request.isSuccessful
        }
    }


    suspend fun closeAccount(
        question: Questions?
    ) = withContext(Dispatchers.IO) {
        // A null question is replaced by a bare Any instance, so the service always gets a
        // non-null argument.
        service.closeAccount(question ?: Any())
    }


    /**
     * The raw Response is returned, so a non-2xx status reaches the caller rather than throwing.
     */
    suspend fun checkAccount(): Response<Entrypoint> {
        return withContext(Dispatchers.IO) { service.checkAccount() }
    }

    suspend fun getRequirements(): Response<Requirements> {
        // Requirements come from the service method getRequisiti.
        return withContext(Dispatchers.IO) { service.getRequisiti() }
    }

    suspend fun getThirdParty(): Response<Products> {
        return withContext(Dispatchers.IO) { service.getThirdParty() }
    }

    /**
     * The only call routed through the CMS service.
     */
    suspend fun getSurvey(): Response<QuestionsCms> {
        return withContext(Dispatchers.IO) { serviceCms.getSurvey() }
    }

    // Sample third-party products payload
    val mock = """{
    "result": [
        {
            "id": "PERSONAL_LOAN",
            "hasActiveAccount": false
        },
        {
            "id": "TRADING",
            "hasActiveAccount": true,
            "iconName": "E98F",
            "title": "Trading Bitpanda",
            "subtitle": "Hai un portafoglio attivo",
            "body": "Continua a gestire i tuoi asset",
            "secondaryBody": "Se non vendi gli asset dalla sezione dedicata prima di chiudere il tuo conto NOVABANK, entro 30 giorni verrai contattato per la loro gestione da Bitpanda. Li potrai vendere, oppure potrai scegliere di gestirli in autonomia attraverso Bitpanda Broker.\n\nSe non ti sarai registrato a Bitpanda entro 30 giorni, Bitpanda procederà con la vendita dei tuoi asset accreditandoli su un tuo conto alternativo. Lasciaci IBAN e attestazione del tuo conto alternativo:",
            "amount": 2.77
        },
        {
            "id": "CASHBACK",
            "hasActiveAccount": false
        },
        {
            "id": "ASSURANCE",
            "hasActiveAccount": true,
            "iconName": "E99C",
            "title": "Assicurazioni",
            "subtitle": "Info riguardanti la polizza sottoscritta",
            "body": "Tutte le info legate alla polizza sottoscritta le trove nella mail ricevuta in fase di sottoscrizione."
        },
        {
            "id": "CREDITBOOST",
            "hasActiveAccount": false
        },
        {
            "id": "DEPOSIT",
            "hasActiveAccount": false
        },
        {
            "id": "INVESTMENT",
            "hasActiveAccount": true,
            "iconName": "E938",
            "title": "Investimenti",
            "subtitle": "Hai 2 fondi attivi",
            "body": "Verrai contattato dal partner, ma se hai necessità prima puoi contattare l’assistenza del partner: support@partner.example",
            "amount": 2
        }
    ]
}""".trimIndent()


}
