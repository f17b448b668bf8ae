/*
 * Bank backend replacement (stubs/README.md), instant credit line area ("credit boost"): the
 * customer's credit line (its state, walkthrough and disclaimers; what is granted, used, available
 * and unpaid, computed from the loans taken on it), the requirements checked on the account, the
 * amounts and durations on offer, the instalment plan of an amount (French amortisation at the
 * line's rate), the request that pays an amount out on the account and adds its loan, and the IBAN
 * to pay unpaid instalments to (a transfer there settles them, oldest first). Data in the
 * "creditBoost" section.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.time.LocalDate
import java.time.Period

object CreditBoostArea : Area {
    override fun register(router: Router) = with(router) {
        // Legacy layer: /rest/
        get("rest/v2/instantcredit") { authorized(); hype(status()) }
        get("rest/v2/instantcredit/rating") { authorized(); hype(rating()) }
        get("rest/instantcredit/installments") {
            authorized()
            val avail = available()
            hype(mapOf("list" to section().getAsJsonArray("offers").map { it.asJsonObject }.filter { it["range"].asBigDecimal <= avail }))
        }
        get("rest/instantcredit/calculateInterestRate") {
            authorized()
            val amount = query["amount"]?.toBigDecimalOrNull() ?: error("CB-001", "Importo non valido")
            val months = query["installment"]?.toIntOrNull() ?: error("CB-003", "Durata non valida")
            check(amount, months)
            val instalment = instalment(amount, months)
            hype(mapOf(
                "installmentAmount" to instalment.toPlainString(), "total" to (instalment * BigDecimal(months)).toPlainString(),
                "tan" to section()["tan"].asBigDecimal.toPlainString(), "taeg" to section()["taeg"].asBigDecimal.toPlainString(),
            ))
        }
        get("rest/instantcredit/info") {
            authorized()
            hype(mapOf("data" to section().text("repayIban"), "message" to section().text("repayHolder"), "status" to "OK"))
        }

        // NEW_CLOUD_CLIENT: host root; errors are the app's NewErrorWrapper
        post("partners/credit-boost-service/v1/instant-credit/request") {
            authorized()
            val amount = body["amount"]?.takeIf { !it.isJsonNull }?.asString?.toBigDecimalOrNull() ?: cloudError("CB001", "Importo non valido")
            val months = body["months"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
            try {
                check(amount, months)
            } catch (e: Reject) {
                cloudError("CB002", "Richiesta non valida")
            }
            grant(amount, months)
            status = 204
            null
        }
    }

    private fun Call.section() = state.section("creditBoost")

    private fun Call.loans(): JsonArray = section().getAsJsonArray("loans") ?: JsonArray().also { section().add("loans", it) }

    private fun Call.instalments() = loans().flatMap { it.asJsonObject.getAsJsonArray("instalments").map { i -> i.asJsonObject } }

    /** What the loans still owe of their principal. */
    private fun Call.used(): BigDecimal = loans().map { it.asJsonObject }.fold(BigDecimal.ZERO) { t, loan ->
        val n = loan["instalment"].asInt
        val paid = loan["paid_instalment"].asInt
        t + loan["amount"].asBigDecimal * BigDecimal(n - paid) / BigDecimal(n)
    }.setScale(2, RoundingMode.HALF_UP)

    private fun Call.available(): BigDecimal =
        if (section().text("status") == "COMPLETE") (section()["limit"].asBigDecimal - used()).max(BigDecimal.ZERO) else BigDecimal.ZERO

    private fun Call.status(): Map<String, Any?> {
        val unpaid = instalments().filter { it.text("state") == "FAILURE" }
        val next = instalments().filter { it.text("state") == "TODO" }.minByOrNull { it.text("date") }
        return mapOf(
            "status" to section().text("status"),
            "walkthrough" to section()["walkthrough"],
            "disclaimerPage" to section()["disclaimerPage"],
            "everGreen" to mapOf(
                "total" to section()["limit"].asBigDecimal, "used" to used(), "avail" to available(), "state" to section().text("status"),
                "unpaid_amount" to unpaid.fold(BigDecimal.ZERO) { t, i -> t + i["amount"].asBigDecimal },
                "unpaid_instalment_counter" to unpaid.size,
                "next_instalment" to instalments().filter { it.text("date") == next?.text("date") }.fold(BigDecimal.ZERO) { t, i -> t + i["amount"].asBigDecimal },
                "total_instalment_number" to loans().sumOf { it.asJsonObject["instalment"].asInt },
                "paid_instalment_number" to loans().sumOf { it.asJsonObject["paid_instalment"].asInt },
            ),
            "loans" to loans(),
            "installment" to installment(),
        )
    }

    /** The dashboard's badge: the next instalment due (all loans' on that date), its number of all, and when the last falls; none without one due. */
    private fun Call.installment(): Map<String, Any?>? {
        val next = instalments().filter { it.text("state") == "TODO" }.minByOrNull { it.text("date") } ?: return null
        val date = next.text("date")
        return mapOf(
            "nextInstalmentDate" to "${date}T00:00:00Z", "endLoanDate" to "${instalments().maxOf { it.text("date") }}T00:00:00Z",
            "expired" to instalments().any { it.text("state") == "FAILURE" },
            "amount" to instalments().filter { it.text("date") == date }.fold(BigDecimal.ZERO) { t, i -> t + i["amount"].asBigDecimal },
            "ninstalment" to instalments().count { it.text("date") <= date }, "nmaxInstalment" to instalments().size,
        )
    }

    /** The requirements, each checked on the customer's data and account. */
    private fun Call.rating(): Map<String, Any?> {
        val birth = LocalDate.parse(state.customer.getAsJsonObject("profile").text("birthDate"))
        val income = state.movements.any { it.amount("amount").signum() > 0 && it.date().within(LocalDate.now(ROME).minusDays(60).toString(), null) }
        return mapOf(
            "title" to section().text("ratingTitle"), "description" to section().text("ratingDescription"),
            "onboardingUrl" to "$base/web/creditboost/onboarding",
            "fieldChecked" to listOf(
                mapOf("key" to "AGE", "description" to "Hai almeno 18 anni", "value" to (Period.between(birth, LocalDate.now(ROME)).years >= 18)),
                mapOf("key" to "INCOME", "description" to "Ricevi entrate sul conto", "value" to income),
                mapOf("key" to "BALANCE", "description" to "Il saldo del conto è positivo", "value" to (state.balance().signum() > 0)),
            ),
        )
    }

    /** Refuses an amount or a duration not on offer, or beyond what is available. */
    private fun Call.check(amount: BigDecimal, months: Int) {
        if (section().text("status") != "COMPLETE") error("CB-004", "Credit Boost non attivo")
        if (amount.signum() <= 0) error("CB-001", "Importo non valido")
        if (amount > available()) error("CB-002", "Importo superiore alla disponibilità")
        val offer = section().getAsJsonArray("offers").map { it.asJsonObject }.firstOrNull { it["range"].asBigDecimal >= amount }
        if (offer == null || months !in offer.getAsJsonArray("months").map { it.asInt }) error("CB-003", "Durata non valida")
    }

    /** The monthly instalment: amount * r / (1 - (1 + r)^-n), r the monthly rate. */
    private fun Call.instalment(amount: BigDecimal, months: Int): BigDecimal {
        val r = section()["tan"].asBigDecimal.divide(BigDecimal(1200), MathContext.DECIMAL64)
        if (r.signum() == 0) return amount.divide(BigDecimal(months), 2, RoundingMode.HALF_UP)
        val factor = BigDecimal.ONE - BigDecimal.ONE.divide((BigDecimal.ONE + r).pow(months), MathContext.DECIMAL64)
        return (amount * r).divide(factor, 2, RoundingMode.HALF_UP)
    }

    /** Pays the amount out on the account and adds its loan, one instalment a month from next month. */
    private fun Call.grant(amount: BigDecimal, months: Int) {
        val instalment = instalment(amount, months)
        val first = LocalDate.now(ROME).plusMonths(1)
        val plan = JsonArray().also { list ->
            (0 until months).forEach { m ->
                list.add(JsonObject().apply {
                    addProperty("amount", instalment); addProperty("date", first.plusMonths(m.toLong()).toString()); addProperty("state", "TODO")
                })
            }
        }
        loans().add(JsonObject().apply {
            addProperty("id", "CB${loans().size() + 1}"); addProperty("name", "Credit Boost")
            addProperty("amount", amount); addProperty("amount_gross", instalment * BigDecimal(months))
            addProperty("amount_instalment", instalment); addProperty("instalment", months)
            addProperty("paid", BigDecimal.ZERO); addProperty("paid_instalment", 0)
            addProperty("deadline", first.plusMonths(months - 1L).toString()); add("instalments", plan)
        })
        state.book(JsonObject().apply {
            addProperty("amount", amount); addProperty("title", "Credit Boost"); addProperty("description", "Erogazione Credit Boost")
            addProperty("type", "cb"); addProperty("subType", "in"); addProperty("state", "EXECUTED")
            addProperty("category", "Entrate"); addProperty("accounted", true); addProperty("hype", true)
        })
    }

    /** A transfer to the repayment IBAN settles the unpaid instalments it covers, oldest first. */
    fun repaid(state: BankState, iban: String, amount: BigDecimal) {
        val section = state.section("creditBoost")
        if (section.text("repayIban") != iban) return
        var left = amount
        section.getAsJsonArray("loans")?.map { it.asJsonObject }?.forEach { loan ->
            loan.getAsJsonArray("instalments").map { it.asJsonObject }.filter { it.text("state") == "FAILURE" }.sortedBy { it.text("date") }.forEach { i ->
                if (left >= i["amount"].asBigDecimal) {
                    left -= i["amount"].asBigDecimal
                    i.addProperty("state", "SUCCESS")
                    loan.addProperty("paid_instalment", loan["paid_instalment"].asInt + 1)
                    loan.addProperty("paid", loan["paid"].asBigDecimal + i["amount"].asBigDecimal)
                }
            }
        }
    }

    private fun error(status: String, motivation: String): Nothing =
        refuse(400, "011", motivation, mapOf("status" to status, "motivation" to motivation))

    private fun cloudError(code: String, message: String): Nothing =
        throw Reject(400, mapOf("errorCode" to code, "errorMessage" to message, "timestamp" to System.currentTimeMillis()))

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
