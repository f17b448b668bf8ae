/*
 * Bank backend replacement (stubs/README.md), loans area: the personal loan (status of the
 * customer's loan journey, the instalment simulator on the data file's amounts, months and rate, the
 * pre-contract requirements, the request, granted when the instalment fits the customer's monthly
 * income, and then the loan's detail) and the mortgage information page. A granted loan is paid out
 * on the account through BankState.book. Envelope answers under /rest/ (MULTI_HYPE_CLIENT).
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object LoansArea : Area {
    private val DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    override fun register(router: Router) = with(router) {
        get("rest/v2/instantcredit/loans/status") {
            authorized()
            val loans = loans()
            val status = loans.str("status")
            hype(mapOf("status" to status, "needPSD2" to loans.flag("needPSD2"), "walkthrough" to urls(loans["walkthrough"]),
                "disclaimerPage" to if (status == "NEW" || status == "COMPLETE") null else loans.getAsJsonObject("disclaimers")[status]))
        }
        get("rest/v2/instantcredit/loans/installment") {
            authorized()
            val default = loans().getAsJsonObject("default")
            hype(simulation(default.decimal("amount")!!, default["months"].asInt))
        }
        get("rest/v2/instantcredit/loans/installment/{amount}/{month}") {
            authorized()
            val (amount, months) = choice()
            hype(simulation(amount, months))
        }
        get("rest/v2/instantcredit/loans/installment/requirements/{amount}/{month}") {
            authorized()
            val (amount, months) = choice()
            hype(requirements(amount, months))
        }
        get("rest/v2/instantcredit/loans/request/{amount}/{month}") {
            authorized()
            if (loans().str("status") != "NEW") refuse(409, "LOAN-003", "Hai già una richiesta di prestito")
            val (amount, months) = choice()
            hype(request(amount, months))
        }
        get("rest/v2/instantcredit/loans/installment/detail") {
            authorized()
            val loan = loans().getAsJsonObject("loan")
            hype(if (loan == null) mapOf("disclaimer" to loans().getAsJsonObject("disclaimers")["NO_LOAN"]) else mapOf("detail" to detail(loan)))
        }
        get("rest/mutui") {
            authorized()
            hype(urls(state.section("mortgages")[query["version"]] ?: refuse(404, "012", "Versione non disponibile")))
        }
    }

    private fun Call.loans() = state.section("loans")

    /** The amount and months of the path, refused unless they are among the simulator's values. */
    private fun Call.choice(): Pair<BigDecimal, Int> {
        val amount = params["amount"]?.toBigDecimalOrNull() ?: refuse(400, "LOAN-001", "Importo non valido")
        val months = params["month"]?.toIntOrNull() ?: refuse(400, "LOAN-002", "Durata non valida")
        if (loans().getAsJsonArray("amounts").none { it.asBigDecimal.compareTo(amount) == 0 }) refuse(400, "LOAN-001", "Importo non disponibile")
        if (loans().getAsJsonArray("months").none { it.asInt == months }) refuse(400, "LOAN-002", "Durata non disponibile")
        return amount to months
    }

    /** French amortisation: rate/12 a month over the months. */
    private fun Call.instalment(amount: BigDecimal, months: Int): BigDecimal {
        val r = tan().divide(BigDecimal(1200), MathContext.DECIMAL64)
        val factor = BigDecimal.ONE - (BigDecimal.ONE + r).pow(-months, MathContext.DECIMAL64)
        return (amount * r).divide(factor, 2, RoundingMode.HALF_UP)
    }

    private fun percent(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',') + "%"

    private fun Call.tan() = loans().decimal("tan")!!

    /** With no fees the TAEG is the yearly compounding of the monthly rate. */
    private fun Call.taeg() = ((BigDecimal.ONE + tan().divide(BigDecimal(1200), MathContext.DECIMAL64)).pow(12) - BigDecimal.ONE).movePointRight(2)

    private fun Call.rates() = "TAN ${percent(tan())} - TAEG ${percent(taeg())}"

    private fun Call.simulation(amount: BigDecimal, months: Int): Map<String, Any?> {
        val rate = instalment(amount, months)
        return mapOf(
            "title" to "Prestiti personali",
            "right" to mapOf("icon" to "e91a", "action" to action("NAVIGATION", "INFO", "loans/help")),
            "amount_slider" to mapOf("title" to "Quanto ti serve?", "values" to loans()["amounts"], "selectedValue" to amount.toInt()),
            "month_slider" to mapOf("title" to "In quanti mesi vuoi restituirlo?", "values" to loans()["months"], "selectedValue" to months),
            "loan_calculator" to mapOf("title" to "La tua rata mensile", "amount" to euro(rate), "subtitle" to rates(),
                "footer" to "Totale da restituire <b>${euro(rate * BigDecimal(months))}</b>"),
            "footer" to listOf(mapOf("identifier" to "DESCRIPTION", "description" to "Esempio rappresentativo: ${euro(amount)} in $months mesi, ${rates()}.")),
        )
    }

    private fun Call.requirements(amount: BigDecimal, months: Int) = mapOf(
        "title" to "Prima di continuare",
        "header" to listOf(mapOf("identifier" to "HEADER", "title" to "Per chiedere ${euro(amount)} in $months mesi ti serve:")),
        "body" to listOf(
            mapOf("identifier" to "DESCRIPTION", "description" to "Valutiamo la richiesta in base alle entrate del tuo conto."),
            mapOf("identifier" to "ROW", "title" to "un reddito che arriva su questo conto"),
            mapOf("identifier" to "ROW", "title" to "una rata non oltre il ${loans().decimal("maxInstalmentShare")!!.movePointRight(2).toInt()}% delle entrate del mese"),
            mapOf("identifier" to "DESCRIPTION", "description" to "Prima di firmare leggi", "hrefs" to listOf(mapOf("title" to "le informazioni europee di base", "value" to "$base/web/loans/secci.pdf"))),
        ),
        "footer" to listOf(
            mapOf("identifier" to "BUTTON", "title" to "Chiedi il prestito", "color" to "#5A75FF",
                "action" to action("REST", parameter = "v2/instantcredit/loans/request/${amount.toPlainString()}/$months") + mapOf(
                    "trackEvent" to "RICHIEDI_PRESTITO_PERSONALE", "trackDictionary" to mapOf("prodotto" to "PRESTITO_PERSONALE", "PSD2" to loans().flag("needPSD2")))),
        ),
    )

    /** Grants the loan when its instalment fits the share of the last 30 days' income, pays it out and records it. */
    private fun Call.request(amount: BigDecimal, months: Int): Any? {
        val loans = loans()
        val since = Instant.now().minus(30, ChronoUnit.DAYS)
        val income = state.movements.filter { !it.flag("future") && it.amount("amount").signum() > 0 && it.date() >= since }.sum()
        val rate = instalment(amount, months)
        if (rate > income * loans.decimal("maxInstalmentShare")!!) return loans.getAsJsonObject("disclaimers")["TOO_HIGH"]
        val today = LocalDate.now(ROME)
        loans.add("loan", JsonObject().apply {
            addProperty("amount", amount); addProperty("months", months); addProperty("instalment", rate)
            addProperty("start", today.toString()); addProperty("paid", 0)
        })
        loans.addProperty("status", "COMPLETE")
        state.book(JsonObject().apply {
            addProperty("amount", amount); addProperty("title", "Prestito personale"); addProperty("description", "Erogazione prestito")
            addProperty("type", "bon"); addProperty("subType", "in"); addProperty("state", "EXECUTED"); addProperty("paymentType", "TRANSFER")
            addProperty("category", "Entrate"); addProperty("categoryId", 1); addProperty("accounted", true); addProperty("hype", true)
        })
        return mapOf("title" to "Prestito erogato", "description" to "${euro(amount)} sono sul tuo conto. La prima rata di ${euro(rate)} sarà addebitata il ${today.plusMonths(1).format(DAY)}.",
            "action" to action("NAVIGATION", title = "Ho capito"))
    }

    private fun Call.detail(loan: JsonObject): Map<String, Any?> {
        val start = LocalDate.parse(loan.str("start"))
        val months = loan["months"].asInt
        val paid = loan["paid"].asInt
        val rate = loan.decimal("instalment")!!
        val total = rate * BigDecimal(months)
        val returned = rate * BigDecimal(paid)
        fun detailRow(title: String, value: String) = mapOf("identifier" to "DETAIL_ROW", "title" to title, "list" to listOf(mapOf("identifier" to "VALUE", "title" to value)))
        return mapOf(
            "title" to "Il tuo prestito",
            "right" to mapOf("icon" to "e91a", "action" to action("NAVIGATION", "INFO", "loans/help")),
            "body" to listOf(mapOf("identifier" to "DETAIL", "list" to listOf(
                mapOf("identifier" to "CIRCLE_PROGRESS_BAR", "actualValue" to returned.toInt(), "maxValue" to total.toInt(),
                    "header" to "Hai restituito", "body" to euro(returned), "footer" to "di ${euro(total)}"),
                detailRow("Stato", if (paid < months) "Attivo" else "Estinto"),
                detailRow("Rata mensile", euro(rate)),
                detailRow("Prossimo addebito", if (paid < months) start.plusMonths(paid + 1L).format(DAY) else ""),
                detailRow("Da restituire", euro(total - returned)),
                detailRow("Ultima rata", start.plusMonths(months.toLong()).format(DAY)),
                detailRow("TAN", percent(tan())),
                detailRow("TAEG", percent(taeg())),
            ))),
            "footer" to listOf(mapOf("identifier" to "LOGO_IMAGE", "imageURL" to url("/img/partner-logo.png"), "height" to 32)),
        )
    }
}
