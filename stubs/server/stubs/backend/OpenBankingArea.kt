/*
 * Bank backend replacement (stubs/README.md), other banks (PSD2): linking their accounts (account
 * aggregation) and topping up from them (payment initiation). The data file's section openBanking
 * holds the other banks, with each one's sign-in (user and password of this customer there) and
 * accounts. Linking: a bank profile is opened, the customer signs in on the bank's page (served here
 * under psd2/sca/, the way the bank's own page would be), picks the accounts, confirms on the bank's
 * page again, and the accounts are linked for 180 days; they can be renamed and the bank removed.
 * Top-up: the other account is saved (a mistyped IBAN refused with ERRPAY004), a payment is created and authorised on the bank's page; then
 * the amount leaves that account and reaches this one. The bank's page sends the browser back to
 * the app's return addresses (http://psd2_enrollment_ok/, ..._ko/, ..._2_sca/). The consents page lists the
 * linked banks (unlink, renew, each account's detail and rename) and the third parties that read this
 * account (section openBanking.passiveConsents), whose access can be revoked.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.net.URLDecoder
import java.time.LocalDate

object OpenBankingArea : Area {
    private const val OK = "http://psd2_enrollment_ok/"
    private const val KO = "http://psd2_enrollment_ko/"
    private const val SECOND_SCA = "http://psd2_enrollment_2_sca/"

    override fun register(router: Router) = with(router) {
        // ---- banks
        get("psd2/banks-service/v1/banks") {
            authorized()
            banks().map { bankView(it) }
        }
        get("psd2/banks-service/v1/banks/{bankId}") {
            authorized()
            bankView(bank(params["bankId"]))
        }

        // ---- linking accounts (AIS)
        post("psd2/enrollment/v1/users/terms") {
            authorized()
            state.area("openBanking").addProperty("termsAccepted", body["accepted"]?.asBoolean ?: body.entrySet().all { it.value.asBoolean })
            emptyMap<String, Any>()
        }
        post("psd2/enrollment/template/v1/bank-profiles") {
            authorized()
            val bank = bank(body.text("bankId"))
            val id = "BP${state.area("openBanking").let { it.addProperty("profiles", (it["profiles"]?.asInt ?: 0) + 1); it["profiles"].asInt }}"
            profiles().add(JsonObject().apply {
                addProperty("bankProfileId", id)
                addProperty("bankId", bank["bankId"].asString)
                addProperty("serviceCode", body.text("serviceCode") ?: bank.text("serviceCode"))
                addProperty("status", "STARTED")
            })
            profileView(id, bank)
        }
        put("psd2/enrollment/v1/bank-profiles/{bankProfileId}/renewal") {
            authorized()
            val profile = profile(params["bankProfileId"])
            if (profile.text("status") != "LINKED") fail(400, "PSD005", "Nessun consenso da rinnovare")
            profile.addProperty("status", "RENEWING")
            profileView(profile.text("bankProfileId")!!, bank(profile.text("bankId")))
        }
        get("psd2/accounts-service/template/v1/accounts") {
            authorized()
            val profile = profile(query["bankProfileId"])
            if (profile.text("status") != "AUTHENTICATED") fail(400, "PSD002", "Accedi prima alla tua banca")
            val bank = bank(profile.text("bankId"))
            mapOf(
                "title" to bank.text("name"), "header" to "Scegli i conti da collegare", "footer" to "Potrai cambiare la scelta in ogni momento",
                "accounts" to bank["accounts"].asJsonArray.map { it.asJsonObject }.map { bankAccount(bank, profile, it) },
            )
        }
        post("psd2/enrollment/v1/bank-profiles/{bankProfileId}/consents") {
            authorized()
            val profile = profile(params["bankProfileId"])
            if (profile.text("status") != "AUTHENTICATED") fail(400, "PSD002", "Accedi prima alla tua banca")
            val known = bank(profile.text("bankId"))["accounts"].asJsonArray.map { it.asJsonObject.text("accountId") }
            val chosen = body.getAsJsonObject("access")?.getAsJsonArray("accounts")?.map { it.asJsonObject.text("accountId") }.orEmpty()
            if (chosen.isEmpty() || chosen.any { it !in known }) fail(400, "PSD003", "Scegli almeno un conto")
            profile.add("accounts", com.google.gson.JsonArray().apply { chosen.forEach { add(it) } })
            profile.addProperty("status", "CONSENT_GIVEN")
            mapOf("uri" to "$base/psd2/sca/${profile.text("bankProfileId")}")
        }
        put("psd2/enrollment/v1/bank-profiles/{bankProfileID}/transactions") {
            authorized()
            profile(params["bankProfileID"]).addProperty("acknowledged", true)
            emptyMap<String, Any>()
        }
        // The dashboard's refresh of the linked banks' movements (it reads only the status): the profiles refreshed
        put("psd2/enrollment/v1/bank-profiles/transactions") {
            authorized()
            hype(linkedAccounts(true).map { it.second.text("bankProfileId") }.distinct())
        }
        get("psd2/accounts-service/v1/accounts/balances/aggregated") {
            authorized()
            mapOf("amount" to mapOf("value" to linkedAccounts(true).map { it.third.decimal("balance")!! }.fold(BigDecimal.ZERO, BigDecimal::add).money(), "currency" to "EUR"),
                "balanceType" to "AVAILABLE_BALANCE", "referenceDate" to LocalDate.now(ROME).toString())
        }
        get("psd2/accounts-service/v1/accounts/balances") {
            authorized()
            linkedAccounts(true).filter { query["accountId"] == null || it.third.text("accountId") == query["accountId"] }.map { (bank, _, account) ->
                mapOf("bankId" to bank["bankId"].asString, "accountId" to account.text("accountId"),
                    "amount" to mapOf("value" to account.decimal("balance")!!.money(), "currency" to "EUR"),
                    "balanceType" to (query["type"] ?: "AVAILABLE_BALANCE"), "referenceDate" to LocalDate.now(ROME).toString())
            }
        }
        patch("psd2/accounts-service/v1/accounts/{accountId}") {
            authorized()
            val account = linkedAccounts(false).firstOrNull { it.third.text("accountId") == params["accountId"] }?.third ?: fail(404, "PSD004", "Conto non trovato")
            account.addProperty("alias", body.text("name") ?: fail(400, "PSD006", "Indica il nuovo nome"))
            emptyMap<String, Any>()
        }
        delete("psd2/enrollment/v1/bank-profiles/{bankProfileId}") {
            authorized()
            profiles().remove(profile(params["bankProfileId"]))
            emptyMap<String, Any>()
        }

        // ---- consents: the linked banks and the third parties that read this account
        get("psd2/accounts-service/template/v1/linked-banks") {
            authorized()
            val cards = profiles().map { it.asJsonObject }.filter { it.text("status") == "LINKED" }.map { linkedBankCard(it) }
            mapOf(
                "identifier" to "BODY", "title" to "Banche collegate", "tabTitle" to "Le tue banche",
                "elements" to cards.ifEmpty {
                    listOf(bed("EMPTY_STATE", "title" to "Nessuna banca collegata", "message" to "Collega i conti che hai in altre banche per vederli qui."))
                },
                "footer" to listOf(button("Collega un'altra banca", action("NAVIGATION", "MMH_DASHBOARD"))),
            )
        }
        get("psd2/accounts-service/template/v1/accounts/{accountId}/detail") {
            authorized()
            val (bank, profile, account) = linkedAccounts(false).firstOrNull { it.third.text("accountId") == params["accountId"] } ?: fail(404, "PSD004", "Conto non trovato")
            val name = account.text("alias") ?: account.text("name")!!
            fun info(title: String, value: String, action: Any? = null) =
                bed("DETAIL_ROW", "title" to title, "list" to listOf(bed("INFO_LABEL", "title" to value)), "action" to action)
            mapOf(
                "title" to name,
                "elements" to listOf(
                    bed("HEADER", "title" to euro(account.decimal("balance")!!), "from" to bank.text("name"), "icon" to bank.text("icon")),
                    bed("DETAIL", "list" to listOf(
                        info("Nome del conto", name, action("REST", "MMH_RENAME_BANK_ACCOUNT", "psd2/accounts-service/v1/accounts/${account.text("accountId")}")),
                        info("IBAN", account.text("iban")!!.chunked(4).joinToString(" ")),
                        info("Consenso valido fino al", DAY_IT.format(LocalDate.parse(profile.text("validUntil"))),
                            action("REST", "MMH_BANKS_RENEWAL_CONSENT", "psd2/enrollment/v1/bank-profiles/${profile.text("bankProfileId")}/renewal")),
                    )),
                ),
            )
        }
        get("psd2/passive-consents/template/v1/passive-consents") {
            authorized()
            val revoked = state.area("openBanking").array("revokedPassiveConsents").map { it.asString }
            val cards = section()["passiveConsents"]?.asJsonArray.orEmpty().map { it.asJsonObject }.filter { it.text("id") !in revoked }.map { tpp ->
                bed("CARD", "list" to listOf(
                    bed("ROW_V2", "left" to listOf(iconView(tpp.text("icon") ?: "e913")), "center" to bed("CENTER_ROW",
                        "titleList" to listOf(bed("VALUE", "value" to tpp.text("name"))),
                        "descriptionList" to listOf(bed("VALUE", "value" to "Valido fino al ${DAY_IT.format(LocalDate.parse(tpp.text("validUntil")))}")))),
                    button("Revoca", action("REST", ui = alert("Revocare l'accesso?", "${tpp.text("name")} non potrà più leggere i dati del tuo conto.", "Revoca",
                        action("REST", parameter = "psd2/passive-consents/v1/passive-consents/${tpp.text("id")}")))),
                ))
            }
            mapOf(
                "identifier" to "BODY", "title" to "Banche collegate", "tabTitle" to "Accessi di terzi",
                "elements" to listOf(
                    description("Servizi che leggono il tuo conto"),
                    *cards.ifEmpty { listOf(bed("EMPTY_STATE", "title" to "Nessun accesso attivo", "message" to "Nessun servizio di terze parti legge i dati del tuo conto.")) }.toTypedArray(),
                    description("Puoi revocare l'accesso in ogni momento."),
                ),
            )
        }
        delete("psd2/passive-consents/v1/passive-consents/{id}") {
            authorized()
            val id = params["id"]
            if (section()["passiveConsents"]?.asJsonArray.orEmpty().none { it.asJsonObject.text("id") == id }) fail(404, "PSD012", "Accesso non trovato")
            state.area("openBanking").array("revokedPassiveConsents").add(id)
            emptyMap<String, Any>()
        }

        // ---- the other bank's own pages (sign-in for linking, authorisation of a payment)
        get("psd2/sca/{id}") { scaPage(params.getValue("id"), null) }
        post("psd2/sca/{id}") { scaSubmit(params.getValue("id")) }

        // ---- top-up from another bank (PIS)
        get("psd2/pis/accounts-service/v1/accounts") {
            authorized()
            savedAccounts().map { it.asJsonObject }
        }
        post("psd2/pis/accounts-service/v1/accounts") {
            authorized()
            val iban = body.text("iban")?.replace(" ", "")?.uppercase() ?: fail(400, "FTR001", "IBAN non valido")
            if (savedAccounts().any { it.asJsonObject.text("iban") == iban }) fail(409, "PSD007", "Conto già salvato")
            val account = ibanInfo(iban).apply { addProperty("name", body.text("name") ?: iban.takeLast(4)) }
            savedAccounts().add(account)
            account
        }
        patch("psd2/pis/accounts-service/v1/accounts/{iban}") {
            authorized()
            savedAccount(params["iban"]).addProperty("name", body.text("name") ?: fail(400, "PSD006", "Indica il nuovo nome"))
            emptyMap<String, Any>()
        }
        delete("psd2/pis/accounts-service/v1/accounts/{iban}") {
            authorized()
            savedAccounts().remove(savedAccount(params["iban"]))
            emptyMap<String, Any>()
        }
        get("psd2/pis/v1/payments/iban/{iban}") {
            authorized()
            val iban = params.getValue("iban").replace(" ", "").uppercase()
            if (runCatching { FundTransferArea.iban(iban) }.isFailure) fail(400, "ERRPAY004", "IBAN non valido")
            ibanInfo(iban)
        }
        post("psd2/pis/v1/payments/details") {
            authorized()
            val bank = bankOfIban(body.text("debtorIban"))
            mapOf("instantAvailable" to (bank?.flag("instant") ?: false))
        }
        post("psd2/pis/v1/payments") {
            authorized()
            val debtor = body.getAsJsonObject("debtorAccount")?.text("value")?.replace(" ", "")?.uppercase()
            val bank = bankOfIban(debtor)?.takeIf { it.text("availability")!!.contains("PIS") } ?: fail(400, "PSD008", "La banca non permette la ricarica")
            val amount = body.decimal("targetAmount")?.takeIf { it.signum() > 0 } ?: fail(400, "PAY002", "Importo non valido")
            if (amount > section().decimal("maxRecharge")!!) fail(400, "PSD009", "Puoi ricaricare al massimo ${section().decimal("maxRecharge")!!.money()} euro")
            if (body.getAsJsonObject("creditorAccount")?.text("value")?.replace(" ", "") != state.account.text("iban")) fail(400, "PSD010", "Il conto da ricaricare non è il tuo")
            if (query["dry-run"] == "true") return@post mapOf<String, Any?>()
            val id = state.area("openBanking").let { it.addProperty("payments", (it["payments"]?.asInt ?: 0) + 1); it["payments"].asInt }
            payments().add(JsonObject().apply {
                addProperty("paymentId", id.toString())
                addProperty("bankId", bank["bankId"].asInt)
                addProperty("debtorIban", debtor)
                addProperty("amount", amount.money())
                addProperty("description", body.text("description") ?: "Ricarica")
                addProperty("okUri", body.text("okUri") ?: OK)
                addProperty("koUri", body.text("koUri") ?: KO)
                addProperty("status", "RECEIVED")
                addProperty("createdDatetime", java.time.Instant.now().toString())
            })
            mapOf("paymentId" to id, "bankPaymentId" to "BANK-PAY-$id", "redirectLink" to "$base/psd2/sca/PAY$id")
        }
        get("psd2/pis/v1/payments") {
            authorized()
            val page = query["page"]?.toIntOrNull() ?: 0
            val size = query["pageSize"]?.toIntOrNull() ?: 20
            val all = payments().map { it.asJsonObject }.reversed()
            mapOf("payments" to all.drop(page * size).take(size).map { paymentView(it) }, "currentPage" to page,
                "nextPage" to (page + 1).takeIf { (page + 1) * size < all.size })
        }
        post("psd2/pis/template/v1/payments/detail") {
            authorized()
            val payment = payments().map { it.asJsonObject }.firstOrNull { it.text("paymentId") == body.text("paymentId") } ?: fail(404, "PSD011", "Ricarica non trovata")
            val bank = bank(payment["bankId"].asString)
            mapOf("title" to "Ricarica da ${bank.text("name")}", "elements" to listOf(
                mapOf("identifier" to "ROW", "title" to "Importo", "right" to listOf(mapOf("identifier" to "VALUE", "value" to "${payment.decimal("amount")} €"))),
                mapOf("identifier" to "ROW", "title" to "Dal conto", "right" to listOf(mapOf("identifier" to "VALUE", "value" to payment.text("debtorIban")))),
                mapOf("identifier" to "ROW", "title" to "Stato", "right" to listOf(mapOf("identifier" to "VALUE", "value" to payment.text("status")))),
            ))
        }
    }

    /** The accounts linked from other banks (UserBankAccount), listed with the Hype account by the accounts service. */
    fun Call.linkedAccountViews(onlyActive: Boolean) = linkedAccounts(onlyActive).map { (bank, profile, account) ->
        bankAccount(bank, profile, account) + mapOf(
            "name" to (account.text("alias") ?: account.text("name")), "bankName" to bank.text("name"),
            "shortBankName" to bank.text("name"), "abbrBankName" to bank.text("abbrName"),
            "activeConsentId" to profile.text("bankProfileId"), "consentValidUntil" to profile.text("validUntil"),
            "consentExpired" to (LocalDate.parse(profile.text("validUntil")) < LocalDate.now(ROME)), "consentDeleted" to false,
            "availability" to bank.text("availability"), "lastUpdatedDatetime" to java.time.Instant.now().toString(),
            "retrievedDatetime" to java.time.Instant.now().toString(),
        )
    }

    private val DAY_IT = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")

    private fun com.google.gson.JsonArray?.orEmpty(): List<com.google.gson.JsonElement> = this?.toList() ?: emptyList()

    /** One linked bank in the consents page: consent state and unlink, the bank, renewal, and its accounts with their balances. */
    private fun Call.linkedBankCard(profile: JsonObject): Map<String, Any?> {
        val bank = bank(profile.text("bankId"))
        val id = profile.text("bankProfileId")
        val until = LocalDate.parse(profile.text("validUntil"))
        val accounts = linkedAccounts(false).filter { it.second.text("bankProfileId") == id }.map { it.third }
        return bed("CARD", "list" to listOf(
            bed("DETAIL_ROW", "title" to (if (until < LocalDate.now(ROME)) "Consenso scaduto il " else "Consenso valido fino al ") + DAY_IT.format(until),
                "list" to listOf(bed("DETAIL_BUTTON_ROW", "title" to "Scollega", "action" to action("REST", ui = alert(
                    "Scollegare ${bank.text("name")}?", "I conti di questa banca non saranno più visibili nell'app.", "Scollega",
                    action("REST", parameter = "psd2/enrollment/v1/bank-profiles/$id")))))),
            bed("ROW_V2", "left" to listOf(iconView(bank.text("icon") ?: "e913")), "center" to bed("CENTER_ROW",
                "titleList" to listOf(bed("VALUE", "value" to bank.text("name"))),
                "descriptionList" to listOf(bed("VALUE", "value" to if (accounts.size == 1) "1 conto collegato" else "${accounts.size} conti collegati")))),
            button("Rinnova il consenso", action("REST", "MMH_BANKS_RENEWAL_CONSENT", "psd2/enrollment/v1/bank-profiles/$id/renewal")),
        ) + accounts.map { account ->
            row(account.text("iban")!!, right = listOf(bed("VALUE", "value" to euro(account.decimal("balance")!!))),
                action = action("NAVIGATION", "DETAIL", "psd2/accounts-service/template/v1/accounts/${account.text("accountId")}/detail"))
        })
    }

    private fun Call.section() = state.section("openBanking")

    private fun Call.banks() = section()["banks"].asJsonArray.map { it.asJsonObject }

    private fun Call.bank(id: String?) = banks().firstOrNull { it["bankId"].asString == id } ?: fail(404, "PSD001", "Banca non trovata")

    private fun Call.bankOfIban(iban: String?) = iban?.takeIf { it.length == 27 }?.let { i -> banks().firstOrNull { it.text("abi") == i.substring(5, 10) } }

    private fun bankView(bank: JsonObject) = bank.deepCopy().apply { remove("credentials"); remove("accounts"); remove("abi") }

    private fun Call.profiles() = state.area("openBanking").array("bankProfiles")

    private fun Call.profile(id: String?) = profiles().map { it.asJsonObject }.firstOrNull { it.text("bankProfileId") == id } ?: fail(404, "PSD004", "Collegamento non trovato")

    private fun Call.payments() = state.area("openBanking").array("pisPayments")

    private fun Call.savedAccounts() = state.area("openBanking").array("pisAccounts")

    private fun Call.savedAccount(iban: String?) = savedAccounts().map { it.asJsonObject }.firstOrNull { it.text("iban") == iban?.replace(" ", "")?.uppercase() }
        ?: fail(404, "PSD004", "Conto non trovato")

    /** The accounts of linked profiles: bank, profile and account. */
    private fun Call.linkedAccounts(onlyActive: Boolean) = profiles().map { it.asJsonObject }.filter { it.text("status") == "LINKED" }
        .filter { !onlyActive || LocalDate.parse(it.text("validUntil")) >= LocalDate.now(ROME) }
        .flatMap { profile ->
            val bank = bank(profile.text("bankId"))
            val chosen = profile.getAsJsonArray("accounts").map { it.asString }
            bank["accounts"].asJsonArray.map { it.asJsonObject }.filter { it.text("accountId") in chosen }.map { Triple(bank, profile, it) }
        }

    private fun bankAccount(bank: JsonObject, profile: JsonObject, account: JsonObject) = mapOf(
        "accountId" to account.text("accountId"), "bankId" to bank["bankId"].asString, "bankProfileId" to profile.text("bankProfileId"),
        "currency" to "EUR", "reference" to account.text("name"), "value" to account.text("iban"), "valueType" to "IBAN",
        "formattedIban" to account.text("iban")!!.chunked(4).joinToString(" "), "bankImgUrl" to bank.text("imageUrl"),
    )

    private fun Call.profileView(id: String, bank: JsonObject) = mapOf(
        "title" to bank.text("name"), "bankProfileId" to id, "href" to "$base/psd2/sca/$id",
        "header" to listOf(mapOf("identifier" to "DESCRIPTION", "title" to "Collega ${bank.text("name")}",
            "description" to "Accederai al sito della tua banca per autorizzare la lettura dei tuoi conti per 180 giorni.")),
        "consent" to "Autorizzo la lettura di saldi e movimenti dei conti che sceglierò.",
        "terms" to listOf(mapOf("text" to "Informativa sul servizio", "href" to mapOf("title" to "Informativa", "value" to "$base/web/psd2-terms"))),
        "validUntil" to LocalDate.now(ROME).plusDays(180).toString(),
    )

    /** What the app reads of another bank's account before saving it for top-ups (PisOperations). */
    private fun Call.ibanInfo(iban: String): JsonObject {
        val bank = bankOfIban(iban) ?: fail(404, "PSD008", "La banca non permette la ricarica")
        return JsonObject().apply {
            addProperty("iban", iban)
            addProperty("bankId", bank["bankId"].asString)
            addProperty("bankDenomination", bank.text("name"))
            addProperty("firstDenomination", bank.text("name"))
            addProperty("bicCode", bank.text("bic"))
            addProperty("address", bank.text("address"))
            addProperty("city", bank.text("city"))
            addProperty("abi", iban.substring(5, 10))
            addProperty("cab", iban.substring(10, 15))
            addProperty("countryCode", "IT")
            addProperty("availability", bank.text("availability"))
            addProperty("accountHolder", "${state.customer.getAsJsonObject("profile").text("name")} ${state.customer.getAsJsonObject("profile").text("surname")}")
        }
    }

    private fun paymentView(payment: JsonObject) = mapOf(
        "paymentId" to payment.text("paymentId"), "description" to payment.text("description"), "status" to payment.text("status"),
        "debtor" to mapOf("value" to payment.text("debtorIban"), "valueType" to "IBAN", "currency" to "EUR"),
        "targetAmount" to payment.decimal("amount"), "targetCurrency" to "EUR", "createdDatetime" to payment.text("createdDatetime"),
        "bankId" to payment["bankId"].asInt, "hasBeenReceivedByBank" to (payment.text("status") != "RECEIVED"),
        "transactionFees" to mapOf("currency" to "EUR", "value" to 0),
    )

    /** The other bank's page: sign-in with its user and password. */
    private fun Call.scaPage(id: String, error: String?): String {
        val bank = scaBank(id) ?: return html("<p>Operazione non trovata</p>")
        return html("""
            <h1>${bank.text("name")}</h1>
            ${error?.let { "<p>$it</p>" } ?: ""}
            <form method="post" action="/psd2/sca/$id">
              <input name="user" placeholder="Codice utente"> <input name="password" type="password" placeholder="Password">
              <button type="submit">Accedi e autorizza</button>
            </form>""")
    }

    private fun Call.scaBank(id: String) = when {
        id.startsWith("PAY") -> payments().map { it.asJsonObject }.firstOrNull { it.text("paymentId") == id.removePrefix("PAY") && it.text("status") == "RECEIVED" }?.let { bank(it["bankId"].asString) }
        else -> profiles().map { it.asJsonObject }.firstOrNull { it.text("bankProfileId") == id && it.text("status") in setOf("STARTED", "CONSENT_GIVEN", "RENEWING") }?.let { bank(it.text("bankId")) }
    }

    /** The sign-in sent on the bank's page; right, the step goes on and the browser is sent back to the app. */
    private fun Call.scaSubmit(id: String): String {
        val bank = scaBank(id) ?: return html("<p>Operazione non trovata</p>")
        val form = bodyText.split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        val credentials = bank.getAsJsonObject("credentials")
        val right = form["user"] == credentials.text("user") && form["password"] == credentials.text("password")
        val attempts = state.area("openBanking").let { it.addProperty("scaAttempts.$id", (it["scaAttempts.$id"]?.asInt ?: 0) + 1); it["scaAttempts.$id"].asInt }
        if (!right && attempts < 3) return scaPage(id, "Credenziali errate")
        val target = if (id.startsWith("PAY")) {
            val payment = payments().map { it.asJsonObject }.first { it.text("paymentId") == id.removePrefix("PAY") }
            if (right) {
                val account = bank["accounts"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.text("iban") == payment.text("debtorIban") }
                if (account == null || account.decimal("balance")!! < payment.decimal("amount")) {
                    payment.addProperty("status", "REJECTED")
                } else {
                    account.addProperty("balance", (account.decimal("balance")!! - payment.decimal("amount")!!).money())
                    payIn(payment.decimal("amount")!!, "Ricarica da ${bank.text("name")}", payment.text("description")!!, "bon", "PIS_RECHARGE")
                    payment.addProperty("status", "EXECUTED")
                }
            } else payment.addProperty("status", "REJECTED")
            if (payment.text("status") == "EXECUTED") payment.text("okUri")!! else payment.text("koUri")!!
        } else {
            val profile = profile(id)
            when {
                !right -> { profiles().remove(profile); KO }
                profile.text("status") == "STARTED" -> { profile.addProperty("status", "AUTHENTICATED"); SECOND_SCA }
                else -> {
                    profile.addProperty("status", "LINKED")
                    profile.addProperty("validUntil", LocalDate.now(ROME).plusDays(180).toString())
                    OK
                }
            }
        }
        return html("<p><a href=\"$target\">Torna all'app</a></p><script>location.href='$target'</script>")
    }

    private fun Call.html(content: String): String {
        contentType = "text/html; charset=utf-8"
        return "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>${content.trimIndent()}</body></html>"
    }
}
