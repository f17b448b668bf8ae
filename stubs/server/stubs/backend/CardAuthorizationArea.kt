/*
 * Bank backend replacement (stubs/README.md), online card payments waiting for the customer's
 * approval (3-D Secure by push): the data file's section cardAuthorizations lists them (merchant,
 * amount, card, seconds allowed); the bank's push carries the request and transaction ids. The
 * choice comes back here: approving takes the customer's password (or the device's biometric token)
 * on a saved device and books the card payment; refusing or letting the time run out closes it.
 */
package stubs.backend

import java.time.Instant

object CardAuthorizationArea : Area {
    override fun register(router: Router) = with(router) {
        // Called from the push, outside a session: the password confirms the customer.
        post("rest/public/cartePsd2/setStatusACSAuth") {
            val auth = state.section("cardAuthorizations")["pending"].asJsonArray.map { it.asJsonObject }
                .firstOrNull { it.text("requestId") == body.text("requestId") && it.text("transactionId") == body.text("transactionId") }
                ?: denied("Operazione non trovata")
            if (auth.text("status") != null) denied("L'operazione è già stata gestita")
            val started = auth.text("startTime")?.let(Instant::parse) ?: Instant.now().also { auth.addProperty("startTime", it.toString()) }
            val expired = Instant.now().isAfter(started.plusSeconds(auth["timeoutSeconds"].asLong))
            when (body.text("status")) {
                "AUTHORIZE" -> {
                    if (expired) denied("Il tempo per autorizzare il pagamento è scaduto")
                    val deviceId = body.text("deviceId")
                    if (state.devices[deviceId] == null) denied("Dispositivo non associato")
                    val byPassword = body.text("password") == state.customer["password"].asString
                    val byBiometrics = body.text("cryptPassword")?.let { it == state.bioTokens[deviceId] } ?: false
                    if (!byPassword && !byBiometrics) denied("Password non corretta")
                    payOut(auth.decimal("amount")!!, auth.text("merchantName")!!, "Pagamento online con carta ${auth.text("maskedPan")}", "crd", "CARD", "Shopping").apply {
                        addProperty("accounted", false)
                        addProperty("state", "AUTHORIZED")
                        addProperty("cardPayment", true)
                    }
                    auth.addProperty("status", "AUTHORIZED")
                }
                "NOT_AUTHORIZE" -> auth.addProperty("status", "REFUSED")
                "TIMEOUT" -> auth.addProperty("status", "EXPIRED")
                else -> refuse(400, "499", "Scelta non valida")
            }
            hype(mapOf("result" to true))
        }
    }

    private fun denied(motivation: String): Nothing = refuse(400, "011", motivation, mapOf("status" to "3DS-001", "motivation" to motivation))
}
