/*
 * Bank backend replacement (stubs/README.md), identity documents and due-diligence questionnaire
 * area: the document types, provinces and their towns, the photos of a document (multipart
 * "content", a JPEG or PNG, named by the id the app then sends with ".jpg"), the new document sent for review (checked against its type: the expiry
 * date and the number of photos it needs; the customer then has a pending document), and the questionnaire: its disclaimer and configuration, and the web form the
 * app opens with the customer's token, whose answers renew the questionnaire (profile section's
 * questionnaireCompiled). Data in the "documents" section.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeParseException

object DocumentsArea : Area {
    override fun register(router: Router) = with(router) {
        // Legacy layer: /rest/
        get("rest/documents/listDocumentMaster") { authorized(); hype(section()["types"]) }
        get("rest/documents/getProvince") { authorized(); hype(section().getAsJsonObject("provinces").entrySet().map { (sigla, p) -> mapOf("sigla" to sigla, "descrizione" to p.asJsonObject.text("name")) }) }
        get("rest/documents/getComuni/{sigla}") {
            authorized()
            val province = section().getAsJsonObject("provinces").getAsJsonObject(params["sigla"]) ?: refuse(404, "012", "Provincia non trovata")
            hype(province.getAsJsonArray("towns").map { mapOf("id" to it.asString.uppercase(), "descrizione" to it.asString) })
        }
        post("rest/system/images") {
            authorized()
            val image = part("content") ?: refuse(400, "043", "Immagine mancante")
            val jpeg = image.size > 3 && image[0] == 0xFF.toByte() && image[1] == 0xD8.toByte()
            val png = image.size > 8 && image[0] == 0x89.toByte() && image[1] == 'P'.code.toByte()
            if (!jpeg && !png) refuse(400, "011", "Il file non è un'immagine", mapOf("status" to "DOC-001", "motivation" to "Il file non è un'immagine"))
            val images = array("images")
            val id = images.size() + 1
            images.add(JsonObject().apply { addProperty("id", id); addProperty("name", "doc-$id"); addProperty("size", image.size) })
            hype(mapOf("txt" to "doc-$id", "id" to id))
        }
        post("rest/documents/updateIndentityDocumentNoImageFile") { authorized(); hype(sendDocument()) }

        get("rest/qa/disclaimer") { authorized(); hype(section()["qarDisclaimer"]) }
        get("rest/v2/qa/config") {
            authorized()
            hype(mapOf(
                "RACCOLTA_QA" to true, "RACCOLTA_QA_AUTH_METHOD" to "POST",
                "RACCOLTA_QA_AUTH_MOB_TOKEN_NAME" to "token", "RACCOLTA_QA_AUTH_WEB_TOKEN_NAME" to "qarToken",
                "RACCOLTA_QA_AUTH_URL" to "$base/web/qar/auth", "RACCOLTA_QA_RETURN_URL" to "$base/web/qar/done",
            ))
        }
        // The questionnaire's web pages (the app's WebView)
        post("web/qar/auth") {
            // the token under the config's name (the questionnaire screen) or as the profile's web view posts it
            val token = form().let { it["token"] ?: it["Auth-Token"] }
            if (token == null || token !in state.tokens) return@post page("<p>Sessione non valida</p>")
            questionnaire(token, null)
        }
        post("web/qar/submit") {
            val form = form()
            val token = form["qarToken"]
            if (token == null || token !in state.tokens) return@post page("<p>Sessione non valida</p>")
            val questions = section().getAsJsonArray("questions").map { it.asJsonObject }
            val missing = questions.filter { q -> form[q.text("id")] !in q.getAsJsonArray("answers").map { it.asString } }
            if (missing.isNotEmpty()) return@post questionnaire(token, "Rispondi a tutte le domande")
            array("answers").add(JsonObject().apply {
                addProperty("date", LocalDate.now(ROME).toString())
                questions.forEach { addProperty(it.text("id"), form[it.text("id")]) }
            })
            state.section("profile").addProperty("questionnaireCompiled", LocalDate.now(ROME).toString())
            page("<p>Grazie, il questionario è aggiornato.</p><script>location.href='$base/web/qar/done'</script>")
        }
        get("web/qar/done") { page("<p>Questionario completato</p>") }
    }

    private fun Call.section() = state.section("documents")

    private fun Call.array(name: String): JsonArray = section().getAsJsonArray(name) ?: JsonArray().also { section().add(name, it) }

    /** Checks and keeps a new identity document; the customer then has one pending review. */
    private fun Call.sendDocument(): Any? {
        val id = body["tipoDocumento"]?.takeIf { !it.isJsonNull }?.asInt
        val type = section().getAsJsonArray("types").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
            ?: error("DOC-002", "Tipo di documento non valido")
        if (body.text("numeroDocumento").isBlank()) error("DOC-003", "Inserisci il numero del documento")
        val issued = date("dataEmissione")
        if (issued > LocalDate.now(ROME)) error("DOC-004", "La data di rilascio non è valida")
        // Only the types that expire carry an expiry date
        if (type["expires"].asBoolean) {
            val expiry = date("dataScadenza")
            if (expiry <= LocalDate.now(ROME) || expiry <= issued) error("DOC-005", "Il documento è scaduto")
        }
        // Each photo the type asks for (front and back; or the three papers of a permit request)
        val names = array("images").map { it.asJsonObject.text("name") }
        val photos = listOf("fileNameImg1", "fileNameImg2", "fileNameImg3").take(type["photos"].asInt).map { body.text(it).substringBeforeLast(".jpg") }
        if (photos.any { it !in names }) error("DOC-006", "Fotografa tutte le parti del documento")
        array("pending").add(body.deepCopy())
        val profile = state.customer.getAsJsonObject("profile")
        val infos = profile.getAsJsonObject("additionalInfos") ?: JsonObject().also { profile.add("additionalInfos", it) }
        infos.addProperty("existsPendingDocument", true)
        return null
    }

    private fun Call.date(name: String): LocalDate = try {
        LocalDate.parse(body.text(name))
    } catch (e: DateTimeParseException) {
        error("DOC-007", "Data non valida")
    }

    private fun error(status: String, motivation: String): Nothing =
        refuse(400, "011", motivation, mapOf("status" to status, "motivation" to motivation))

    /** The questionnaire's page: one group of choices per question, sent back with the token. */
    private fun Call.questionnaire(token: String, error: String?): String = page(buildString {
        append("<h1>${section().text("questionnaireTitle")}</h1>")
        error?.let { append("<p class=\"error\">$it</p>") }
        append("<form method=\"post\" action=\"/web/qar/submit\"><input type=\"hidden\" name=\"qarToken\" value=\"$token\">")
        section().getAsJsonArray("questions").map { it.asJsonObject }.forEach { q ->
            append("<fieldset><legend>${q.text("text")}</legend>")
            q.getAsJsonArray("answers").forEach { a -> append("<label><input type=\"radio\" name=\"${q.text("id")}\" value=\"${a.asString}\">${a.asString}</label>") }
            append("</fieldset>")
        }
        append("<button type=\"submit\">Invia</button></form>")
    })

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
