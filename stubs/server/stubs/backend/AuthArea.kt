/*
 * Bank backend replacement (stubs/README.md), sign-in area: a plain stand-in of the bank's sign-in
 * that lets the app's login run. Strong login is email + password (first/step) then the SMS code
 * (second/step; the code is the data file's settings.smsCode); fast login is the password on a saved
 * device, bio login the bio token issued to that device. Tokens, saved devices and wrong-password
 * counts live in BankState. Errors use the codes the login view models handle (AUTH-001 ...).
 */
package stubs.backend

object AuthArea : Area {
    override fun register(router: Router) = with(router) {
        // AUTH_CLIENT: /v2/auth/
        post("v2/auth/first/step") {
            if (!body.text("email").trim().equals(state.email, ignoreCase = true)) denied("AUTH-001", WRONG_CREDENTIALS)
            checkPassword(body.text("password"))
            val sessionId = state.newToken()
            state.pendingLogins[sessionId] = header("Device-Id")
            hype(mapOf("sessionId" to sessionId))
        }
        post("v2/auth/second/step") {
            val sessionId = body.text("sessionId")
            if (sessionId !in state.pendingLogins) denied("AUTH-005", "Sessione di accesso scaduta")
            if (body.text("otp") != state.section("settings")["smsCode"].asString) denied("AUTH-001", "Il codice SMS non è corretto")
            signIn(state.pendingLogins.remove(sessionId))
        }
        post("v2/auth/fast") {
            val deviceId = body.text("deviceId")
            if (state.devices[deviceId] == null) denied("AUTH-005", "Dispositivo non associato")
            checkPassword(body.text("password"))
            signIn(deviceId)
        }
        post("v2/auth/bio") {
            val deviceId = body.text("deviceId")
            val device = state.devices[deviceId] ?: denied("AUTH-005", "Dispositivo non associato")
            if (!device.bioFlag || state.bioTokens[deviceId] != body.text("cryptPassword")) denied("AUTH-006", "Accesso biometrico non valido")
            signIn(deviceId)
        }

        // MULTI_HYPE_CLIENT: /rest/
        put("rest/u/save/device") {
            val token = authorized()
            val deviceId = header("Device-Id") ?: state.tokens[token] ?: refuse(400, "500", "Device-Id mancante")
            state.devices[deviceId] = BankState.Device(body["enableBioFlag"]?.asBoolean ?: false, body.text("pushToken"))
            hype(null)
        }
        get("rest/user/logout") {
            state.tokens.remove(authorized())
            hype(null)
        }
    }

    private const val WRONG_CREDENTIALS = "Email o password non corretti"

    private fun com.google.gson.JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    /** A refusal the login reads as GeneralException (internal code 011, data {status, motivation}). */
    private fun denied(status: String, motivation: String): Nothing =
        refuse(401, "011", motivation, mapOf("status" to status, "motivation" to motivation))

    private fun Call.checkPassword(password: String) {
        if (state.customer["status"]?.asString == "SUSPENDED") denied("AUTH-002", "Il conto è sospeso")
        val max = state.section("settings")["maxPasswordAttempts"]?.asInt ?: 3
        if (state.wrongPasswords >= max) denied("AUTH-009", "Accesso bloccato")
        if (password != state.customer["password"].asString) {
            state.wrongPasswords++
            if (state.wrongPasswords >= max) denied("AUTH-009", "Accesso bloccato")
            denied("AUTH-001", WRONG_CREDENTIALS)
        }
        state.wrongPasswords = 0
    }

    /** Issues the auth token and a new bio token (LoginSecondStepResult); an unsaved device is asked to pair. */
    private fun Call.signIn(deviceId: String?): Any {
        val token = state.newToken()
        state.tokens[token] = deviceId
        val device = state.devices[deviceId]
        val bioToken = state.newToken().also { state.bioTokens[deviceId] = it }
        return hype(mapOf(
            "authToken" to token,
            "bioToken" to bioToken,
            "enableBioFlag" to (device?.bioFlag ?: false),
            "disclaimerUrl" to if (device == null) "$base/rest/disclaimer/AUTH_FORCE_PAIR_DEVICE_NEWIDENTITY" else "",
            "accountDetails" to mapOf(
                "accountNumber" to state.account["accountNumber"].asString,
                "bankAccountId" to state.account["bankAccountId"].asInt,
                "ibCode" to state.customer["ibCode"].asString,
                "level" to state.customer["level"].asString,
            ),
        ))
    }
}
