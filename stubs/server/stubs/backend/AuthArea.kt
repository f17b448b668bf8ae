/*
 * Bank backend replacement (stubs/README.md), sign-in area: a plain stand-in of the bank's sign-in
 * that lets the app's login run. Strong login is email + password (first/step) then the SMS code
 * (second/step; the code is the data file's settings.smsCode); fast login is the password on a saved
 * device, bio login the bio token issued to that device. Tokens, saved devices and wrong-password
 * counts live in BankState. Errors use the codes the login view models handle (AUTH-001 ...).
 * Trusting a device: saved directly after a login (u/save/device), or with a code sent by SMS or
 * e-mail (the data file's settings.smsCode); bio renewal gives a saved device a new bio token
 * against the password.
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
            save(deviceId)
            // the saved device (the app reads a save without data as failed)
            hype(state.devices.getValue(deviceId).let { mapOf("enableBioFlag" to it.bioFlag, "model" to it.model) })
        }
        get("rest/u/associatedDevice") {
            val deviceId = state.tokens[authorized()]
            val device = state.devices[deviceId]
            hype(mapOf(
                "trusted" to (device != null),
                "associatedDevice" to device?.let {
                    mapOf("enableBioFlag" to it.bioFlag, "model" to it.model, "name" to it.model, "lastLoginDate" to it.lastLogin?.atZone(ROME)?.format(LAST_LOGIN))
                },
                "description" to if (device != null) "Questo dispositivo è associato al tuo conto" else "Nessun dispositivo associato",
            ))
        }

        // CLOUD_CLIENT: device association with a code (the data file's settings.smsCode)
        get("profile/device/v1/sendOtp/{type}") {
            val deviceId = state.tokens[authorized()] ?: header("Device-Id") ?: refuse(400, "500", "Device-Id mancante")
            if (params["type"] !in setOf("SMS", "EMAIL")) throw Reject(400, error("400", "Canale non valido"))
            val requestId = state.newToken()
            state.pendingAssociations[requestId] = deviceId
            mapOf("requestId" to requestId)
        }
        put("profile/device/v1/save/device/{requestid}/{otp}") {
            authorized()
            val deviceId = state.pendingAssociations[params["requestid"]] ?: throw Reject(404, error("404", "Richiesta di associazione scaduta"))
            if (params["otp"] != state.section("settings")["smsCode"].asString) throw Reject(400, error("400", "Il codice inserito non è corretto"))
            state.pendingAssociations.remove(params["requestid"])
            save(deviceId)
            status = 204
            null
        }

        // AUTH_LOGGED_CLIENT: /v2/auth/, a new bio token for a saved device
        post("v2/auth/bio/renew") {
            authorized()
            val deviceId = body.text("deviceId")
            val device = state.devices[deviceId] ?: denied("AUTH-005", "Dispositivo non associato")
            checkPassword(body.text("password"))
            state.devices[deviceId] = BankState.Device(true, device.pushToken, device.model, device.lastLogin)
            val bioToken = state.newToken().also { state.bioTokens[deviceId] = it }
            hype(mapOf("bioToken" to bioToken, "enableBioFlag" to true, "accountDetails" to accountDetails()))
        }
        get("rest/user/logout") {
            state.tokens.remove(authorized())
            hype(null)
        }
    }

    private const val WRONG_CREDENTIALS = "Email o password non corretti"

    /** The last login as the associated device screen shows it (the text the app's model holds). */
    private val LAST_LOGIN = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

    /** The micro-services' error body (NewErrorWrapper). */
    private fun Call.error(code: String, message: String) = mapOf("errorCode" to code, "errorMessage" to message, "uri" to base)

    /**
     * Saves the device with the body's bio flag and push token, and the model it reports. A customer
     * trusts one device (the app shows one associated device): saving this one drops any other.
     */
    private fun Call.save(deviceId: String) {
        state.devices.keys.retainAll(setOf(deviceId))
        state.devices[deviceId] = BankState.Device(
            body["enableBioFlag"]?.takeIf { !it.isJsonNull }?.asBoolean ?: false, body.text("pushToken"), header("Phone-Model"), java.time.Instant.now())
    }

    private fun Call.accountDetails() = mapOf(
        "accountNumber" to state.account["accountNumber"].asString,
        "bankAccountId" to state.account["bankAccountId"].asInt,
        "ibCode" to state.customer["ibCode"].asString,
        "level" to state.customer["level"].asString,
    )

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
            // an untrusted device is asked to pair: directly when no device is trusted yet, with a
            // code (profile/device/v1/sendOtp) when the trust moves from another device
            "disclaimerUrl" to when {
                device != null -> ""
                state.devices.isEmpty() -> "$base/rest/disclaimer/AUTH_FORCE_PAIR_DEVICE_NEWIDENTITY"
                else -> "$base/rest/disclaimer/AUTH_PAIR_DEVICE_NEWIDENTITY"
            },
            "accountDetails" to accountDetails(),
        ))
    }
}
