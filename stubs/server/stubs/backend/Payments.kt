/*
 * Bank backend replacement (stubs/README.md), what the payment areas share: the strong customer
 * authentication of a payment (the SMS code, settings.smsCode, asked for through a request id), the
 * refusals of the newer services (the app's NewErrorWrapper), and outgoing or incoming money booked
 * on the account through BankState.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

/** An area's working state (what requests change), kept in the loaded data under its own name. */
fun BankState.area(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject().also { data.add(name, it) }

/** The named list of this object, created empty on first use. */
fun JsonObject.array(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray().also { add(name, it) }

/** Refusal of a newer service (NetworkResult): the app reads errorCode, errorMessage and requestId. */
fun fail(status: Int, code: String, message: String, requestId: String? = null): Nothing =
    throw Reject(status, mapOf("errorCode" to code, "errorMessage" to message, "requestId" to requestId, "timestamp" to System.currentTimeMillis()))

fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

fun JsonObject.decimal(name: String): BigDecimal? = get(name)?.takeIf { !it.isJsonNull }?.asString?.toBigDecimalOrNull()

fun BigDecimal.money(): BigDecimal = setScale(2, RoundingMode.HALF_UP)

/**
 * Lets a payment through once it carries the SMS code of a request this backend issued. Without a
 * code it opens a request and refuses with its id (newer services: AUTH100; legacy ones: 009 with
 * data {requestId}); the app asks for the code and sends both. A wrong code is refused (AUTH101;
 * legacy 010 with a new request). A confirmed request can't be used again.
 */
fun Call.strongAuth(requestId: String?, otp: String?, legacy: Boolean = false) {
    val pending = state.area("scaRequests")
    if (otp.isNullOrBlank() || requestId == null || !pending.has(requestId)) {
        val id = state.newToken()
        pending.addProperty(id, true)
        if (legacy) refuse(403, "009", "Inserisci il codice ricevuto via SMS", mapOf("requestId" to id))
        fail(403, "AUTH100", "Inserisci il codice ricevuto via SMS", id)
    }
    if (otp != state.section("settings")["smsCode"].asString) {
        if (legacy) {
            pending.remove(requestId)
            val id = state.newToken()
            pending.addProperty(id, true)
            refuse(403, "010", "Codice SMS errato", mapOf("requestId" to id))
        }
        fail(403, "AUTH101", "Codice SMS errato", requestId)
    }
    pending.remove(requestId)
}

/**
 * Books money leaving the account (a positive amount) as an accounted movement, if the spendable
 * balance covers it; otherwise refuses (PAY001; legacy 014). Returns the movement.
 */
fun Call.payOut(amount: BigDecimal, title: String, description: String, type: String, paymentType: String, category: String, legacy: Boolean = false): JsonObject {
    if (amount.signum() <= 0) if (legacy) refuse(400, "499", "Importo non valido") else fail(400, "PAY002", "Importo non valido")
    if (state.spendable() < amount) if (legacy) refuse(400, "014", "Saldo disponibile insufficiente") else fail(400, "PAY001", "Saldo disponibile insufficiente")
    return state.book(movement(amount.negate(), title, description, type, "out", paymentType, category))
}

/** Books money coming into the account (a positive amount) as an accounted movement. */
fun Call.payIn(amount: BigDecimal, title: String, description: String, type: String, paymentType: String, category: String = "Entrate"): JsonObject =
    state.book(movement(amount, title, description, type, "in", paymentType, category))

private fun movement(amount: BigDecimal, title: String, description: String, type: String, subType: String, paymentType: String, category: String) =
    JsonObject().apply {
        addProperty("amount", amount.money())
        addProperty("title", title)
        addProperty("description", description)
        addProperty("type", type)
        addProperty("subType", subType)
        addProperty("state", "EXECUTED")
        addProperty("paymentType", paymentType)
        addProperty("category", category)
        addProperty("accounted", true)
        addProperty("hype", true)
    }
