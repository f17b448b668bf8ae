/*
 * Bank backend replacement (stubs/README.md), time-deposit area: the simulator (amounts,
 * durations, the rate table of the data file's "deposits" section, a releasable and a non-releasable
 * product, gross and net yield), the opening process (start, name, consents, questionnaire, contract,
 * signature confirmed by the SMS code, funding transfer; its documents as PDF) and the deposits afterwards (dashboard,
 * funding summary, documents, FAQ, release of a releasable deposit confirmed by the SMS code, paid
 * back on the account through BankState.book). Host root (CLOUD_CLIENT), no envelope; errors as
 * NewErrorWrapper, but the release's OTP request, which uses the envelope with code 009.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

object DepositArea : Area {
    private val DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private const val TAX = "0.26"

    override fun register(router: Router) = with(router) {
        get("deposit/simulator/v1/presell") {
            authorized()
            mapOf("title" to "Conto deposito", "showDashboard" to processes().any { it.str("status") != "IN_PROGRESS" },
                "presentation" to "Fai fruttare i tuoi risparmi: scegli quanto e per quanto tempo.",
                "splashScreen" to bed("SPLASH_ANIMATION", "imageUrl" to url("/img/deposit.png"), "backgroundColor" to "#E8EAF0", "timer" to 300L, "dispatchTimer" to 0L, "heightEnd" to 160L))
        }
        get("deposit/simulator/v1/simulate") {
            authorized()
            val amount = query["deposit"]?.toIntOrNull() ?: conf().getAsJsonObject("default")["deposit"].asInt
            val months = query["duration"]?.toIntOrNull() ?: conf().getAsJsonObject("default")["duration"].asInt
            if (amount !in ints("depositRange") || months !in ints("durationRange")) fail(400, "DEP-001", "Importo o durata non disponibili")
            mapOf("depositRange" to ints("depositRange"), "durationRange" to ints("durationRange"), "rules" to conf()["rules"],
                "currentSelection" to mapOf("deposit" to amount, "duration" to months), "products" to products(amount, months),
                "footer" to "Rendimenti al netto della ritenuta del ${BigDecimal(TAX).movePointRight(2).toInt()}%.")
        }
        get("deposit/simulator/v2/productinfo") {
            authorized()
            mapOf("htmlText" to conf().str("productInfo"), "link" to "Foglio informativo", "href" to "$base/web/deposit/info.pdf")
        }
        post("deposit/process/v1/start") {
            authorized()
            val amount = body.decimal("amount")?.toInt() ?: fail(400, "DEP-001", "Importo mancante")
            val months = body["months"]?.asInt ?: fail(400, "DEP-001", "Durata mancante")
            if (amount !in ints("depositRange") || months !in ints("durationRange")) fail(400, "DEP-001", "Importo o durata non disponibili")
            val rule = conf().getAsJsonArray("rules").map { it.asJsonObject }.firstOrNull { amount < it["deposit"].asInt && months < it["duration"].asInt }
            if (rule != null) fail(400, "DEP-002", "Sotto ${euro(BigDecimal(rule["deposit"].asInt))} la durata minima è di ${rule["duration"].asInt} mesi")
            val product = products(amount, months).firstOrNull { it["code"] == body.str("lineCode") } ?: fail(400, "DEP-003", "Prodotto non valido")
            val id = UUID.randomUUID().toString()
            store().add(JsonObject().apply {
                addProperty("processId", id); addProperty("status", "IN_PROGRESS"); addProperty("amount", amount); addProperty("months", months)
                addProperty("type", product["type"] as String); addProperty("grossRate", product["grossRate"] as BigDecimal); addProperty("started", Instant.now().toString())
            })
            mapOf("processId" to id, "keywords" to conf()["keywords"],
                "footerDescription" to mapOf("text" to "Il nome ti aiuta a riconoscere il deposito", "dialogTitle" to "Nome del deposito", "dialogBody" to "Puoi scegliere un nome qualsiasi, fino a 30 caratteri."))
        }
        post("deposit/process/v2/create") {
            authorized()
            val process = process(body.str("processId"), "IN_PROGRESS")
            val title = body.str("title")?.trim()?.takeIf { it.isNotEmpty() && it.length <= 30 } ?: fail(400, "DEP-004", "Dai un nome al deposito (massimo 30 caratteri)")
            process.addProperty("title", title)
            // The document to download is given as a path ("/web/..."): it points at this backend
            urls(conf()["consents"])
        }
        get("web/deposit/{document}") {
            val lines = conf().getAsJsonObject("documents").getAsJsonArray(params["document"])?.map { it.asString } ?: throw Reject(404, null)
            Binary("application/pdf", MovementsArea.pdf(lines))
        }
        post("deposit/process/v1/{processId}/consents") {
            authorized()
            process(params["processId"], "IN_PROGRESS").apply { if (!has("title")) fail(409, "DEP-005", "Scegli prima il nome") }.addProperty("consents", true)
            null
        }
        get("deposit/process/v1/{processId}/kyc") {
            authorized()
            process(params["processId"], "IN_PROGRESS").apply { if (!flag("consents")) fail(409, "DEP-006", "Accetta prima i consensi") }
            conf()["kyc"]
        }
        post("deposit/process/v1/{processId}/kyc") {
            authorized()
            val process = process(params["processId"], "IN_PROGRESS")
            if (!process.flag("consents")) fail(409, "DEP-006", "Accetta prima i consensi")
            val missing = conf().getAsJsonObject("kyc").getAsJsonArray("questionGroups").flatMap { it.asJsonObject.getAsJsonArray("questions") }
                .map { it.asJsonObject }.filter { it.flag("mandatory") && body[it.str("name")].let { a -> a == null || a.isJsonNull || a.toString() == "\"\"" } }
            if (missing.isNotEmpty()) fail(400, "DEP-007", "Rispondi a: ${missing.joinToString { it.str("label").orEmpty() }}")
            process.add("kyc", body)
            conf()["contract"]
        }
        post("deposit/process/v1/{processId}/sign") {
            authorized()
            val process = process(params["processId"], "IN_PROGRESS")
            if (!process.has("kyc")) fail(409, "DEP-008", "Completa prima il questionario")
            process.addProperty("signed", true)
            null
        }
        post("deposit/process/v1/{processId}/otp") {
            authorized()
            val process = process(params["processId"], "IN_PROGRESS")
            if (!process.flag("signed")) fail(409, "DEP-009", "Firma prima il contratto")
            if (body.str("otp") != state.section("settings").str("smsCode")) fail(400, "DEP-010", "Il codice non è corretto")
            process.addProperty("status", "TRANSFER_WAITING")
            val number = conf()["nextAccount"].asInt.also { conf().addProperty("nextAccount", it + 1) }
            process.addProperty("accountId", "DEP$number")
            // An Italian IBAN (CIN, ABI, CAB, 12-digit account) with its ISO 13616 check digits
            val bban = "L0312703200000000" + (100000 + number)
            val check = 98 - FundTransferArea.mod97(bban + "IT00")
            process.addProperty("iban", "IT%02d%s".format(check, bban))
            mapOf("status" to "TRANSFER_WAITING")
        }
        delete("deposit/process/v1/{processId}/remove") {
            authorized()
            val process = process(params["processId"], null)
            if (process.str("status") == "ACTIVE") fail(409, "DEP-011", "Un deposito attivo non si può annullare")
            store().remove(process)
            null
        }
        get("deposit/postsell/v1/dashboard") {
            authorized()
            val list = processes()
            mapOf("total" to list.filter { it.str("status") == "ACTIVE" }.sumOf { it["amount"].asInt },
                "pendingOperation" to list.any { it.str("status") != "ACTIVE" }, "deposits" to list.map { deposit(it) })
        }
        // The page of an open deposit (the app reads it from the MULTI_HYPE client, under rest/).
        get("rest/deposit/postsell/v1/detail/{accountId}") {
            authorized()
            val p = account(params.getValue("accountId"))
            if (p.str("status") != "ACTIVE") fail(409, "DEP-013", "Il deposito non è ancora aperto")
            val amount = p.amount("amount")
            val releasable = p.str("type") == "RELEASABLE"
            val opened = LocalDate.parse(p.str("opened"))
            val interest = (amount * p.amount("grossRate")).divide(BigDecimal(100)) *
                BigDecimal(ChronoUnit.DAYS.between(opened, LocalDate.now(ROME))).divide(BigDecimal(365), 6, RoundingMode.HALF_UP)
            val chips = mutableListOf(chip("Documenti", "e91d", action("NAVIGATION", "DOCUMENTS", p.str("accountId"))))
            if (releasable) chips.add(0, chip("Svincola", "e924", action("NAVIGATION", "RELEASE", data = mapOf(
                "accountId" to p.str("accountId"), "amount" to amount.toDouble(), "isFullReleasable" to true, "maxReleasable" to amount.toPlainString()))))
            else chips += chip("Svincolo", "e91a", action("NAVIGATION", "RELEASABILITY_INFO", data = mapOf(
                "title" to "Deposito non svincolabile", "text" to "Le somme tornano sul conto alla scadenza, il ${LocalDate.parse(p.str("expires")).format(DAY)}.")))
            detailPage(p.str("title"), mapOf("title" to euro(amount), "from" to p.str("title"), "date" to "Scade il ${LocalDate.parse(p.str("expires")).format(DAY)}", "icon" to "e91c"),
                listOf("Tasso lordo" to "${p.amount("grossRate").toPlainString().replace('.', ',')}%", "Durata" to "${p["months"].asInt} mesi",
                    "Aperto il" to opened.format(DAY), "Interessi maturati" to euro(interest), "IBAN" to p.str("iban").orEmpty()), chips)
        }
        get("deposit/postsell/v1/detail/{accountId}/transfer") {
            authorized()
            val process = account(params.getValue("accountId"))
            mapOf("amount" to process["amount"].asDouble, "title" to process.str("title"), "iban" to process.str("iban"),
                "causal" to "Conto Deposito ${process.str("processId")}", "executionDatePretty" to LocalDate.now(ROME).format(DAY),
                "executionDateTransferService" to LocalDate.now(ROME).toString())
        }
        patch("deposit/process/v1/{processId}") {
            authorized()
            val process = process(params["processId"], "TRANSFER_WAITING")
            if (body.str("status") != "TRANSFER_DISPOSED") fail(400, "DEP-012", "Stato non valido")
            // The deposit opens once the account shows the funding transfer made after the request.
            val funded = state.movements.any { it.amount("amount").negate().compareTo(process.amount("amount")) == 0 && it.date() >= parseDate(process.str("started")!!) }
            if (!funded) fail(409, "DEP-013", "Il bonifico di apertura non risulta eseguito")
            val today = LocalDate.now(ROME)
            process.addProperty("status", "ACTIVE")
            process.addProperty("opened", today.toString())
            process.addProperty("expires", today.plusMonths(process["months"].asLong).toString())
            null
        }
        get("deposit/postsell/v1/docs/{accountId}") {
            authorized()
            val process = account(params.getValue("accountId"))
            listOf(mapOf("title" to "Contratto", "releaseDate" to LocalDate.parse(process.str("opened") ?: LocalDate.now(ROME).toString()).format(DAY),
                "icon" to "e91d", "uri" to "$base/web/deposit/${process.str("accountId")}/contratto.pdf"))
        }
        get("deposit/postsell/v1/faqs") {
            authorized()
            val faqs = conf().getAsJsonArray("faqs")
            mapOf("total" to faqs.size(), "faqs" to faqs)
        }
        post("deposit/postsell/v1/release/{accountId}") {
            authorized()
            val process = account(params.getValue("accountId"))
            if (process.str("status") != "ACTIVE" || process.str("type") != "RELEASABLE") fail(409, "DEP-014", "Questo deposito non è svincolabile")
            val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: fail(400, "DEP-015", "Importo non valido")
            if (amount > process.amount("amount")) fail(400, "DEP-016", "Puoi svincolare al massimo ${euro(process.amount("amount"))}")
            val requestId = query["requestId"]
            if (requestId == null || requestId != process.str("releaseRequest")) {
                val id = UUID.randomUUID().toString()
                process.addProperty("releaseRequest", id)
                refuse(403, "009", "Conferma con il codice che ti abbiamo inviato", mapOf("requestId" to id))
            }
            if (query["otp"] != state.section("settings").str("smsCode")) fail(400, "DEP-010", "Il codice non è corretto")
            process.remove("releaseRequest")
            process.addProperty("amount", process.amount("amount") - amount)
            state.book(JsonObject().apply {
                addProperty("amount", amount); addProperty("title", process.str("title")); addProperty("description", "Svincolo conto deposito")
                addProperty("type", "bon"); addProperty("subType", "in"); addProperty("state", "EXECUTED"); addProperty("paymentType", "TRANSFER")
                addProperty("category", "Entrate"); addProperty("categoryId", 1); addProperty("accounted", true); addProperty("hype", true)
            })
            if (process.amount("amount").signum() == 0) process.addProperty("status", "NOT_OPENED")
            null
        }
    }

    private fun Call.conf() = state.section("deposits")

    private fun Call.ints(name: String) = conf().getAsJsonArray(name).map { it.asInt }

    private fun Call.store() = conf().getAsJsonArray("processes")

    private fun Call.processes(): List<JsonObject> = store().map { it.asJsonObject }

    private fun Call.process(id: String?, status: String?): JsonObject {
        // The app names a request by its account id once it has one, else by its process id.
        val process = processes().firstOrNull { it.str("processId") == id || (id != null && it.str("accountId") == id) }
            ?: fail(404, "DEP-404", "Richiesta non trovata")
        if (status != null && process.str("status") != status) fail(409, "DEP-409", "La richiesta non è in questo stato")
        return process
    }

    private fun Call.account(id: String) = processes().firstOrNull { it.str("accountId") == id } ?: fail(404, "DEP-404", "Deposito non trovato")

    /** The two products for this amount and duration: the rate table's gross rate (less for the releasable one), yields net of tax. */
    private fun Call.products(amount: Int, months: Int): List<Map<String, Any?>> {
        val gross = conf().getAsJsonObject("rates")[months.toString()].asBigDecimal
        return listOf("NON_RELEASABLE" to gross, "RELEASABLE" to gross - conf().decimal("releasableDiscount")!!).map { (type, rate) ->
            val yearly = BigDecimal(amount) * rate.movePointLeft(2) * BigDecimal(months).divide(BigDecimal(12), 10, RoundingMode.HALF_UP)
            val net = rate * (BigDecimal.ONE - BigDecimal(TAX))
            mapOf("code" to "DEP-$type-$months", "type" to type, "grossRate" to rate, "netRate" to net.setScale(2, RoundingMode.HALF_UP),
                "yield" to (yearly * (BigDecimal.ONE - BigDecimal(TAX))).setScale(2, RoundingMode.HALF_UP),
                "lineDescription" to "Deposito $months mesi", "interestTransferType" to "MATURITY",
                "typeDescription" to if (type == "RELEASABLE") "Svincolabile" else "Non svincolabile",
                "productDescription" to if (type == "RELEASABLE") "Puoi riavere il denaro prima della scadenza." else "Il denaro resta vincolato fino alla scadenza.")
        }
    }

    private fun Call.deposit(p: JsonObject) = mapOf(
        "title" to (p.str("title") ?: "Conto deposito"), "status" to p.str("status"), "icon" to "e91c", "amount" to p["amount"].asInt,
        "processId" to p.str("processId"), "accountId" to p.str("accountId"), "expirationDate" to p.str("expires"),
        // A deposit waiting for its funding transfer shows the transfer's summary as its detail.
        "detailUrl" to p.str("accountId")?.let { "deposit/postsell/v1/detail/$it" + if (p.str("status") == "TRANSFER_WAITING") "/transfer" else "" },
        // The app asks rest/disclaimer/{code} (the disclaimers section) for what a tap on a deposit
        // that is not active shows; its custom action's content says what follows.
        "disclaimerUrl" to when (p.str("status")) {
            "TRANSFER_WAITING" -> "DEPOSIT_TRANSFER_WAITING"
            "NOT_OPENED", "INVALIDATED", "TIMEOUT" -> "DEPOSIT_NOT_OPENED"
            else -> "DEPOSIT_ON_VALIDATION"
        },
    )
}
