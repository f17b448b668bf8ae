/*
 * Bank backend replacement (stubs/README.md), send and request money area (P2P). The data file's
 * section p2p holds the other customers (found by phone number or email, each with an id, name and
 * group) and the money requests they sent to this customer. The address book upload answers which
 * contacts are customers; favourites are kept; sending asks for the SMS code and takes the amount
 * from the account; a request to others is kept under a new number. Requests received are listed
 * (m/p2p) and answered: approving pays the requester (SMS code), declining closes them, and the
 * customer's own requests can be deleted.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant

object P2pArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/
        get("rest/contacts") {
            authorized()
            val user = userByAlias(query["q"]) ?: refuse(404, "012", "Nessun cliente con questo contatto")
            hype(hyper(user, id = null))
        }
        post("rest/contacts") {
            authorized()
            hype(com.google.gson.JsonParser.parseString(bodyText).asJsonArray.mapNotNull { c ->
                val contact = c.asJsonObject
                val aliases = (contact.getAsJsonArray("p")?.map { it.asString } ?: emptyList()) + (contact.getAsJsonArray("e")?.map { it.asString } ?: emptyList())
                aliases.firstNotNullOfOrNull { userByAlias(it) }?.let { hyper(it, id = contact.text("i")) }
            })
        }
        put("rest/contacts/favourites/{hyperId}") { favourite(true) }
        delete("rest/contacts/favourites/{hyperId}") { favourite(false) }
        get("rest/m/p2p") {
            authorized()
            // a request still waiting for its contact to become a customer is listed apart (movements)
            val (waiting, answerable) = requestList().filter { it.text("status") == "PENDING" }.partition { it.flag("awaitingContact") }
            val (mine, received) = answerable.partition { it.flag("mine") }
            hype(mapOf(
                "incomeAmount" to mine.map { it.decimal("amount")!! }.fold(BigDecimal.ZERO, BigDecimal::add).money(),
                "outcomeAmount" to received.map { it.decimal("amount")!! }.fold(BigDecimal.ZERO, BigDecimal::add).money(),
                "movements" to waiting.map { element(it) },
                "incomeMovements" to mine.map { element(it) },
                "outcomeMovements" to received.map { element(it) },
            ))
        }

        // NEW_CLOUD_CLIENT: host root
        post("payments/p2p-service/v1/payment") {
            authorized()
            val receiver = userByAlias(body.text("receiverAlias")) ?: fail(404, "P2P001", "Il destinatario non è un cliente")
            val amount = body.decimal("amount") ?: fail(400, "PAY002", "Importo non valido")
            val description = body.text("description") ?: fail(400, "P2P002", "Inserisci una descrizione")
            strongAuth(body.text("requestId"), body.text("otp"))
            val movement = payOut(amount, fullName(receiver), description, "p2p", "P2P", "Trasferimenti")
            state.area("p2p").array("sent").add(JsonObject().apply {
                addProperty("receiver", receiver.text("id"))
                addProperty("amount", amount.money())
                addProperty("description", description)
                addProperty("movementId", movement["id"].asLong)
            })
            mapOf("accountingId" to movement["id"].asString, "number" to newNumber())
        }
        post("payments/p2p-service/v1/payment/request") {
            authorized()
            val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: fail(400, "PAY002", "Importo non valido")
            val description = body.text("description") ?: fail(400, "P2P002", "Inserisci una descrizione")
            val senders = body.getAsJsonArray("senders")?.map { it.asJsonObject }.orEmpty()
            if (senders.isEmpty()) fail(400, "P2P003", "Scegli a chi chiedere il denaro")
            senders.map { sender ->
                val user = userByAlias(sender.text("aliasValue")) ?: fail(404, "P2P001", "${sender.text("aliasValue")} non è un cliente")
                val number = newNumber()
                requests().add(JsonObject().apply {
                    addProperty("number", number)
                    addProperty("user", user.text("id"))
                    addProperty("amount", amount.money())
                    addProperty("description", description)
                    addProperty("date", Instant.now().toString())
                    addProperty("status", "PENDING")
                    addProperty("mine", true)
                })
                mapOf("alias" to sender.text("aliasValue"), "number" to number)
            }
        }
        post("payments/p2p-service/v1/payment/approve") {
            authorized()
            val request = received(body.text("number"))
            strongAuth(body.text("requestId"), body.text("otp"))
            val requester = users().first { it.text("id") == request.text("user") }
            payOut(request.decimal("amount")!!, fullName(requester), request.text("description")!!, "p2p", "P2P", "Trasferimenti")
            request.addProperty("status", "APPROVED")
            null
        }
        post("payments/p2p-service/v1/payment/decline") {
            authorized()
            received(body.text("number")).apply {
                addProperty("status", "DECLINED")
                addProperty("reason", body.text("reason"))
            }
            null
        }
        post("payments/p2p-service/v1/payment/delete") {
            authorized()
            val request = requestList().firstOrNull { it.flag("mine") && it.text("number") == body.text("number") && it.text("status") == "PENDING" }
                ?: fail(404, "P2P004", "Richiesta non trovata")
            requests().remove(request)
            null
        }
    }

    private fun Call.p2p() = state.section("p2p")

    private fun Call.users() = p2p()["users"].asJsonArray.map { it.asJsonObject }

    /** Requests received (from the data file) and made (mine), newest last. */
    private fun Call.requests() = p2p().array("requests")

    private fun Call.requestList() = requests().map { it.asJsonObject }

    private fun Call.received(number: String?) =
        requestList().firstOrNull { !it.flag("mine") && it.text("number") == number && it.text("status") == "PENDING" }
            ?: fail(404, "P2P004", "Richiesta non trovata")

    private fun Call.newNumber(): String = "${5000 + state.area("p2p").let { it.addProperty("numbers", (it["numbers"]?.asInt ?: 0) + 1); it["numbers"].asInt }}"

    /** The customer a phone number (with or without +39 and spaces) or an email belongs to. */
    private fun Call.userByAlias(alias: String?): JsonObject? {
        val key = alias?.trim()?.lowercase()?.replace(" ", "")?.removePrefix("+39")?.takeIf { it.isNotEmpty() } ?: return null
        return users().firstOrNull { it.text("phone")!!.removePrefix("+39") == key || it.text("email").equals(key, ignoreCase = true) }
    }

    /** The request's date; the data file may give it as days from now ("-2d"). */
    private fun date(request: JsonObject): String? =
        request.text("date")?.let { d -> Regex("([+-]\\d+)d").matchEntire(d)?.let { daysFromNow(it.groupValues[1].toLong()) } ?: d }

    private fun fullName(user: JsonObject) = "${user.text("name")} ${user.text("surname")}"

    /** A customer as the app reads it (Hyper); id is the uploaded contact's own id when it has one. */
    private fun Call.hyper(user: JsonObject, id: String?) = mapOf(
        "id" to id,
        "hypeId" to user["hypeId"].asInt,
        "phoneNumber" to listOf(mapOf("alias" to user.text("phone"), "userGroup" to user.text("userGroup"))),
        "email" to listOf(mapOf("alias" to user.text("email"), "userGroup" to user.text("userGroup"))),
        "personal" to false,
        "favorite" to state.area("p2p").array("favourites").any { it.asString == user["hypeId"].asString },
    )

    private fun Call.favourite(add: Boolean): Any {
        authorized()
        val id = params.getValue("hyperId").removePrefix("899")
        if (users().none { it["hypeId"].asString == id }) refuse(404, "012", "Contatto non trovato")
        val favourites = state.area("p2p").array("favourites")
        favourites.remove(com.google.gson.JsonPrimitive(id))
        if (add) favourites.add(id)
        return hype(null)
    }

    /** A pending request as a movement row (MovementElement): id is its number. */
    private fun Call.element(request: JsonObject): Map<String, Any?> {
        val user = users().first { it.text("id") == request.text("user") }
        return mapOf(
            "id" to request.text("number")!!.toLong(),
            "title" to fullName(user),
            "income" to request.flag("mine"),
            "subType" to if (request.flag("mine")) "in" else "out",
            "amount" to request.decimal("amount"),
            "date" to date(request),
            "additionalInfo" to mapOf(
                "reference" to request.text("number"),
                "name" to user.text("name"),
                "surName" to user.text("surname"),
                "mobileNumber" to user.text("phone"),
                "memo" to request.text("description"),
                "date" to date(request),
                "pendingHypers" to request.flag("awaitingContact"),
            ),
        )
    }
}
