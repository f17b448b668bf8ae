/*
 * Bank backend replacement (stubs/README.md), investments area: the partner's funds (their
 * daily share value computed from each fund's base value, yearly drift and swing in the data file's
 * "investments" section), the customer's journey (presentation, registration, the suitability
 * questionnaire whose score sets the highest risk class the customer may buy), the fund contracts
 * (subscribe, one-off and recurring payments confirmed by the SMS code, payments from a savings box,
 * withdrawals, pause/restart of the plan, rename, closing) and their transactions. Money moves
 * through BankState.book (payments out, withdrawals in) and the savings boxes of the SavingsArea.
 * Envelope answers under /rest/; errors with the envelope's codes (011 with a motivation, 009 for
 * the SMS code).
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

object InvestmentsArea : Area {
    private val DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    override fun register(router: Router) = with(router) {
        get("rest/investment/rating") {
            authorized()
            hype(rating())
        }
        post("rest/investment/register") {
            authorized()
            inv().addProperty("registered", true)
            inv().addProperty("education", body["education"]?.asBoolean ?: false)
            hype(catalogue())
        }
        get("rest/investment/products") {
            authorized()
            hype(catalogue())
        }
        get("rest/investment/products/{id}") { authorized(); hype(productDetail(params.getValue("id"), 30)) }
        get("rest/investment/products/fullHistory/{id}") { authorized(); hype(productDetail(params.getValue("id"), 365)) }
        get("rest/investment/v2/arquestion") {
            authorized()
            hype(mapOf("questions" to inv()["questions"], "logoFooter" to url("/img/partner-logo.png")))
        }
        post("rest/investment/v2/arquestion") {
            authorized()
            inv().addProperty("riskClass", profile(answers(required = true)))
            null
        }
        get("rest/investment/contractSign") {
            authorized()
            hype(inv()["contractSign"])
        }
        post("rest/investment/v2/subscribe") {
            authorized()
            if (!inv().flag("registered")) refuse(409, "011", "Non registrato", motivation("Completa prima la registrazione"))
            val answers = answers(required = false)
            if (answers.isNotEmpty()) inv().addProperty("riskClass", profile(answers))
            val allowed = inv()["riskClass"]?.asInt ?: refuse(409, "011", "Questionario mancante", motivation("Compila prima il questionario"))
            val product = fund(body.str("chosenProduct") ?: body.str("product") ?: refuse(400, "011", "Fondo mancante", motivation("Scegli un fondo")))
            if (product["riskLevel"].asInt > allowed)
                refuse(409, "011", "Profilo non adeguato", motivation("Il fondo ${product.str("title")} ha un rischio più alto del tuo profilo (classe $allowed)"))
            // Contract ids are numbers: the app reads a contract's page by a numeric id.
            val id = (contracts().maxOfOrNull { it.asJsonObject.str("id")!!.toInt() } ?: 0) + 1
            val contract = JsonObject().apply {
                addProperty("id", "$id"); addProperty("productId", product.str("id")); addProperty("title", product.str("title"))
                addProperty("shares", BigDecimal.ZERO); addProperty("invested", BigDecimal.ZERO); add("transactions", JsonArray())
            }
            contracts().add(contract)
            hype(catalogue() + ("lastSubscribed" to mapOf("id" to id, "productId" to product.str("id"), "productName" to product.str("title"),
                "productCategory" to product.str("category"), "status" to "ACTIVE_NO_BALANCE", "lastContractValue" to 0.0, "lastContractValueShares" to 0.0)))
        }
        get("rest/investment/contracts") {
            authorized()
            hype(mapOf("contracts" to contracts().map { c -> fundItem(c.asJsonObject) }))
        }
        get("rest/investment/contract/{id}") {
            authorized()
            hype(detail(contract(params.getValue("id"))))
        }
        get("rest/investment/contract/transactions/{id}") {
            authorized()
            val c = contract(params.getValue("id"))
            val rows = c.getAsJsonArray("transactions").map { it.asJsonObject }
            hype(mapOf("title" to "Operazioni", "listCompletedTitle" to "Completate",
                "infoDialog" to mapOf("title" to "Quando vengono eseguite", "infoRows" to listOf(mapOf("text" to "Le operazioni sono eseguite al valore della quota del giorno."))),
                "listOngoing" to emptyList<Any>(), "listCompleted" to rows.reversed()))
        }
        get("rest/investment/recurrent/type") {
            authorized()
            inv()["periodicities"]
        }
        post("rest/investment/payment") { authorized(); hype(pay(recurring = false)) }
        post("rest/investment/recurrent") { authorized(); hype(pay(recurring = true)) }
        post("rest/investment/paymentBySavingBox") {
            authorized()
            val c = contract(body.str("contractId").orEmpty())
            val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: refuse(400, "011", "Importo non valido", motivation("Importo non valido"))
            val box = state.section("savings").getAsJsonArray("boxes").map { it.asJsonObject }.firstOrNull { it["id"].asString == body.str("boxId") }
                ?: refuse(404, "011", "Salvadanaio non trovato", motivation("Salvadanaio non trovato"))
            if (amount > box.amount("amount")) refuse(400, "011", "Importo superiore", motivation("Nel salvadanaio ci sono ${euro(box.amount("amount"))}"))
            otp()
            // The money leaves the box (it was set aside on the account) and goes to the fund.
            box.addProperty("amount", box.amount("amount") - amount)
            state.setAside(amount.negate())
            buy(c, amount, "Versamento da ${box.str("title")}")
            hype(modify(c))
        }
        get("rest/investment/whitdrawal") { authorized(); hype(withdrawalInfo()) }
        get("rest/investment/summarywithdrawal") { authorized(); hype(withdrawalInfo()) }
        post("rest/investment/refund") {
            authorized()
            val c = contract(body.str("contractId").orEmpty())
            val value = value(c)
            val total = body["totalRefund"]?.asBoolean ?: false
            val amount = if (total) value else body.decimal("amount")?.takeIf { it.signum() > 0 } ?: refuse(400, "011", "Importo non valido", motivation("Importo non valido"))
            if (amount > value) refuse(400, "011", "Importo superiore", motivation("Puoi prelevare al massimo ${euro(value)}"))
            val nav = nav(fund(c.str("productId")!!), LocalDate.now(ROME))
            c.addProperty("shares", if (total) BigDecimal.ZERO else c.amount("shares") - amount.divide(nav, 6, RoundingMode.HALF_UP))
            c.addProperty("invested", (c.amount("invested") - amount).max(BigDecimal.ZERO))
            transaction(c, amount, income = true, "Prelievo")
            state.book(movement(amount, c.str("title")!!, "Prelievo dal fondo"))
            // The app takes a withdrawal as done when the envelope's code is 204 (no content).
            hype(null) + ("responseCode" to "204")
        }
        get("rest/investment/predelete/contract/{id}") {
            authorized()
            val c = contract(params.getValue("id"))
            // An empty fund is closed after the app's own confirmation; one with money in it is
            // first withdrawn in full (the app's custom action) and then closed.
            hype(mapOf("preDeleteDisclaimer" to if (value(c).signum() > 0)
                mapOf("title" to "Chiudi ${c.str("title")}", "description" to "Prima di chiudere il fondo prelevi tutto il capitale investito.",
                    "action" to mapOf("title" to "Preleva tutto", "type" to "CUSTOM"), "secondaryAction" to mapOf("title" to "Annulla", "type" to "CUSTOM"))
            else null))
        }
        delete("rest/investment/contract/{id}") {
            authorized()
            val c = contract(params.getValue("id"))
            if (value(c).signum() > 0) fail(409, "INV-001", "Preleva prima tutto il capitale")
            contracts().remove(c)
            null
        }
        patch("rest/investment/contract/{id}") {
            authorized()
            val c = contract(params.getValue("id"))
            c.addProperty("title", body.str("title")?.trim()?.takeIf { it.isNotEmpty() && it.length <= 30 } ?: refuse(400, "011", "Nome non valido", motivation("Il nome deve avere da 1 a 30 caratteri")))
            hype(modify(c))
        }
        patch("rest/investment/recurrent/suspend/{id}") { authorized(); hype(plan(params.getValue("id"), paused = true)) }
        patch("rest/investment/recurrent/activate/{id}") { authorized(); hype(plan(params.getValue("id"), paused = false)) }
        put("rest/investment/recurrent/{id}") {
            authorized()
            val c = contract(params.getValue("id"))
            val amount = query["amount"]?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: refuse(400, "011", "Importo non valido", motivation("Importo non valido"))
            c.add("recurrent", JsonObject().apply { addProperty("amount", amount); addProperty("recurrency", recurrency(query["recurrency"])); addProperty("paused", false) })
            hype(modify(c))
        }
        get("rest/investment/settings") {
            authorized()
            hype(inv()["settings"])
        }
        get("rest/box/investable") {
            authorized()
            state.section("savings").getAsJsonArray("boxes").map { it.asJsonObject }.filter { it.amount("amount").signum() > 0 }.map { b ->
                mapOf("boxId" to b["id"].asString, "title" to b.str("title"), "currentDeposit" to b.amount("amount"), "typology" to b.str("typology"),
                    "periodicity" to b.str("periodicity"), "periodicDeposit" to b.amount("deposit"), "status" to b.str("status"))
            }
        }
    }

    private fun Call.inv() = state.section("investments")

    private fun Call.contracts(): JsonArray = inv().getAsJsonArray("contracts")

    private fun Call.contract(id: String) = contracts().map { it.asJsonObject }.firstOrNull { it.str("id") == id }
        ?: refuse(404, "011", "Contratto non trovato", motivation("Investimento non trovato"))

    private fun Call.fund(id: String) = inv().getAsJsonArray("funds").map { it.asJsonObject }.firstOrNull { it.str("id") == id }
        ?: refuse(404, "011", "Fondo non trovato", motivation("Fondo non trovato"))

    private fun motivation(text: String) = mapOf("status" to "KO", "motivation" to text)

    private fun Call.rating(): Map<String, Any?> {
        val status = when {
            contracts().size() > 0 -> "ACTIVE_BOX"
            inv().flag("registered") -> "CHOOSE_TYPE_WITH_QAR"
            else -> "NEW"
        }
        return mapOf("status" to status, "title" to "Investimenti",
            "splashScreen" to bed("SPLASH_ANIMATION", "imageUrl" to url("/img/investments.png"), "backgroundColor" to "#E8EAF0", "timer" to 300L, "dispatchTimer" to 0L, "heightEnd" to 160L),
            "splashLoader" to mapOf("imageURL" to url("/img/partner-logo.png"), "duration" to 300),
            "presentation" to inv()["presentation"], "docPreSign" to inv()["docPreSign"],
            "educationBED" to bed("BODY", "title" to "Prima di investire", "elements" to listOf(description("Un fondo raccoglie il denaro di molti risparmiatori e lo investe: il valore della tua quota sale e scende con i mercati."))))
    }

    private fun Call.catalogue() = mapOf("title" to "Scegli il fondo", "subtitle" to "Gestiti dal nostro partner",
        "footerImageURL" to url("/img/partner-logo.png"),
        "products" to inv().getAsJsonArray("funds").map { it.asJsonObject }.map { f ->
            mapOf("id" to f.str("id"), "icon" to "e91c", "title" to f.str("title"), "description" to f.str("description"), "detailURI" to "investment/products/${f.str("id")}")
        })

    /** Share value on a day: the base value grown by the yearly drift, with a slow swing around it. */
    private fun nav(fund: JsonObject, day: LocalDate): BigDecimal {
        val days = ChronoUnit.DAYS.between(LocalDate.parse(fund.str("since")), day).toDouble()
        val value = fund["base"].asDouble * (1 + fund["drift"].asDouble).pow(days / 365) * (1 + fund["swing"].asDouble * sin(2 * PI * days / 90))
        return BigDecimal(value).setScale(4, RoundingMode.HALF_UP)
    }

    private fun Call.productDetail(id: String, days: Long): Map<String, Any?> {
        val fund = fund(id)
        val today = LocalDate.now(ROME)
        val history = (days downTo 0).map { today.minusDays(it) }.associate { it.toString() to nav(fund, it).toDouble() }
        val last = nav(fund, today)
        val variation = (last - nav(fund, today.minusDays(1))).divide(nav(fund, today.minusDays(1)), MathContext.DECIMAL64).movePointRight(2)
        return mapOf(
            "detail" to mapOf("productId" to id, "productID" to id, "productName" to fund.str("title"), "productCategory" to fund.str("category"),
                "productRiskLevel" to fund["riskLevel"].asInt, "riskLabel" to "Rischio ${fund["riskLevel"].asInt} su 7",
                "lastShareRate" to last.toDouble(), "dailyVariation" to variation.setScale(2, RoundingMode.HALF_UP).toDouble(), "productHistory" to history,
                "details" to listOf(mapOf("title" to "Categoria", "subtitle" to fund.str("category"), "icon" to "e91c")),
                "conditions" to listOf(mapOf("title" to "Commissione di gestione", "value" to "${fund.str("fee")}% annuo", "info" to "Compresa nel valore della quota"))),
            "riskLevel" to mapOf("title" to "Livello di rischio", "description" to "Da 1 (basso) a 7 (alto): questo fondo è ${fund["riskLevel"].asInt}."))
    }

    /** The answers' ids, in question order; all questions must be answered when required. */
    private fun Call.answers(required: Boolean): List<String> {
        val given = body.getAsJsonArray("answers")?.mapNotNull { it.takeIf { a -> !a.isJsonNull }?.asString }.orEmpty()
        val questions = inv().getAsJsonArray("questions").size()
        if ((required || given.isNotEmpty()) && given.size < questions) refuse(400, "011", "Questionario incompleto", motivation("Rispondi a tutte le domande"))
        return given
    }

    /** The risk class (1-7) the answers allow: each answer's group is its score, the total picks the class from the data file's bands. */
    private fun Call.profile(answers: List<String>): Int {
        val byId = inv().getAsJsonArray("questions").flatMap { q -> q.asJsonObject.getAsJsonArray("subsections").flatMap { it.asJsonObject.getAsJsonArray("answers") } }
            .associate { it.asJsonObject.str("id") to it.asJsonObject.str("group")!!.toInt() }
        val score = answers.sumOf { byId[it] ?: refuse(400, "011", "Risposta non valida", motivation("Risposta non valida: $it")) }
        return inv().getAsJsonArray("riskBands").map { it.asJsonObject }.last { score >= it["minScore"].asInt }["riskClass"].asInt
    }

    private fun Call.value(c: JsonObject) = (c.amount("shares") * nav(fund(c.str("productId")!!), LocalDate.now(ROME))).setScale(2, RoundingMode.HALF_UP)

    private fun Call.fundItem(c: JsonObject): Map<String, Any?> {
        val value = value(c)
        val recurrent = c.getAsJsonObject("recurrent")
        return mapOf("id" to c.str("id"), "title" to c.str("title"), "amount" to value.toDouble(), "productName" to fund(c.str("productId")!!).str("title"),
            "subtitle" to "Investiti ${euro(c.amount("invested"))}", "status" to if (value.signum() > 0) "ACTIVE" else "ACTIVE_NO_BALANCE",
            "recurrent" to (recurrent != null), "recurrentType" to recurrent?.str("recurrency"), "recurrentAmount" to recurrent?.let { euro(it.amount("amount")) },
            "paused" to (recurrent?.flag("paused") ?: false), "showDetail" to (value.signum() > 0), "detailUrl" to "investment/contract/detail/${c.str("id")}",
            "typeOfFund" to fund(c.str("productId")!!).str("category"), "icon" to "e91c")
    }

    /** A contract's page: its value (no thousands separator, the app reads it back as a number) and its chips. */
    private fun Call.detail(c: JsonObject): Map<String, Any?> {
        val value = value(c)
        val fund = fund(c.str("productId")!!)
        val recurrent = c.getAsJsonObject("recurrent")
        val rows = mutableListOf("Fondo" to fund.str("title")!!, "Investiti" to euro(c.amount("invested")), "Rendimento" to euro(value - c.amount("invested")))
        if (recurrent != null) rows += "Piano periodico" to euro(recurrent.amount("amount")) + if (recurrent.flag("paused")) " (in pausa)" else ""
        return detailPage(c.str("title"), mapOf("title" to value.toPlainString().replace('.', ',') + " €", "from" to c.str("title"), "date" to fund.str("title"), "icon" to "e91c"), rows, listOf(
            chip("Versa o preleva", "e905", action("NAVIGATION", "OPERATIONS_CONTRACT")),
            chip("Gestisci", "e91b", action("NAVIGATION", "EDIT_INVESTMENT_FUND_DETAIL", data = modify(c))),
            chip("Operazioni", "e911", action("NAVIGATION", "INVESTMENT_ALL_ORDERS", c.str("id"))),
            chip("Il fondo", "e91c", action("NAVIGATION", "INVESTMENT_TYPE_PRODUCT", data = mapOf("productId" to fund.str("id"), "title" to fund.str("title")))),
        ))
    }

    private fun Call.modify(c: JsonObject): Map<String, Any?> {
        val recurrent = c.getAsJsonObject("recurrent")
        return mapOf("contractId" to c.str("id"), "amount" to value(c).toDouble(), "amountRecurrent" to (recurrent?.amount("amount")?.toDouble() ?: 0.0),
            "totalRefund" to false, "title" to c.str("title"), "recurrentExists" to (recurrent != null), "recurrency" to recurrent?.str("recurrency"),
            "recurrentStatus" to recurrent?.let { if (it.flag("paused")) "SUSPENDED" else "ACTIVE" })
    }

    private fun Call.plan(id: String, paused: Boolean): Map<String, Any?> {
        val c = contract(id)
        val recurrent = c.getAsJsonObject("recurrent") ?: refuse(409, "011", "Nessun piano", motivation("Questo investimento non ha un piano periodico"))
        recurrent.addProperty("paused", paused)
        return modify(c)
    }

    private fun Call.recurrency(id: String?) = inv().getAsJsonArray("periodicities").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }?.let { id }
        ?: refuse(400, "011", "Frequenza non valida", motivation("Frequenza non valida"))

    /** Asks for the SMS code (009 with a request id) unless the request carries the right id and code. */
    private fun Call.otp() {
        val pending = inv().str("otpRequest")
        if (query["requestId"] == null || query["requestId"] != pending) {
            val id = UUID.randomUUID().toString()
            inv().addProperty("otpRequest", id)
            refuse(403, "009", "Conferma con il codice SMS", mapOf("requestId" to id, "shopTransactionID" to "TX-" + id.take(8)))
        }
        if (query["otp"] != state.section("settings").str("smsCode")) refuse(403, "011", "Codice errato", motivation("Il codice SMS non è corretto"))
        inv().remove("otpRequest")
    }

    /** A one-off payment, or the first instalment of a recurring plan, from the account into the fund. */
    private fun Call.pay(recurring: Boolean): Any? {
        val c = contract(body.str("contractId").orEmpty())
        val amount = body.decimal("amount")?.takeIf { it >= inv().decimal("minimumPayment")!! }
            ?: refuse(400, "011", "Importo non valido", motivation("L'importo minimo è ${euro(inv().decimal("minimumPayment")!!)}"))
        val recurrency = if (recurring) recurrency(body.str("recurrency")) else null
        if (amount > state.spendable()) refuse(400, "014", "Saldo non sufficiente")
        otp()
        if (recurrency != null) c.add("recurrent", JsonObject().apply { addProperty("amount", amount); addProperty("recurrency", recurrency); addProperty("paused", false) })
        state.book(movement(amount.negate(), c.str("title")!!, "Versamento nel fondo"))
        buy(c, amount, if (recurring) "Versamento periodico" else "Versamento")
        return modify(c)
    }

    private fun Call.buy(c: JsonObject, amount: BigDecimal, title: String) {
        val nav = nav(fund(c.str("productId")!!), LocalDate.now(ROME))
        c.addProperty("shares", c.amount("shares") + amount.divide(nav, 6, RoundingMode.HALF_UP))
        c.addProperty("invested", c.amount("invested") + amount)
        transaction(c, amount, income = false, title)
    }

    private fun transaction(c: JsonObject, amount: BigDecimal, income: Boolean, title: String) =
        c.getAsJsonArray("transactions").add(Gson().toJsonTree(mapOf("title" to title, "amount" to euro(amount), "income" to income,
            "icon" to if (income) "e906" else "e905", "date" to LocalDate.now(ROME).format(DAY))))

    private fun movement(amount: BigDecimal, title: String, description: String) = JsonObject().apply {
        addProperty("amount", amount); addProperty("title", title); addProperty("description", description)
        addProperty("type", "inv"); addProperty("subType", if (amount.signum() > 0) "in" else "out"); addProperty("state", "EXECUTED")
        addProperty("paymentType", "TRANSFER"); addProperty("category", "Investimenti"); addProperty("categoryId", 6)
        addProperty("accounted", true); addProperty("hype", true)
    }

    private fun Call.withdrawalInfo() = mapOf("fee" to "Nessuna commissione", "fees" to listOf(mapOf("title" to "Commissione di prelievo", "amount" to euro(BigDecimal.ZERO))),
        "limit" to mapOf("amountLimit" to inv().decimal("minimumPayment")!!.toPlainString(), "errorText" to "L'importo minimo è ${euro(inv().decimal("minimumPayment")!!)}"),
        "footer" to mapOf("text" to "Il denaro arriva sul conto in 3 giorni lavorativi"))
}
