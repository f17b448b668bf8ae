/*
 * Bank backend replacement (stubs/README.md), account closing area: the checks before closing (fees
 * owed, requirements computed from the account, active third-party products) and the closing request
 * itself, refused while a requirement is not met and recorded in the state with the survey's answers.
 * Data in the "closeAccount" section. The IBAN check of the account that receives what is left is the
 * bank transfer area's (FundTransferArea).
 */
package stubs.backend

import java.math.BigDecimal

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
}
