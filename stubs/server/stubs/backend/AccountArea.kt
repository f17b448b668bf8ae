/*
 * Bank backend replacement (stubs/README.md), account area: the account's bank coordinates (read
 * from its IBAN), the page that helps the customer have the salary paid in, whose e-mail to the
 * employer carries the holder's name and coordinates, and the average balance of each year (the mean
 * of the day's closing balances from the first of January, to today in the current year, computed
 * from the opening balance and the booked movements) with its PDF statement. All need a signed-in customer.
 */
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object AccountArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT (and the legacy layer): /rest/
        get("rest/user/account-info") {
            authorized()
            hype(coordinates())
        }
        get("rest/u/templateRechargeWithSalary") {
            authorized()
            val profile = state.customer.getAsJsonObject("profile")
            val holder = "${profile["name"].asString} ${profile["surname"].asString}"
            val iban = state.account["iban"].asString
            hype(mapOf(
                "title" to "Accredita lo stipendio",
                "subTitle" to "Invia questa e-mail al tuo datore di lavoro per ricevere lo stipendio sul conto.",
                "button" to "Condividi",
                "email" to mapOf(
                    "subject" to "Accredito stipendio - $holder",
                    "body" to "Buongiorno,\nvi chiedo di accreditare il mio stipendio sul conto intestato a $holder.\n" +
                        "IBAN: $iban\nBIC: ${state.account["bic"]?.asString.orEmpty()}\nGrazie,\n$holder",
                ),
            ))
        }
        get("rest/v2/u/balance/average") {
            authorized()
            val first = state.movements.filter { it.flag("accounted") }.minOfOrNull { it.date().atZone(ROME).year } ?: LocalDate.now(ROME).year
            hype(mapOf("title" to "Giacenza media", "balances" to (LocalDate.now(ROME).year downTo first).map { averageOf(it) }))
        }
        get("rest/v2/u/balance/average/{year}/pdf") {
            authorized()
            val year = params.getValue("year").toIntOrNull()?.takeIf { it <= LocalDate.now(ROME).year } ?: refuse(404, "012", "Anno non valido")
            val (average, closing, last) = closings(year)
            Binary("application/pdf", MovementsArea.pdf(listOf("Giacenza media $year", state.account["iban"].asString,
                "Giacenza media: ${euro(average)}", "Saldo al ${DAY.format(last)}: ${euro(closing)}")))
        }
    }

    private val DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    /** The year's page (GiacenzaBalance): the account's row, its average balance, its closing balance and the PDF statement. */
    private fun Call.averageOf(year: Int): Map<String, Any?> {
        val (average, closing, last) = closings(year)
        fun amountRow(title: String, amount: BigDecimal) = mapOf("title" to title, "list" to listOf(mapOf("title" to euro(amount))))
        return mapOf(
            "year" to year,
            "header" to mapOf("link" to "Cos'è la giacenza media?",
                "content" to "La giacenza media è la media dei saldi di fine giornata del conto nel periodo."),
            "footer" to "Calcolata sui saldi dal 01/01/$year al ${DAY.format(last)}.",
            "stocks" to listOf(mapOf("identifier" to "ACCOUNT", "list" to listOf(
                mapOf("title" to "Conto", "description" to state.account["iban"].asString, "left" to listOf(mapOf("identifier" to "ICON", "value" to "e938"))),
                amountRow("Giacenza media", average),
                amountRow(if (last == LocalDate.of(year, 12, 31)) "Saldo finale" else "Saldo al ${DAY.format(last)}", closing),
                mapOf("title" to "Documento", "list" to listOf(mapOf("title" to "Scarica", "icon" to "e91d",
                    "action" to mapOf("type" to "DOWNLOAD", "content" to "$base/rest/v2/u/balance/average/$year/pdf")))),
            ))),
        )
    }

    /** The closing balance of each day of [year] up to today: their average, the last one and its day. */
    private fun Call.closings(year: Int): Triple<BigDecimal, BigDecimal, LocalDate> {
        val booked = state.movements.filter { it.flag("accounted") }
        val days = generateSequence(LocalDate.of(year, 1, 1)) { it.plusDays(1) }.takeWhile { it.year == year && it <= LocalDate.now(ROME) }.toList()
        val closing = days.map { day -> state.account.amount("openingBalance") + booked.filter { it.date() < day.plusDays(1).atStartOfDay(ROME).toInstant() }.sum() }
        return Triple(closing.fold(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal(closing.size), 2, RoundingMode.HALF_UP), closing.last(), days.last())
    }

    /** IbanModel: an Italian IBAN is IT, two check digits, CIN, ABI (5), CAB (5), account number (12). */
    private fun Call.coordinates(): Map<String, String?> {
        val iban = state.account["iban"].asString.replace(" ", "")
        if (!iban.startsWith("IT") || iban.length != 27) refuse(500, "500", "IBAN non italiano")
        return mapOf(
            "id" to state.account["bankAccountId"].asString,
            "countryCode" to iban.substring(0, 2),
            "europeanCin" to iban.substring(2, 4),
            "cin" to iban.substring(4, 5),
            "abi" to iban.substring(5, 10),
            "cab" to iban.substring(10, 15),
            "accountNumber" to iban.substring(15),
            "iban" to iban,
            "bic" to state.account["bic"]?.asString,
        )
    }
}
