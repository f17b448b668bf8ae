/*
 * Bank backend replacement (stubs/README.md), statistics area ("Radar"): the overview of the
 * customer's accounts (balance, the month's income and outcome, one bubble per account and its
 * detail), the expense analysis chart (six months, the chosen month split in weeks, amounts by
 * category) and the fixed expenses, all computed from the account's movements. The accounts list
 * (psd2 accounts-service) holds the Hype account, the one account this customer has. Host root
 * (CLOUD_CLIENT), answers without the envelope.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

object StatisticsArea : Area {
    private val MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ITALIAN)
    private val DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    override fun register(router: Router) = with(router) {
        get("psd2/accounts-service/v1/accounts") {
            authorized()
            (if (query["hype"] == "false") emptyList<Any>() else listOf(hypeAccount())) +
                with(OpenBankingArea) { linkedAccountViews(onlyActive = query["onlyActiveConsents"] == "true") }
        }
        get("psd2/accounts-service/v1/accounts/{accountId}/balances") {
            authorized()
            if (params["accountId"] != accountId()) fail(404, "PSD2-404", "Conto non trovato")
            listOf(mapOf("accountId" to accountId(), "bankId" to "HYPE", "balanceType" to "interimAvailable",
                "amount" to mapOf("currency" to "EUR", "value" to state.balance()), "referenceDate" to LocalDate.now(ROME).toString()))
        }
        get("psd2/statistics/template/v2/overview") {
            authorized()
            overview()
        }
        get("psd2/statistics/template/v2/overview/{accountId}") {
            authorized()
            if (params["accountId"] != accountId()) fail(404, "PSD2-404", "Conto non trovato")
            overview().plus("banksTextualOverview" to listOf(bed("CARD", "list" to listOf(
                row("Conto Hype", state.account.str("iban"), right = listOf(bed("VALUE", "value" to euro(state.balance())))),
                row("Disponibile", right = listOf(bed("VALUE", "value" to euro(state.spendable())))),
            ))))
        }
        post("psd2/statistics/template/v1/expense-analysis") {
            authorized()
            val month = YearMonth.of(body["year"]?.asInt ?: fail(400, "STAT-001", "Anno mancante"),
                body["month"]?.asInt?.takeIf { it in 1..12 } ?: fail(400, "STAT-001", "Mese non valido"))
            val income = when (body.str("type")) {
                "income" -> true
                "outcome" -> false
                else -> fail(400, "STAT-002", "Tipo non valido")
            }
            val accounts = body.getAsJsonArray("psd2AccountIds")?.map { it.asString }.orEmpty()
            val movements = if (accounts.isEmpty() || accountId() in accounts) state.movements.filter { !it.flag("future") && (it.amount("amount").signum() > 0) == income } else emptyList()
            chart(month, income, movements)
        }
        get("movements/template/v1/fixed-expenses") {
            authorized()
            fixedExpenses(query["psd2AccountIds"]?.split(",").orEmpty())
        }
    }

    private fun Call.accountId() = state.account["bankAccountId"].asString

    private fun Call.hypeAccount() = mapOf(
        "accountId" to accountId(), "bankId" to "HYPE", "bankName" to "Hype", "shortBankName" to "Hype", "abbrBankName" to "H",
        "bankProfileId" to "hype", "name" to "Conto Hype", "currency" to "EUR", "valueType" to "IBAN",
        "value" to state.account.str("iban"), "formattedIban" to state.account.str("iban")?.chunked(4)?.joinToString(" "),
        "consentExpired" to false, "consentDeleted" to false,
    )

    private fun Call.overview(): Map<String, Any?> {
        val month = YearMonth.now(ROME)
        val inMonth = state.movements.filter { !it.flag("future") && YearMonth.from(it.date().atZone(ROME)) == month }
        return mapOf(
            "title" to "Radar",
            "right" to bed("ICON", "value" to "e92b"),
            "banksGraphicOverview" to mapOf(
                "banks" to listOf(bed("FILLED_CIRCLE", "title" to "Hype", "abbrName" to "H", "description" to euro(state.balance()),
                    "backgroundColor" to "#F5F4F7", "foregroundColor" to "#5A75FF", "index" to "0",
                    "action" to action("REST", "MMH_DASHBOARD", "$base/psd2/statistics/template/v2/overview/${accountId()}"))),
                "addBank" to bed("BUTTON", "title" to "Collega un'altra banca"),
            ),
            "banksTextualOverview" to listOf(
                description(euro(state.balance()), "#201849"),
                description("Saldo dei tuoi conti"),
                description("Aggiornato al ${LocalDate.now(ROME).format(DAY)}"),
            ),
            "incomeOutcomeSection" to mapOf(
                "title" to month.format(MONTH).replaceFirstChar { it.uppercase() },
                "income" to euro(inMonth.filter { it.amount("amount").signum() > 0 }.sum()),
                "outcome" to euro(inMonth.filter { it.amount("amount").signum() < 0 }.sum().negate()),
                "psd2AccountIds" to listOf(accountId().toInt()),
            ),
            "bedElements" to listOf(bed("CARD", "list" to listOf(
                row("Spese fisse", "Quello che paghi ogni mese", action("NAVIGATION", "FIXED EXPENSES"), listOf(iconView("e93a")),
                    listOf(bed("VALUE", "value" to euro(fixed(state.movements).sumOf { it.amount("amount") }.negate())))),
            ))),
        )
    }

    /** Six months up to the chosen one; the chosen month is split into weeks (days 1-7, 8-14, ...), each with its categories. */
    private fun chart(month: YearMonth, income: Boolean, movements: List<JsonObject>): Map<String, Any?> {
        fun of(m: YearMonth) = movements.filter { YearMonth.from(it.date().atZone(ROME)) == m }
        val chosen = of(month)
        val weeks = (0 until 5).map { w -> (w * 7 + 1) to minOf(w * 7 + 7, month.lengthOfMonth()) }.filter { it.first <= month.lengthOfMonth() }
        val points = weeks.map { (from, to) ->
            val inWeek = chosen.filter { it.date().atZone(ROME).dayOfMonth in from..to }
            mapOf("period" to "$from-$to", "amount" to inWeek.sum().abs().toDouble(), "currency" to "EUR",
                "enabled" to !month.atDay(from).isAfter(LocalDate.now(ROME)), "container" to listOf(categories(inWeek)))
        }
        val max = points.maxOfOrNull { it["amount"] as Double } ?: 0.0
        return mapOf(
            "title" to if (income) "Entrate" else "Uscite",
            "recurrencies" to (5 downTo 0).map { month.minusMonths(it.toLong()) }.map { m ->
                mapOf("period" to m.format(MONTH), "amount" to euro(of(m).sum().abs()), "currency" to "EUR", "points" to if (m == month) points else null)
            },
            "barChart" to mapOf("colors" to mapOf("normal" to "#C5CDFF", "highlighted" to "#5A75FF", "disabled" to "#E8EAF0"),
                "max" to mapOf("value" to max, "valueString" to euro(BigDecimal.valueOf(max)))),
            "container" to listOf(description(if (income) "Le tue entrate per categoria" else "Le tue uscite per categoria"), categories(chosen)),
        )
    }

    /** A card with one row per category: its total and how many movements make it. */
    private fun categories(movements: List<JsonObject>) = bed("CARD", "list" to movements.groupBy { it.str("category") ?: "Altro" }
        .map { (category, list) -> list.sum().abs() to bed("ROW_V2", "left" to listOf(iconView("e93a")),
            "center" to bed("CENTER_ROW", "titleList" to listOf(bed("VALUE", "value" to category)),
                "descriptionList" to listOf(bed("VALUE", "value" to if (list.size == 1) "1 movimento" else "${list.size} movimenti"))),
            "rightV2" to bed("RIGHT_ROW", "titleList" to listOf(bed("VALUE", "value" to euro(list.sum().abs()))))) }
        .sortedByDescending { it.first }.map { it.second })

    /** Fixed expenses: the scheduled outgoing payments and the outgoing ones repeated in two or more months. */
    private fun fixed(movements: List<JsonObject>): List<JsonObject> {
        val outgoing = movements.filter { it.amount("amount").signum() < 0 }
        val repeated = outgoing.groupBy { it.str("title") }.filterValues { l -> l.map { YearMonth.from(it.date().atZone(ROME)) }.distinct().size >= 2 }
        return outgoing.filter { it.flag("future") || it.str("title") in repeated.keys }.distinctBy { it.str("title") }
    }

    private fun Call.fixedExpenses(accounts: List<String>): Map<String, Any?> {
        val list = if (accounts.isEmpty() || accountId() in accounts) fixed(state.movements) else emptyList()
        val total = list.sumOf { it.amount("amount") }.negate()
        return bed("BODY", "title" to "Spese fisse",
            "right" to bed("ICON", "value" to "e91a", "action" to action("NAVIGATION", "INFO", "fixed-expenses/info")),
            "elements" to listOf(description("Ogni mese spendi ${euro(total)} in spese fisse"),
                bed("CARD", "list" to list.map { m ->
                    bed("ROW_V2", "left" to listOf(iconView("e93a")),
                        "center" to bed("CENTER_ROW", "titleList" to listOf(bed("VALUE", "value" to m.str("title"))),
                            "descriptionList" to listOf(bed("VALUE", "value" to m.str("category")))),
                        "rightV2" to bed("RIGHT_ROW", "titleList" to listOf(bed("VALUE", "value" to euro(m.amount("amount").abs())))),
                        "action" to action("NAVIGATION", m["id"].asString, m.flag("hype").toString()))
                })))
    }
}
