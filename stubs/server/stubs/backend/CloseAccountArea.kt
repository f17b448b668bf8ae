/*
 * Bank backend replacement (stubs/README.md), account closing area: the checks before closing (fees
 * owed, requirements computed from the account, active third-party products), the IBAN check for the
 * account that receives what is left, and the closing request itself, refused while a requirement is
 * not met and recorded in the state with the survey's answers. Data in the "closeAccount" section.
 */
package stubs.backend

import java.math.BigDecimal
import java.math.BigInteger

object CloseAccountArea : Area {
    override fun register(router: Router) = with(router) {
        // CLOUD_CLIENT: host root
        get("profile/closeaccount-service/v1/check/account") {
            authorized()
            val owed = state.balance().takeIf { it.signum() < 0 }?.negate()
            mapOf("pendingFees" to (owed ?: BigDecimal.ZERO), "disclaimerKey" to null)
        }
        get("profile/closeaccount-service/v1/check/requirements") {
            authorized()
            mapOf("requirements" to requirements())
        }
        get("profile/closeaccount-service/v1/check/third-party") {
            authorized()
            mapOf("result" to state.section("closeAccount")["products"])
        }
        get("payments/fund-transfer-service/v1/iban/check") {
            authorized()
            val iban = query["iban"].orEmpty().replace(" ", "").uppercase()
            if (!validIban(iban)) refuse(400, "400", "IBAN non valido")
            val bank = state.section("closeAccount").getAsJsonObject("banks")[iban.substring(5, 10)]?.asString
            mapOf("bankDenomination" to (bank ?: "Banca ${iban.substring(5, 10)}"), "country" to iban.substring(0, 2), "countryCode" to iban.substring(0, 2))
        }
        post("profile/closeaccount-service/v1/closeaccount") {
            authorized()
            requirements().firstOrNull { it["status"] == false }?.let { refuse(409, "409", "Requisito non soddisfatto: ${it["title"]}") }
            if (state.customer["status"].asString == "CLOSING") refuse(409, "409", "Richiesta di chiusura già inviata")
            state.customer.addProperty("status", "CLOSING")
            state.section("closeAccount").add("survey", body)
            status = 204
            null
        }
    }

    /** What must hold before closing (Requirement: id, title, description, status). */
    private fun Call.requirements() = listOf(
        requirement("BOX", "Salvadanai vuoti", "Riporta sul conto il denaro dei tuoi salvadanai", state.account.amount("savedAmountForGoals").signum() == 0),
        requirement("FUTURE", "Nessun pagamento programmato", "Annulla i pagamenti programmati", state.movements.none { it.flag("future") }),
        requirement("SPENDABLE", "Nessun importo da saldare", "Ricarica il conto per coprire il saldo negativo", state.balance().signum() >= 0),
    )

    private fun requirement(id: String, title: String, description: String, met: Boolean) =
        mapOf("id" to id, "title" to title, "description" to description, "status" to met)

    /** ISO 13616: the country and check digits moved to the end, letters as numbers, remainder 1 modulo 97. */
    fun validIban(iban: String): Boolean {
        if (!Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}").matches(iban) || (iban.startsWith("IT") && iban.length != 27)) return false
        val digits = (iban.substring(4) + iban.substring(0, 4)).map { if (it.isDigit()) "$it" else "${it - 'A' + 10}" }.joinToString("")
        return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
    }
}
