/*
 * Bank backend replacement (stubs/README.md), account area: the account's bank coordinates (read
 * from its IBAN) and the page that helps the customer have the salary paid in, whose e-mail to the
 * employer carries the holder's name and coordinates. Both need a signed-in customer.
 */
package stubs.backend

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
