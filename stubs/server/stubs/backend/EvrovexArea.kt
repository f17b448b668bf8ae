/*
 * Bank backend replacement (stubs/README.md), bitcoin wallet area: the bank's side of the
 * wallet provider. It keeps whether the customer accepted the wallet terms and the password of their
 * wallet user (handed out encrypted with the RSA public key the app sends), signs the crypto proofs
 * the wallet provider asks for at signup and for each purchase (HMAC of the proof's data with the
 * bank's key), and draws the QR code of a bitcoin address. Data in the "evrovex" section.
 */
package stubs.backend

import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object EvrovexArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT (legacy layer): /rest/
        post("rest/evrovex/user") { authorized(); hype(user(publicKey())) }
        put("rest/evrovex/term-conditions") {
            authorized()
            val key = publicKey()
            section().addProperty("termsAccepted", true)
            hype(user(key))
        }
        get("rest/evrovex/crypto-proof") {
            authorized()
            if (!section().flag("termsAccepted")) refuse(400, "011", "Termini non accettati", mapOf("status" to "EVX-001", "motivation" to "Termini non accettati"))
            val profile = state.customer.getAsJsonObject("profile")
            hype(proof("SIGNUP", null) + mapOf(
                "userLevel" to section().text("userLevel"), "iban" to state.account.text("iban"), "email" to state.email,
                "name" to profile.text("name"), "lastName" to profile.text("surname"),
            ))
        }
        get("rest/evrovex/bid-proof-wt/{bidId}") {
            authorized()
            if (!section().flag("termsAccepted")) refuse(400, "011", "Termini non accettati", mapOf("status" to "EVX-001", "motivation" to "Termini non accettati"))
            hype(proof("BID", params["bidId"]))
        }
        get("rest/evrovex/qrcode/{address}") {
            authorized()
            val address = params.getValue("address")
            if (!Regex("[a-km-zA-HJ-NP-Z1-9]{25,40}|(bc1|tb1)[a-z0-9]{8,87}").matches(address)) throw Reject(404, null)
            codePng(address, BarcodeFormat.QR_CODE, query["width"]?.toInt() ?: 400, query["height"]?.toInt() ?: 400)
        }
    }

    private fun Call.section() = state.section("evrovex")

    private fun Call.publicKey(): String = body.text("publicKey").ifEmpty { refuse(400, "043", "Chiave pubblica mancante") }

    /** The customer's wallet user; the password only once the terms are accepted, encrypted for this key. */
    private fun Call.user(publicKey: String): Map<String, Any?> {
        val password = if (section().flag("termsAccepted")) {
            val plain = section().text("password").ifEmpty { UUID.randomUUID().toString().also { section().addProperty("password", it) } }
            val key = try {
                KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)))
            } catch (e: Exception) {
                refuse(400, "043", "Chiave pubblica non valida")
            }
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
            Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
        } else null
        return mapOf("accountType" to section().text("accountType"), "userId" to userId(), "evrovexPassword" to password)
    }

    private fun Call.userId() = "hype-" + state.customer.text("ibCode")

    /** A proof valid for ten minutes, signed over its id, the user, its type, the bid and its expiry. */
    private fun Call.proof(type: String, bid: String?): Map<String, Any?> {
        val id = UUID.randomUUID().toString()
        val expiration = System.currentTimeMillis() + 10 * 60_000
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(section().text("bankKey").toByteArray(), "HmacSHA256")) }
        val signature = mac.doFinal("$id|${userId()}|$type|${bid.orEmpty()}|$expiration".toByteArray())
        return mapOf(
            "proofId" to id, "proof" to Base64.getEncoder().encodeToString(signature), "proofExpiration" to expiration,
            "userId" to userId(), "type" to type, "bid" to bid,
        )
    }

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
