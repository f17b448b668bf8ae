/*
 * Bank backend replacement (stubs/README.md), movements area: the movement list with its filters and
 * pages, the scheduled movements, the categories and personal tags, a movement's category, tags and
 * note (kept in the state, so every screen shows them), one movement's detail page and the account
 * statement of a period as a PDF document. All need a signed-in customer.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale

object MovementsArea : Area {
    override fun register(router: Router) = with(router) {
        // CLOUD_CLIENT: host root
        post("movements/v1/transactions") {
            authorized()
            val list = state.movements.filter { !it.flag("future") && matches(it, body) }
            state.page(list, body["page"]?.asInt ?: 0, (body["pageSize"]?.asInt ?: 50).coerceAtLeast(1))
        }
        post("movements/v1/transactions/future") {
            authorized()
            state.movements.filter { it.flag("future") }.reversed().map(state::view)
        }
        get("movements/v1/transactions/categories") {
            authorized()
            state.categories().map { mapOf("name" to it["name"], "icon" to it["icon"], "type" to it["type"]) }
        }
        get("movements/v1/transactions/tags") {
            authorized()
            state.movements.flatMap { it.strings("tags") }.distinct().sorted()
        }
        patch("movements/v1/transactions/{movementId}") {
            authorized()
            val movement = movement(params.getValue("movementId"))
            body["category"]?.takeIf { !it.isJsonNull }?.asString?.let { name ->
                val category = state.categories().firstOrNull { it["name"].asString.equals(name, ignoreCase = true) }
                    ?: refuse(400, "400", "Categoria sconosciuta: $name")
                movement.addProperty("category", category["name"].asString)
                movement.addProperty("categoryId", category["id"].asInt)
                movement.addProperty("categoryIcon", category["icon"].asString)
            }
            body["tags"]?.takeIf { it.isJsonArray }?.let { tags ->
                val clean = tags.asJsonArray.map { it.asString.trim() }.filter { it.isNotEmpty() }.distinct()
                movement.add("tags", JsonArray().apply { clean.forEach(::add) })
            }
            body["memo"]?.takeIf { !it.isJsonNull }?.let { movement.addProperty("memo", it.asString.trim()) }
            hype(state.view(movement))
        }
        get("movements/template/v1/transactions/{id}") {
            authorized()
            detail(movement(params.getValue("id")))
        }
        post("movements/template/v1/transactions/pdf/bank-statement") {
            authorized()
            statement(body["fromDate"]?.takeIf { !it.isJsonNull }?.asString, body["toDate"]?.takeIf { !it.isJsonNull }?.asString)
        }
        get("movements/template/v1/transactions/pdf/bank-statement") {
            authorized()
            statement(query["fromDate"]?.ifEmpty { null }, query["toDate"]?.ifEmpty { null })
        }

        // MULTI_HYPE_CLIENT: /rest/
        get("rest/system/categories") {
            authorized()
            hype(state.categories().map { mapOf("id" to it["id"], "name" to it["name"], "categoryIcon" to it["icon"]) })
        }
    }

    private fun Call.movement(id: String): JsonObject =
        state.movements.firstOrNull { it["id"].asString == id } ?: refuse(404, "404", "Movimento non trovato")

    /** The list filters of BodyRequestTransaction; the app sends toDate as the first day left out. */
    private fun matches(m: JsonObject, filter: JsonObject): Boolean {
        fun text(name: String) = filter[name]?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
        fun int(name: String) = filter[name]?.takeIf { !it.isJsonNull }?.asInt
        val amount = m.amount("amount")
        val date = m.date().atZone(ROME)
        return when (text("type")) {
            "income" -> amount.signum() > 0
            "outcome" -> amount.signum() < 0
            else -> true
        } && text("fromDate").let { it == null || m.date() >= parseDate(it) } &&
            text("toDate").let { it == null || m.date() < parseDate(it) } &&
            text("search").let { s -> s == null || listOf("title", "description", "category", "memo").any { m.strings(it).any { v -> v.contains(s, true) } } || m.strings("tags").any { it.contains(s, true) } } &&
            filter.strings("categories").let { c -> c.isEmpty() || m["category"]?.asString in c || m["categoryId"]?.asString in c } &&
            int("fromAmount").let { it == null || amount.abs() >= BigDecimal(it) } &&
            int("toAmount").let { it == null || amount.abs() <= BigDecimal(it) } &&
            int("year").let { it == null || date.year == it } &&
            int("month").let { it == null || date.monthValue == it } &&
            int("week").let { it == null || date.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR) == it }
    }

    /** The movement's detail page (MovementDetailBean): a header, the rows of its data and what can be changed. */
    private fun Call.detail(m: JsonObject): Map<String, Any?> {
        val amount = m.amount("amount")
        val income = amount.signum() > 0
        val hype = m.flag("hype")
        val rows = mutableListOf<Map<String, Any?>>(
            row("Stato", if (m.flag("accounted")) "INFO_CONTABILIZZATO" else "INFO_DA_CONTABILIZZARE", if (m.flag("accounted")) "Contabilizzato" else "Da contabilizzare"),
            row("Descrizione", "INFO_LABEL", m["description"]?.asString.orEmpty()),
            row("Data", "INFO_LABEL", DAY_TIME.format(m.date().atZone(ROME))),
            mapOf(
                "identifier" to "DETAIL_ROW", "title" to "Categoria",
                "list" to listOf(mapOf("identifier" to "DETAIL_BUTTON_ROW", "title" to m["category"]?.asString, "icon" to m["categoryIcon"]?.asString)),
                "action" to mapOf("type" to "REST", "content" to "UPDATE_CATEGORY", "data" to mapOf("hype" to hype, "id" to m["id"].asLong, "income" to income)),
            ),
            mapOf(
                "identifier" to "DETAIL_NOTE_TAGS", "title" to "Note e tag",
                "list" to listOf(
                    mapOf("identifier" to "NOTE", "note" to m["memo"]?.asString),
                    mapOf("identifier" to "TAGS", "list" to m.strings("tags").map { mapOf("identifier" to "TAG", "title" to it) }),
                ),
                "action" to mapOf(
                    "type" to "NAVIGATION", "content" to "ADD_NOTE_TAGS", "title" to "Modifica",
                    "data" to mapOf("hype" to hype, "id" to m["id"].asLong, "memo" to m["memo"]?.asString, "tags" to m.strings("tags")),
                ),
            ),
        )
        m["cro"]?.asString?.let { rows += row("CRO", "INFO_LABEL", it) }
        return mapOf(
            "title" to "Dettaglio movimento",
            "elements" to listOf(
                mapOf(
                    "identifier" to "HEADER", "title" to "${if (income) "+" else "-"} ${euro(amount.abs())}",
                    (if (income) "from" else "to") to m["title"]?.asString,
                    "date" to DAY_TIME.format(m.date().atZone(ROME)), "icon" to m["categoryIcon"]?.asString,
                ),
                mapOf("identifier" to "DETAIL", "list" to rows),
            ),
        )
    }

    private fun row(title: String, type: String, value: String) =
        mapOf("identifier" to "DETAIL_ROW", "title" to title, "list" to listOf(mapOf("identifier" to type, "title" to value)))

    /** The accounted movements from fromDate up to (not including) toDate, with the balance at each end. */
    private fun Call.statement(fromDate: String?, toDate: String?): Binary {
        val from = fromDate?.let(::parseDate) ?: Instant.EPOCH
        val to = toDate?.let(::parseDate) ?: Instant.now()
        if (to <= from) refuse(400, "400", "Periodo non valido")
        val accounted = state.movements.filter { it.flag("accounted") }
        val before = state.account.amount("openingBalance") + accounted.filter { it.date() < from }.sum()
        val inPeriod = accounted.filter { it.date() >= from && it.date() < to }.sortedBy { it.date() }
        val lines = listOf(
            "Estratto conto ${state.account["iban"].asString}",
            "${state.customer.getAsJsonObject("profile")["name"].asString} ${state.customer.getAsJsonObject("profile")["surname"].asString}",
            "Periodo: ${fromDate ?: "-"} - ${toDate ?: "-"}",
            "Saldo iniziale: ${euro(before)}",
        ) + inPeriod.map { "${DAY.format(it.date().atZone(ROME))}  ${it["title"].asString}  ${euro(it.amount("amount"))}" } +
            "Saldo finale: ${euro(before + inPeriod.sum())}"
        return Binary("application/pdf", pdf(lines))
    }

    /** A one-page PDF document that shows these lines of text. */
    fun pdf(lines: List<String>): ByteArray {
        val text = lines.joinToString("\n", "BT /F1 11 Tf 40 800 Td 14 TL\n", "\nET") {
            "(" + it.replace("€", "EUR").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") '"
        }.toByteArray(Charsets.ISO_8859_1)
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length ${text.size} >>\nstream\n${String(text, Charsets.ISO_8859_1)}\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private val DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private val DAY_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

    /** An amount as the app shows it: "1.234,56 €". */
    fun euro(amount: BigDecimal): String = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ITALY)).format(amount) + " €"
}

/** The system categories (data file section "categories"): id, name, icon, type INGOING, OUTGOING or ALL. */
fun BankState.categories(): List<JsonObject> = data.getAsJsonArray("categories").map { it.asJsonObject }

/** A field's text values: a string, or the strings of an array; none when absent. */
fun JsonObject.strings(name: String): List<String> = get(name)?.takeIf { !it.isJsonNull }?.let { v ->
    if (v.isJsonArray) v.asJsonArray.map { it.asString } else listOf(v.asString)
} ?: emptyList()
