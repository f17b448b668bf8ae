/*
 * Bank backend replacement (stubs/README.md), savings area: the savings boxes, either a
 * piggy bank ("accumulator": an optional periodic deposit, rounding) or a goal ("project": a target
 * to reach by a date). Boxes are kept in the data file's "savings" section; money put in or taken
 * out moves between what can be spent and the boxes through BankState.setAside. Answers are the
 * shapes of it.hype.core.model.vo.risparmi (no envelope, errors as NewErrorWrapper) under /rest/.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object SavingsArea : Area {
    private const val PIGGY = "accumulator"
    private const val GOAL = "project"

    override fun register(router: Router) = with(router) {
        get("rest/system/available/saving") {
            authorized()
            hype(savings().getAsJsonArray("types"))
        }
        get("rest/box/dashboard") {
            authorized()
            dashboard()
        }
        post("rest/box/validate/periodicity") {
            authorized()
            val end = body.str("provisionEnd")?.let { endDate(it) }
            mapOf("periodicities" to savings().getAsJsonArray("periodicities").filter { fits(it.asJsonObject.str("periodicity"), end) })
        }
        post("rest/box/validate/creation") {
            authorized()
            // Rounding moves the spare change of each card payment: the app asks the user to confirm it.
            mapOf("keywords" to savings().getAsJsonArray("keywords").mapIndexed { i, k -> mapOf("id" to i + 1, "description" to k.asString) },
                "showPopup" to (body["rounding"]?.asBoolean ?: false))
        }
        post("rest/box/utils/calculate/deposit") {
            authorized()
            val target = body.decimal("deposit")?.takeIf { it.signum() > 0 } ?: fail(400, "BOX-002", "Importo non valido")
            val periodicity = body.str("periodicity") ?: fail(400, "BOX-003", "Scegli ogni quanto risparmiare")
            val end = body.str("provisionEnd")?.let { endDate(it) } ?: fail(400, "BOX-004", "Scegli una data")
            val count = periods(periodicity, end).takeIf { it >= 1 } ?: fail(400, "BOX-003", "La frequenza scelta non è compatibile con la data")
            val each = target.divide(BigDecimal(count), 2, RoundingMode.UP)
            mapOf("title" to "Dovrai mettere da parte", "message" to "${euro(each)} ${EVERY[periodicity]}")
        }
        post("rest/box/creation") {
            authorized()
            val box = JsonObject()
            box.addProperty("id", savings().let { it["nextId"].asInt.also { id -> it.addProperty("nextId", id + 1) } })
            box.addProperty("amount", BigDecimal.ZERO)
            box.addProperty("status", "ACTIVE")
            apply(box, body, creating = true)
            boxes().add(box)
            status = 201
            null
        }
        put("rest/box/update/{boxId}") {
            authorized()
            apply(box(params.getValue("boxId")), body, creating = false)
            null
        }
        post("rest/box/goal/conversion") {
            authorized()
            savings().addProperty("areOldGoalsActive", false)
            null
        }
        get("rest/box/edit/menu/{id}") {
            authorized()
            editMenu(box(params.getValue("id")))
        }
        put("rest/box/pause/{id}") { authorized(); setStatus(box(params.getValue("id")), paused = true) }
        put("rest/box/restart/{id}") { authorized(); setStatus(box(params.getValue("id")), paused = false) }
        delete("rest/box/delete/{id}") {
            authorized()
            val box = box(params.getValue("id"))
            state.setAside(box.amount("amount").negate())
            boxes().remove(box)
            null
        }
        get("rest/box/detail/{id}") {
            authorized()
            detail(box(params.getValue("id")))
        }
        get("rest/box/operations/{id}") {
            authorized()
            operations(box(params.getValue("id")))
        }
        put("rest/box/recharge/{boxId}") {
            authorized()
            val box = box(params.getValue("boxId"))
            val amount = operationAmount()
            if (box.str("status") == "COMPLETED") fail(400, "BOX-010", "L'obiettivo è già stato raggiunto")
            if (!state.setAside(amount)) fail(400, "BOX-011", "Il saldo disponibile non è sufficiente")
            box.addProperty("amount", box.amount("amount") + amount)
            if (box.str("typology") == GOAL && box.amount("amount") >= box.amount("deposit")) box.addProperty("status", "COMPLETED")
            null
        }
        put("rest/box/withdraw/{boxId}") {
            authorized()
            val box = box(params.getValue("boxId"))
            val amount = operationAmount()
            if (amount > box.amount("amount")) fail(400, "BOX-012", "Nel salvadanaio ci sono solo ${euro(box.amount("amount"))}")
            state.setAside(amount.negate())
            box.addProperty("amount", box.amount("amount") - amount)
            if (box.str("status") == "COMPLETED" && box.amount("amount") < box.amount("deposit")) box.addProperty("status", "ACTIVE")
            null
        }
    }

    private fun Call.savings(): JsonObject = state.section("savings")

    private fun Call.boxes(): JsonArray = savings().getAsJsonArray("boxes")

    private fun Call.box(id: String): JsonObject =
        boxes().map { it.asJsonObject }.firstOrNull { it["id"].asString == id } ?: fail(404, "BOX-404", "Salvadanaio non trovato")

    private fun Call.operationAmount(): BigDecimal =
        body.decimal("amount")?.takeIf { it.signum() > 0 } ?: fail(400, "BOX-002", "Importo non valido")

    /** Checks the creation or update body and writes its fields on the box (an update keeps what it leaves out). */
    private fun Call.apply(box: JsonObject, body: JsonObject, creating: Boolean) {
        val typology = body.str("typology") ?: box.str("typology")
        if (typology != PIGGY && typology != GOAL) fail(400, "BOX-001", "Tipologia non valida")
        // The app sends the box's name as its "category" (the name screen's chips are the suggested keywords).
        val title = (body.str("title") ?: body.str("category"))?.trim() ?: box.str("title")
        if (title.isNullOrEmpty()) fail(400, "BOX-005", "Dai un nome al tuo salvadanaio")
        if (title.length > 30) fail(400, "BOX-006", "Il nome può avere al massimo 30 caratteri")
        if (boxes().any { it.asJsonObject != box && it.asJsonObject.str("title").equals(title, ignoreCase = true) })
            fail(400, "BOX-007", "Hai già un salvadanaio con questo nome")
        // A body carrying only the title or the category (rename, category) leaves the plan alone.
        val plan = creating || body.has("deposit") || body.has("periodicity")
        if (plan) {
            val deposit = body.decimal("deposit") ?: BigDecimal.ZERO
            val periodicity = body.str("periodicity")
            if (deposit.signum() < 0) fail(400, "BOX-002", "Importo non valido")
            if (periodicity != null && periodicity !in EVERY) fail(400, "BOX-003", "Frequenza non valida")
            if (deposit.signum() > 0 && periodicity == null) fail(400, "BOX-003", "Scegli ogni quanto risparmiare")
            if (typology == GOAL) {
                if (deposit.signum() == 0) fail(400, "BOX-002", "Indica quanto vuoi raggiungere")
                val end = endDate(body.str("provisionEnd") ?: fail(400, "BOX-004", "Scegli una data"))
                if (!fits(periodicity, end)) fail(400, "BOX-003", "La frequenza scelta non è compatibile con la data")
                box.addProperty("provisionEnd", end.toString())
            }
            box.addProperty("deposit", deposit)
            box.addProperty("periodicity", periodicity)
            box.addProperty("rounding", typology == PIGGY && body["rounding"]?.asBoolean == true)
        }
        box.addProperty("typology", typology)
        box.addProperty("title", title)
        body.str("category")?.let { box.addProperty("category", it) }
    }

    private fun Call.setStatus(box: JsonObject, paused: Boolean): Any? {
        if (box.str("status") == "COMPLETED") fail(400, "BOX-010", "L'obiettivo è già stato raggiunto")
        if (box.str("periodicity") == null && !box.flag("rounding")) fail(400, "BOX-013", "Il salvadanaio non ha versamenti automatici")
        box.addProperty("status", if (paused) "PAUSE" else "ACTIVE")
        return null
    }

    private fun Call.dashboard(): Map<String, Any?> {
        val boxes = boxes().map { it.asJsonObject }
        val saved = boxes.fold(BigDecimal.ZERO) { sum, b -> sum + b.amount("amount") }
        return mapOf(
            "title" to "Risparmi",
            "areOldGoalsActive" to (savings()["areOldGoalsActive"]?.asBoolean ?: false),
            "subtitle" to bed("BODY", "title" to "Hai risparmiato", "list" to listOf(bed("BODY", "title" to euro(saved)))),
            "goals" to boxes.map { b ->
                mapOf(
                    "id" to b["id"].asInt, "title" to b.str("title"), "description" to plan(b), "amount" to euro(b.amount("amount")),
                    "icon" to if (b.str("typology") == GOAL) "e90f" else "e910", "status" to b.str("status"),
                    "detailURI" to "rest/box/detail/${b["id"].asInt}",
                )
            },
            "button" to button("Crea un salvadanaio", action("NAVIGATION", "CREATE_GOAL")),
            "emptyState" to bed("EMPTY_STATE", "title" to "Inizia a risparmiare",
                "message" to "Crea un salvadanaio e metti da parte quello che vuoi, quando vuoi.", "imageUrl" to url("/img/savings.png")),
        )
    }

    private fun plan(box: JsonObject): String {
        val each = box.str("periodicity")?.let { EVERY[it] }
        return when {
            box.str("typology") == GOAL -> "Obiettivo ${euro(box.amount("deposit"))} entro il ${LocalDate.parse(box.str("provisionEnd")).format(DAY)}"
            each != null -> "${euro(box.amount("deposit"))} $each" + if (box.flag("rounding")) " e arrotondamenti" else ""
            box.flag("rounding") -> "Arrotondamenti dei pagamenti"
            else -> "Versamenti quando vuoi"
        }
    }

    private fun Call.editMenu(box: JsonObject): Map<String, Any?> {
        val id = box["id"].asInt
        val type = if (box.str("typology") == GOAL) "SAVING_TARGET" else "SAVING_STORE"
        val keywords = (box.str("title")?.let { listOf(it) } ?: emptyList()).map { mapOf("description" to it) }
        val periodicity = savings().getAsJsonArray("periodicities").firstOrNull { it.asJsonObject.str("periodicity") == box.str("periodicity") }
        val paused = box.str("status") == "PAUSE"
        return mapOf(
            "title" to "Gestisci",
            "goalTitle" to mapOf("title" to "Nome", "text" to box.str("title"),
                "action" to action("NAVIGATION", type, data = mapOf("id" to id, "title" to box.str("title"), "keywords" to keywords))),
            "goalEdit" to row("Modifica il piano", plan(box), left = listOf(iconView("e91b")), action = action("NAVIGATION", "EDIT_GOAL",
                data = mapOf("id" to id, "type" to box.str("typology"), "periodicity" to periodicity, "deposit" to box.amount("deposit"),
                    "rounding" to box.flag("rounding"), "provisionEnd" to box.str("provisionEnd")))),
            "goalPause" to mapOf("isActive" to paused, "row" to row(
                "In pausa", if (paused) "I versamenti automatici sono fermi" else "Ferma i versamenti automatici", left = listOf(iconView("e92c")),
                action = action("NAVIGATION", ui = alert(
                    if (paused) "Riprendi i versamenti" else "Metti in pausa",
                    if (paused) "I versamenti automatici ripartiranno." else "I versamenti automatici si fermeranno finché non li riattivi.",
                    "Conferma", action("REST", "PAUSE_RESUME_GOAL", if (paused) "rest/box/restart/$id" else "rest/box/pause/$id"))))),
            "footerText" to description("Chiudendo il salvadanaio, ${euro(box.amount("amount"))} torneranno sul tuo conto."),
            "footerButton" to button("Chiudi il salvadanaio", action("NAVIGATION", ui = alert(
                "Chiudi il salvadanaio", "Il saldo tornerà sul tuo conto.", "Chiudi", action("REST", "DELETE_GOAL", "rest/box/delete/$id")))),
        )
    }

    /** The box's page: its balance and plan, and the chips for money in/out, managing it and investing it. */
    private fun detail(box: JsonObject): Map<String, Any?> {
        val id = box["id"].asInt
        val amount = box.amount("amount")
        val status = when (box.str("status")) { "PAUSE" -> "In pausa"; "COMPLETED" -> "Obiettivo raggiunto"; else -> "Attivo" }
        val rows = mutableListOf("Stato" to status, "Piano" to plan(box))
        if (box.str("typology") == GOAL) rows += "Mancano" to euro((box.amount("deposit") - amount).max(BigDecimal.ZERO))
        val chips = mutableListOf(
            chip("Versa o preleva", "e905", action("NAVIGATION", "OPERATIONS_GOAL", "rest/box/operations/$id")),
            chip("Gestisci", "e91b", action("NAVIGATION", "HANDLE_GOAL", "$id")),
        )
        if (amount.signum() > 0) chips += chip("Investi", "e91c", action("NAVIGATION", "INVEST_GOAL", data = mapOf("id" to "$id", "amount" to amount)))
        return detailPage(box.str("title"), mapOf("title" to euro(amount), "from" to box.str("title"), "date" to plan(box),
            "icon" to if (box.str("typology") == GOAL) "e90f" else "e910"), rows, chips)
    }

    private fun operations(box: JsonObject): Map<String, Any?> {
        val data = Gson().toJsonTree(mapOf("id" to box["id"].asInt, "typology" to box.str("typology")))
        val rows = listOf(row("Aggiungi denaro", "Dal tuo conto al salvadanaio", action("NAVIGATION", "DEPOSIT_GOAL", data = data), listOf(iconView("e905")))) +
            if (box.amount("amount").signum() > 0) listOf(row("Preleva", "Dal salvadanaio al tuo conto", action("NAVIGATION", "WITHDRAWAL_GOAL", data = data), listOf(iconView("e906"))))
            else emptyList()
        return mapOf("title" to box.str("title"), "body" to listOf(bed("CARD", "list" to rows)))
    }

    private val EVERY = mapOf("daily" to "al giorno", "weekly" to "a settimana", "monthly" to "al mese")
    private val DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    private fun endDate(text: String): LocalDate = runCatching { LocalDate.parse(text) }.getOrNull()
        ?.takeIf { it.isAfter(LocalDate.now(ROME)) } ?: fail(400, "BOX-004", "La data deve essere futura")

    /** Whether at least one whole period of this frequency fits before the end (no end: every frequency). */
    private fun fits(periodicity: String?, end: LocalDate?) = end == null || periodicity == null || periods(periodicity, end) >= 1

    private fun periods(periodicity: String, end: LocalDate): Long = when (periodicity) {
        "daily" -> ChronoUnit.DAYS
        "weekly" -> ChronoUnit.WEEKS
        else -> ChronoUnit.MONTHS
    }.between(LocalDate.now(ROME), end).coerceAtLeast(0)
}
