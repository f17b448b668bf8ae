/*
 * Bank backend replacement (stubs/README.md), cashback area (the public cashback programme):
 * the programme's terms (signed or not), the customer's card enrolled in it from a date, the IBAN the
 * refund goes to, and the cashback accumulated in the current half-year, computed from the card
 * payments made while enrolled (a share of each payment up to a per-payment and a half-year cap,
 * paid only past a minimum number of payments). Kept in the data file's "cashback" section;
 * envelope answers under /rest/ (MULTI_HYPE_CLIENT).
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The accumulated cashback is recomputed on every status call from the stored card movements and
 * the section's rules, and nothing is ever paid out. Signing, enrolling the card and linking the
 * IBAN only set or remove fields in the section. The terms, types and awards are returned as the
 * data file holds them.
 */
object CashbackArea : Area {
    private val DAY = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ITALIAN)

    override fun register(router: Router) = with(router) {
        get("rest/system/available/cashback") {
            authorized()
            hype(cashback()["types"])
        }
        get("rest/cbds/terms") {
            authorized()
            val terms = cashback().getAsJsonObject("terms")
            hype(mapOf("status" to if (signed()) "signed" else "unsigned", "title" to terms.str("title"), "html" to terms.str("html"),
                "footer" to terms.str("footer"), "action" to action("REST", "$base/rest/cbds/sign", title = "Accetto")))
        }
        post("rest/cbds/sign") {
            authorized()
            cashback().addProperty("signed", true)
            // The app takes the programme as accepted only when the answer carries data.
            hype(mapOf("status" to "signed"))
        }
        post("rest/cbds/unsign") {
            authorized()
            if (!signed()) refuse(409, "CBDS-002", "Non hai aderito al programma")
            cashback().apply { addProperty("signed", false); remove("enrolledSince"); addProperty("ibanLinked", false) }
            hype(null)
        }
        get("rest/v2/cbds/status") {
            authorized()
            hype(status())
        }
        post("rest/cbds/link/card") {
            authorized()
            if (!signed()) refuse(403, "CBDS-001", "Accetta prima i termini del programma")
            val enable = body["enable"]?.asBoolean ?: refuse(400, "CBDS-003", "Richiesta non valida")
            if (enable) cashback().addProperty("enrolledSince", Instant.now().toString()) else cashback().remove("enrolledSince")
            hype(null)
        }
        post("rest/cbds/link/iban") {
            authorized()
            if (!signed()) refuse(403, "CBDS-001", "Accetta prima i termini del programma")
            if (cashback().flag("ibanLinked")) refuse(409, "CBDS-004", "L'IBAN è già collegato")
            cashback().addProperty("ibanLinked", true)
            hype(mapOf("iban" to state.account.str("iban")))
        }
        get("rest/cbds/awards") {
            authorized()
            hype(cashback()["awards"])
        }
    }

    private fun Call.cashback(): JsonObject = state.section("cashback")

    private fun Call.signed() = cashback().flag("signed")

    private fun Call.status(): Map<String, Any?> {
        val rules = cashback().getAsJsonObject("rules")
        val today = LocalDate.now(ROME)
        val semesterStart = today.withDayOfMonth(1).withMonth(if (today.monthValue <= 6) 1 else 7)
        val semesterEnd = semesterStart.plusMonths(6).minusDays(1)
        val since = cashback().str("enrolledSince")?.let { parseDate(it) }
        val from = listOfNotNull(since, semesterStart.atStartOfDay(ROME).toInstant()).maxOrNull()!!
        val payments = if (since == null) emptyList() else
            state.movements.filter { it.flag("cardPayment") && !it.flag("future") && it.amount("amount").signum() < 0 && it.date() >= from }
        val each = payments.map { (it.amount("amount").abs() * rules.decimal("rate")!!).min(rules.decimal("maxPerPayment")!!) }
        val total = each.fold(BigDecimal.ZERO, BigDecimal::add).min(rules.decimal("cap")!!).setScale(2, RoundingMode.HALF_UP)
        val needed = rules["minPayments"].asInt
        val iban = state.account.str("iban")!!
        return mapOf(
            "cashback" to mapOf("title" to "Cashback", "content" to mapOf(
                "header" to mapOf("title" to "Cashback accumulato", "value" to euro(total), "color" to "#201849",
                    "subtitle" to "Dal ${semesterStart.format(DAY)} al ${semesterEnd.format(DAY)}",
                    "description" to "${payments.size} pagamenti validi su $needed",
                    "icon" to if (payments.size < needed) "e92c" else null),
                "card" to mapOf("title" to "Carta Hype", "action" to "SWITCH",
                    "status" to if (since != null) "enrolled" else "unlisted",
                    "subtitle" to if (since != null) "Collegata dal ${LocalDate.ofInstant(since, ROME).format(DAY)}" else "Collegala per accumulare il cashback"),
                "iban" to if (cashback().flag("ibanLinked"))
                    mapOf("title" to "IBAN di accredito", "subtitle" to iban.chunked(4).joinToString(" "), "action" to "INFO",
                        "info" to mapOf("title" to "IBAN di accredito", "description" to "Il cashback sarà accreditato sull'IBAN $iban."))
                else
                    mapOf("title" to "IBAN di accredito", "subtitle" to "Non collegato", "action" to "BUTTON",
                        "disclaimer" to mapOf("title" to "Collega il tuo IBAN", "description" to "Ti accrediteremo qui il cashback alla fine del semestre.", "action" to mapOf("title" to "Collega", "type" to "CUSTOM"), "secondaryAction" to mapOf("title" to "Non ora", "type" to "CUSTOM"))),
                "footer" to "Il cashback viene accreditato entro 60 giorni dalla fine del semestre, se hai fatto almeno $needed pagamenti con la carta.",
            )),
            "superCashbackEmptyStateTitle" to "Supercashback",
            "superCashbackEmptyState" to mapOf("title" to "Supercashback", "description" to "La classifica del semestre non è ancora disponibile.", "image" to url("/img/supercashback.png")),
        )
    }
}
