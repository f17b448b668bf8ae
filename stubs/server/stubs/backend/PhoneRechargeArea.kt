/*
 * Bank backend replacement (stubs/README.md), phone top-up area: the operators and the amounts each
 * one sells (data file section phoneRecharge), and the top-up itself: a mobile number, an operator's
 * cut, the SMS code, then the amount leaves the account and the top-up is kept with its protocol.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object PhoneRechargeArea : Area {
    override fun register(router: Router) = with(router) {
        get("payments/phone-recharge-service/v1/operators") {
            authorized()
            state.section("phoneRecharge")["operators"]
        }
        post("payments/phone-recharge-service/v1/recharge") {
            authorized()
            val operator = state.section("phoneRecharge")["operators"].asJsonArray.map { it.asJsonObject }
                .firstOrNull { it.text("operator") == body.text("manager") } ?: fail(400, "PHR001", "Operatore non disponibile")
            val number = body.text("phoneNumber").orEmpty().replace(" ", "")
            if (!number.matches(Regex("3\\d{8,9}"))) fail(400, "PHR002", "Numero di cellulare non valido")
            val amount = body.decimal("amount") ?: fail(400, "PAY002", "Importo non valido")
            if (operator["cuts"].asJsonArray.none { it.asString.toBigDecimal().compareTo(amount) == 0 }) fail(400, "PHR003", "Taglio di ricarica non disponibile")
            strongAuth(body.text("requestId"), body.text("otp"))
            val movement = payOut(amount, "Ricarica ${operator.text("operatorName")}", "Ricarica telefonica $number", "rtel", "PHONE_RECHARGE", "Telefono")
            val done = state.area("phoneRecharge").array("recharges")
            val protocol = "PR%08d".format(done.size() + 1)
            done.add(JsonObject().apply {
                addProperty("phoneNumber", number)
                addProperty("operator", operator.text("operator"))
                addProperty("amount", amount.money())
                addProperty("protocolNumber", protocol)
                addProperty("movementId", movement["id"].asLong)
            })
            mapOf(
                "balanceDate" to LocalDateTime.now(ROME).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")),
                "balanceDesc" to state.spendable().money(),
                "currData" to LocalDateTime.now(ROME).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                "result" to "OK",
                "secetiID" to movement["id"].asString,
                "protocolNumber" to protocol,
            )
        }
    }
}
