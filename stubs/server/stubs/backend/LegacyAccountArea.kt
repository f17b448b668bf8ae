/*
 * Bank backend replacement (stubs/README.md), the legacy layer's (MULTI_HYPE_CLIENT, /rest/) account
 * services that the mvp screens current ones open still read: the months with movements (formal
 * dates), one month's movements with its totals, the scheduled movements, the movement search by
 * text and period with its PDF report (the dashboard's "all movements" list), the help channels
 * (help screen), the password change (profile settings) and the document box (the contracts and a
 * statement for each month closed, as PDF documents). All computed from BankState's movements
 * (amounts unsigned with income telling the sign, as MovementElement reads them); the help channels
 * and the contracts are in the data file's section "legacyAccount". A changed password is the one the
 * next login asks.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

object LegacyAccountArea : Area {
    /** The legacy layer's date: local time with a literal Z, as Movement and the month lists parse it. */
    private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    private val YM = DateTimeFormatter.ofPattern("yyyyMM")
    private val PASSWORD = Regex("""[A-Za-z0-9\\|!"£$%&/()=?^,;.:\-_<>*+]{8,}""")

    override fun register(router: Router) = with(router) {
        get("rest/user/formal-date") {
            authorized()
            months().map { mapOf("yearMounth" to YM.format(it), "startDate" to stamp(start(it)), "endDate" to stamp(start(it.plusMonths(1)))) }
                .let(::hype)
        }
        get("rest/m/next") {
            authorized()
            val future = state.movements.filter { it.flag("future") }.sortedBy { it.date() }
            val months = future.groupBy { YearMonth.from(it.date().atZone(ROME)) }.map { (month, list) -> month(month, list) }
            hype(totals(future) + mapOf("start" to null, "end" to null, "month" to months))
        }
        get("rest/m/search") {
            authorized()
            val text = query["query"]?.trim().orEmpty()
            val from = query["from"]?.toLongOrNull()?.let(Instant::ofEpochMilli)
            val to = query["to"]?.toLongOrNull()?.let(Instant::ofEpochMilli)
            if (from != null && to != null && to < from) refuse(400, "011", "Periodo non valido", mapOf("status" to "MOV-001", "motivation" to "Periodo non valido"))
            val found = search(text, from, to)
            val months = found.groupBy { YearMonth.from(it.date().atZone(ROME)) }.toSortedMap(reverseOrder()).map { (month, list) -> month(month, list) }
            hype(totals(found) + mapOf("start" to from?.let(::stamp), "end" to to?.let(::stamp), "month" to months))
        }
        get("rest/m/{month}") {
            authorized()
            val month = runCatching { YearMonth.parse(params["month"], YM) }.getOrNull() ?: refuse(404, "012", "Mese non valido")
            val list = booked().filter { YearMonth.from(it.date().atZone(ROME)) == month }
            hype(totals(list) + mapOf("start" to stamp(start(month)), "end" to stamp(start(month.plusMonths(1))), "month" to listOf(month(month, list))))
        }
        get("rest/documents/pdfs/transactions") {
            authorized()
            val from = query["from"]?.toLongOrNull()?.let(Instant::ofEpochMilli)
            val to = query["to"]?.toLongOrNull()?.let(Instant::ofEpochMilli)
            val found = search(query["query"]?.trim().orEmpty(), from, to)
            val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            Binary("application/pdf", MovementsArea.pdf(
                listOf("Movimenti ${state.account["iban"].asString}", "Ricerca: ${query["query"] ?: "-"}") +
                    found.map { "${day.format(it.date().atZone(ROME))}  ${it["title"].asString}  ${euro(it.amount("amount"))}" } +
                    listOf("Entrate: ${euro(totalOf(found, true))}", "Uscite: ${euro(totalOf(found, false))}"),
            ))
        }
        get("rest/documents") {
            authorized()
            hype(documents().map { (id, title, date) -> mapOf("id" to id, "title" to title, "date" to date.toString(), "url" to "$base/rest/documents/pdfs/$id") })
        }
        get("rest/documents/pdfs/{id}") {
            authorized()
            val id = params.getValue("id")
            val contract = state.section("legacyAccount").getAsJsonArray("documents").map { it.asJsonObject }.firstOrNull { it.str("id") == id }
            val lines = when {
                contract != null -> listOf(contract.str("title")!!) + contract.getAsJsonArray("lines").map { it.asString }
                id.startsWith("statement-") -> {
                    val month = runCatching { YearMonth.parse(id.removePrefix("statement-"), YM) }.getOrNull()?.takeIf { it < YearMonth.now(ROME) }
                        ?: refuse(404, "012", "Documento non trovato")
                    val list = booked().filter { YearMonth.from(it.date().atZone(ROME)) == month }.sortedBy { it.date() }
                    val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    listOf("Estratto conto ${monthName(month)} ${month.year}", state.account["iban"].asString) +
                        list.map { "${day.format(it.date().atZone(ROME))}  ${it["title"].asString}  ${euro(it.amount("amount"))}" } +
                        listOf("Entrate: ${euro(totalOf(list, true))}", "Uscite: ${euro(totalOf(list, false))}")
                }
                else -> refuse(404, "012", "Documento non trovato")
            }
            Binary("application/pdf", MovementsArea.pdf(lines))
        }
        get("rest/system/help") {
            authorized()
            hype(state.section("legacyAccount")["help"])
        }
        put("rest/user/password") {
            authorized()
            val old = body.str("oldPassword").orEmpty()
            val new = body.str("newPassword").orEmpty()
            // A wrong current password is the server error the screen reads as "wrong old password"
            if (old != state.customer["password"].asString) refuse(500, "500", "Password attuale errata")
            fun invalid(motivation: String): Nothing = refuse(400, "011", motivation, mapOf("status" to "PWD-001", "motivation" to motivation))
            if (!PASSWORD.matches(new)) invalid("La nuova password deve avere almeno 8 caratteri tra lettere, numeri e |!\"£\$%&/()=?^,;.:-_<>*+")
            if (new != body.str("confirmPassword")) invalid("Le password non coincidono")
            if (new == old) invalid("La nuova password deve essere diversa da quella attuale")
            state.customer.addProperty("password", new)
            hype(null)
        }
    }

    /** The contracts of the data file and a statement for each closed month with movements, newest first. */
    private fun Call.documents(): List<Triple<String, String, LocalDate>> {
        val contracts = state.section("legacyAccount").getAsJsonArray("documents").map { it.asJsonObject }
            .map { Triple(it.str("id")!!, it.str("title")!!, day(it.str("date")!!)) }
        val statements = months().filter { it < YearMonth.now(ROME) }
            .map { Triple("statement-${YM.format(it)}", "Estratto conto ${monthName(it)} ${it.year}", it.plusMonths(1).atDay(1)) }
        return (contracts + statements).sortedByDescending { it.third }
    }

    /** A day of the data file: "-400d" counts from today, else a date as parseDate reads it. */
    private fun day(text: String) = Regex("([+-]\\d+)d").matchEntire(text)?.let { LocalDate.now(ROME).plusDays(it.groupValues[1].toLong()) }
        ?: parseDate(text).atZone(ROME).toLocalDate()

    private fun monthName(month: YearMonth) = month.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN).replaceFirstChar { it.titlecase(Locale.ITALIAN) }

    private fun Call.booked() = state.movements.filter { !it.flag("future") }

    /** Every month from the oldest movement's to this one, oldest first. */
    private fun Call.months(): List<YearMonth> {
        val now = YearMonth.now(ROME)
        val first = booked().minOfOrNull { it.date() }?.let { YearMonth.from(it.atZone(ROME)) }?.coerceAtMost(now) ?: now
        return generateSequence(first) { it.plusMonths(1) }.takeWhile { it <= now }.toList()
    }

    private fun Call.search(text: String, from: Instant?, to: Instant?) = booked().filter { m ->
        (text.isEmpty() || listOf("title", "description", "category", "memo").any { m.str(it)?.contains(text, true) == true }) &&
            (from == null || m.date() >= from) && (to == null || m.date() <= to)
    }

    private fun start(month: YearMonth) = month.atDay(1).atStartOfDay(ROME).toInstant()

    private fun stamp(instant: Instant): String = STAMP.format(ZonedDateTime.ofInstant(instant, ROME))

    private fun totalOf(list: List<JsonObject>, income: Boolean) =
        list.map { it.amount("amount") }.filter { if (income) it.signum() > 0 else it.signum() < 0 }.fold(BigDecimal.ZERO, BigDecimal::add).abs()

    private fun totals(list: List<JsonObject>) = mapOf("incomeAmount" to totalOf(list, true), "outcomeAmount" to totalOf(list, false))

    /** One month (MonthBean): its totals and movements, newest first, also split in income and outcome. */
    private fun month(month: YearMonth, list: List<JsonObject>): Map<String, Any?> {
        val sorted = list.sortedByDescending { it.date() }
        return totals(list) + mapOf(
            "monthDescription" to monthName(month),
            "yearDescription" to month.year.toString(),
            "start" to stamp(start(month)), "end" to stamp(start(month.plusMonths(1))),
            "movements" to sorted.map(::element),
            "incomeMovements" to sorted.filter { it.amount("amount").signum() > 0 }.map(::element),
            "outcomeMovements" to sorted.filter { it.amount("amount").signum() < 0 }.map(::element),
        )
    }

    /** A movement as MovementElement reads it: the amount unsigned, the rest in additionalInfo. */
    private fun element(m: JsonObject): Map<String, Any?> {
        val amount = m.amount("amount")
        val date = stamp(m.date())
        return mapOf(
            "id" to m["id"].asLong, "title" to m.str("title"), "income" to (amount.signum() > 0),
            "subType" to (if (m.str("type") == "p2p") "p2p" else m.str("type")), "amount" to amount.abs(), "date" to date,
            "additionalInfo" to mapOf(
                "reference" to m.str("description"), "memo" to m.str("memo"), "date" to date,
                "accountingDate" to date.takeIf { m.flag("accounted") }, "cro" to m.str("cro"),
                "category" to m.str("category")?.let { mapOf("id" to m["categoryId"]?.asInt, "name" to it, "categoryIcon" to m.str("categoryIcon")) },
            ),
        )
    }
}
