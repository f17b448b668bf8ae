/*
 * Holds the state of one card top-up and drives it through remote services. A card is chosen with
 * initWithNewCard or initWithWalletCard. Then initRecharge fetches the commission and shop payment
 * fields, tokenizeCard (new cards only) obtains a card token, and recharge submits the payment.
 * The chosen card, amount, init response, token and payment result live in mutable fields shared
 * by all methods, so each step reads what earlier steps stored, and calling them out of order
 * yields error responses or null-assertion exceptions. After payment, getVerifyUrl exposes the
 * verification URL, and parseUrl or parseMap read the outcome, saving a new card through addCard
 * when requested.
 */
package it.hype.core.repository.wallet

import android.net.Uri

import it.hype.core.api.wallet.AddCardService
import it.hype.core.api.wallet.GestpayTokenizationCardService
import it.hype.core.api.wallet.RechargeWithCardService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.util.last
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.util.exception.RechargeWithCardException
import it.hype.core.model.vo.CreditCard
import it.hype.core.model.vo.GeneralError
import it.hype.core.model.vo.GestpayTokenizationBundle
import it.hype.core.model.vo.GestpayTokenizationResponse
import it.hype.core.model.vo.InitRecharge
import it.hype.core.model.vo.InitRechargeResponse
import it.hype.core.model.vo.PrettySummaryData
import it.hype.core.model.vo.RechargePaymentBean
import it.hype.core.model.vo.RechargePaymentResult
import it.hype.core.model.vo.TokenizedCard
import it.hype.core.model.vo.WalletCard
import it.hype.core.model.vo.card.AnalyzeBundle
import it.hype.core.model.vo.card.UrlBundle
import it.hype.core.model.vo.incassa.InfoLimitBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One instance carries one top-up flow at a time: the init methods overwrite the fields below, so
 * starting a new flow discards the previous flow's state. The three services are resolved from
 * Koin lazily, on first use.
 */
class RechargeWithCardRepository : KoinComponent {

    private val rechargeWithCardService: RechargeWithCardService by inject()
    private val gestpayService: GestpayTokenizationCardService by inject()
    private val addCardService: AddCardService by inject()

    /**
     * The top-up amount, set by initRecharge. Both card-selection methods reset it to zero, and
     * the summary and both payment beans read it.
     */
    private var amount: Double = 0.0

    /**
     * Filled only by a successful initRecharge. It supplies the commission and shop fields to the
     * payment beans and the shop token to tokenizeCard, which returns an error while it is null.
     */
    private var initRechargeResponse: InitRechargeResponse? = null
    /**
     * Body of a successful tokenization. Its token feeds rechargeWithNewCard and addCard, and
     * rechargeWithNewCard returns an error without calling the service while this is null.
     */
    private var gestpayTokenizationResponse: GestpayTokenizationResponse? = null
    /**
     * Non-null exactly when a new card was chosen through initWithNewCard. recharge,
     * getSummaryData and getCardData branch on it to pick the new-card or wallet-card path.
     */
    private var creditCardToUse: CreditCard? = null
    private var newCardAlias: String? = null
    /**
     * Saved card for the wallet path. initWithNewCard sets it to null, so the init methods never
     * leave both card fields set.
     */
    private var walletCardToUse: WalletCard? = null
    /**
     * Stored after a successful payment. It gives getVerifyUrl its URL and addCard its rechargeId.
     */
    private var rechargePaymentResult: RechargePaymentResult? = null
    /**
     * True only after initWithNewCard asks to save. parseMap and parseUrl require it before
     * calling addCard.
     */
    private var saveCard: Boolean = false

    /**
     * Clears the per-payment results but keeps the card selection, so initRecharge can run again
     * for the same card. Because the token is cleared here, tokenizeCard must follow each
     * initRecharge on the new-card path.
     */
    private fun initSession(amount: Double) {
        this.amount = amount
        this.initRechargeResponse = null
        this.gestpayTokenizationResponse = null
        this.rechargePaymentResult = null
    }

    /**
     * Builds the token request from the tokenization, card and payment result stored earlier,
     * always marked preferred. Fields not yet filled, for example when called before a successful
     * recharge, are sent as null rather than failing here.
     */
    suspend fun addCard(): HypeResponse<WalletCard> = withContext(Dispatchers.IO) {
        val tokenizedCard = TokenizedCard(
            cardAlias = newCardAlias,
            cardToken = gestpayTokenizationResponse?.payload?.token,
            expMonth = creditCardToUse?.expMonth,
            expYear = creditCardToUse?.expYear,
            preferred = true,
            rechargeId = rechargePaymentResult?.rechargeId
        )

        addCardService.addCard(tokenizedCard)
    }

    /**
     * Requires a successful initRecharge and a chosen card, otherwise the non-null assertions
     * throw. The total is commission plus amount: amount 50.0 and commission 1.0 give 51.0 before
     * formatting.
     */
    suspend fun getSummaryData(): PrettySummaryData = withContext(Dispatchers.IO) {
        val newCardUsed = creditCardToUse != null
        PrettySummaryData(
            amount = amount.toString(),
            prettyAmount = amount.formatCurrency(),
            maskedPan = if (newCardUsed) getMaskedPan(pan = creditCardToUse?.number!!) else walletCardToUse?.maskedPan!!,
            prettyFee = initRechargeResponse?.commission!!.formatCurrency(),
            prettyTotal = (initRechargeResponse?.commission!! + amount).formatCurrency(),
            cardName = if (newCardUsed) newCardAlias else walletCardToUse?.alias
        )
    }

    /**
     * Returns the card name and the masked number reduced by last(4). For a new card the masked
     * form comes from getMaskedPan, so the entered number must meet that method's length rule.
     */
    suspend fun getCardData(): Pair<String?, String> = withContext(Dispatchers.IO) {
        val newCardUsed = creditCardToUse != null
        Pair(
            first = if (newCardUsed) newCardAlias else walletCardToUse?.alias,
            second = (if (newCardUsed) getMaskedPan(pan = creditCardToUse?.number!!) else walletCardToUse?.maskedPan!!).last(4)
        )
    }

    /**
     * Unlike the other network calls here, this one runs on the caller's context without switching
     * to the IO dispatcher.
     */
    suspend fun getInfoData(): HypeResponse<InfoLimitBean> {
        return addCardService.getHelp()
    }

    /**
     * Null until a recharge succeeds, and again after any init method clears the result.
     */
    suspend fun getVerifyUrl(): String? = withContext(Dispatchers.IO) {
        rechargePaymentResult?.url
    }

    /**
     * Resets the earlier results before calling, then caches the response only on success. A
     * failed init leaves initRechargeResponse null, which blocks tokenizeCard and makes
     * getSummaryData throw.
     */
    suspend fun initRecharge(amount: Double, type: String = "RECHARGE_HYPE"): HypeResponse<InitRechargeResponse> = withContext(Dispatchers.IO) {
        initSession(amount = amount)

        // On the new-card path there is no wallet id, so an empty string is sent as the id.
        rechargeWithCardService.initRecharge(InitRecharge(amount = amount, description = type), (walletCardToUse?.id ?: "").toString()).let {
            if (it.isSuccess()) {
                initRechargeResponse = it.data
            }

            it
        }
    }

    /**
     * Starts a new-card flow and clears earlier results and the amount, so initRecharge must be
     * called afterwards to set the real amount.
     */
    fun initWithNewCard(creditCard: CreditCard, saveCard: Boolean, newCardAlias: String? = "") {
        initSession(amount = 0.0)

        creditCardToUse = creditCard
        this.newCardAlias = newCardAlias
        this.saveCard = saveCard

        walletCardToUse = null
    }

    /**
     * Starts a wallet-card flow and clears every new-card field, including saveCard, so parseMap
     * and parseUrl never add a card on this path.
     */
    fun initWithWalletCard(card: WalletCard) {
        initSession(amount = 0.0)

        walletCardToUse = card

        creditCardToUse = null
        newCardAlias = null
        saveCard = false
    }

    /**
     * The map counts as a failure only when none of status, statusDescription or statusCode
     * carries its success marker: status KO with statusCode OK is treated as success. The failure
     * code comes from status first, then statusCode, and a missing description falls back to
     * getErrorMessage. On success, addToken equal to the string true together with saveCard makes
     * the result addCard's response instead of a plain true.
     */
    suspend fun parseMap(map: Map<*, *>): HypeResponse<*> {
        val error: HypeResponse<*>
        when {
            map["status"] != "SUCCESS" && map["statusDescription"] != "SUCCESS" && map["statusCode"] != "OK" -> {
                val statusCode = (map["status"] as? String) ?: (map["statusCode"] as? String)
                val statusDescription = (map["statusDescription"] as? String) ?: getErrorMessage(statusCode)

                error = HypeResponse(data = false, exception = GeneralException(generalError = GeneralError(statusCode, statusDescription)))
            }

            map["addToken"] == "true" && saveCard -> {
                error = addCard()
            }

            else -> {
                error = HypeResponse(data = true)
            }
        }

        return error
    }

    /**
     * Sends the URL to the analyze service. The first element of the pair is true only when the
     * analysis succeeded, asked for addToken and saveCard is set; in that case addCard has already
     * been called. The second element is the analysis response, not the add-card response.
     */
    suspend fun parseUrl(uri: Uri?): Pair<Boolean, HypeResponse<AnalyzeBundle>> = withContext(Dispatchers.IO) {
        val response = rechargeWithCardService.analyzeUrl(UrlBundle(body = uri.toString()))
        val isAddCard = if (response.isSuccess()) {
            response.data!!.addToken == true && saveCard
        } else false

        if (isAddCard) {
            this@RechargeWithCardRepository.addCard()
        }

        Pair(isAddCard, response)
    }

    /**
     * Picks the path by creditCardToUse alone. With no card chosen at all, it falls through to the
     * wallet path, which returns its card-not-selected error.
     */
    suspend fun recharge(): HypeResponse<RechargePaymentResult> {
        return if (creditCardToUse != null) rechargeWithNewCard() else rechargeWithWalletCard()
    }

    /**
     * Needs tokenizeCard to have succeeded after the last initRecharge; otherwise it returns a
     * RechargeWithCardException response without calling the service. Token expiry and card BIN
     * come from the tokenization payload, not from the card the user entered.
     */
    private suspend fun rechargeWithNewCard(): HypeResponse<RechargePaymentResult> = withContext(Dispatchers.IO) {
        (gestpayTokenizationResponse?.let {
            rechargeWithCardService.rechargeWithNewCard(
                paymentBean = RechargePaymentBean(
                    amount = amount,
                    cardToken = gestpayTokenizationResponse?.payload?.token,
                    commission = initRechargeResponse?.commission.toString(),
                    description = "RICARICA NOVAPAY",
                    expMonth = gestpayTokenizationResponse?.payload?.tokenExpiryMonth,
                    expYear = gestpayTokenizationResponse?.payload?.tokenExpiryYear,
                    shopLogin = initRechargeResponse?.shopLogin,
                    shopPaymentId = initRechargeResponse?.shopPaymentId.toString(),
                    shopPaymentToken = initRechargeResponse?.shopPaymentToken,
                    shopTransactionId = initRechargeResponse?.shopTransactionId.toString(),
                    cardBin = gestpayTokenizationResponse?.payload?.cardBIN
                )
            )
        } ?: HypeResponse<RechargePaymentResult>(
            exception = RechargeWithCardException(RuntimeException("gestpay not tokenize")))).also { result ->
            if (result.isSuccess()) {
                // Marks the result as coming from a new card before storing it for getVerifyUrl
                // and addCard.
                result.data?.newCard = true

                rechargePaymentResult = result.data
            } else {
                result.copy(exception = RechargeWithCardException(result.exception!!))
            }
        }
    }

    /**
     * Returns an error early when no saved card is selected. Otherwise it builds the bean from the
     * saved card's own token and expiry plus the init response fields.
     */
    suspend fun rechargeWithWalletCard(): HypeResponse<RechargePaymentResult> = withContext(Dispatchers.IO) {
        if (walletCardToUse == null) return@withContext HypeResponse<RechargePaymentResult>(
            exception = RechargeWithCardException(RuntimeException("card not selected")))

        rechargeWithCardService.rechargeWithWalletCard(
            paymentBean = RechargePaymentBean(
                amount = amount,
                cardAlias = walletCardToUse?.alias,
                cardId = walletCardToUse?.id.toString(),
                cardToken = walletCardToUse?.token,
                commission = initRechargeResponse?.commission.toString(),
                description = "RICARICA NOVAPAY",
                expMonth = walletCardToUse?.expMonth,
                expYear = walletCardToUse?.expYear,
                preferred = walletCardToUse?.preferred,
                shopLogin = initRechargeResponse?.shopLogin,
                shopPaymentId = initRechargeResponse?.shopPaymentId.toString(),
                shopPaymentToken = initRechargeResponse?.shopPaymentToken,
                shopTransactionId = initRechargeResponse?.shopTransactionId.toString()
            )
        ).also { result ->
            if (result.isSuccess()) {
                // Set to false so callers can tell this result apart from the new-card path.
                result.data?.newCard = false

                rechargePaymentResult = result.data
            } else {
                result.copy(exception = RechargeWithCardException(result.exception!!))
            }
        }
    }

    /**
     * Needs a stored initRechargeResponse, otherwise it returns a you-must-do-the-init error. The
     * shop payment token goes in the request header and must be non-null, or the assertion throws.
     * Spaces are stripped from the card number: " 4111 1111 1111 1111" becomes "4111111111111111".
     */
    suspend fun tokenizeCard(): HypeResponse<GestpayTokenizationResponse> = withContext(Dispatchers.IO) {
        val gestpayTokenizationResponse = initRechargeResponse?.let {
            val shopPaymentToken = it.shopPaymentToken!!
            val gestpayTokenizationBundle = GestpayTokenizationBundle(
                creditCard = creditCardToUse?.copy(
                    number = creditCardToUse?.number?.trim()?.replace(" ", "")
                ),
                requestToken = "MASKEDPAN",
                shopLogin = it.shopLogin,
                withAuth = ""
            )

            gestpayService.tokenize(
                tokenizeHeader = shopPaymentToken,
                bundle = gestpayTokenizationBundle
            )
        }

        // There are three outcomes: no init, HTTP success with the body cached for
        // rechargeWithNewCard and addCard, or HTTP failure carrying the response message.
        if (gestpayTokenizationResponse == null) {
            return@withContext HypeResponse<GestpayTokenizationResponse>(
                exception = RuntimeException("you must do the init")
            )
        } else if (gestpayTokenizationResponse.isSuccessful) {
            this@RechargeWithCardRepository.gestpayTokenizationResponse = gestpayTokenizationResponse.body()

            return@withContext HypeResponse<GestpayTokenizationResponse>(data = gestpayTokenizationResponse.body())
        } else {
            return@withContext HypeResponse<GestpayTokenizationResponse>(
                exception = RuntimeException(gestpayTokenizationResponse.message())
            )
        }
    }

    /**
     * Maps a status code to its Italian user message, and unknown or null codes get DEFAULT.
     * Several codes share one text, and many service-unavailable texts embed their own code.
     */
    private fun getErrorMessage(code: String?): String {
        val DEFAULT = "La Ricarica non è andata a buon fine"
        val LIMIT_DEFAULT = "Ci dispiace, hai raggiunto il limite giornaliero di ricarica previsto dal tuo piano. "

        return when (code) {
            "HWS-0001" -> "I dati della carta inseriti risultano già salvati: torna alla lista carte e seleziona la carta salvata per concludere la ricarica"
            "HWS-0002" -> "I dati della carta inseriti risultano già salvati. Ti invitiamo a riprovare con un'altra carta"
            "HWS-0003" -> "Ci dispiace, la carta da te utilizzata appartiene ad un circuito non previsto per le ricariche. Ti invitiamo a riprovare con un'altra carta"
            "HWS-0004" -> "Ci dispiace, la carta da te utilizzata non possiede i requisiti 3D necessari alla verifica dei tuoi dati. Ti invitiamo a riprovare con un'altra carta"
            "HWS-0005" -> "Ci dispiace, non puoi utilizzare una carta business per ricaricare NOVAPAY. Ti invitiamo a riprovare con un'altra carta"
            "HWS-0006" -> "Ci dispiace, non puoi utilizzare una carta emessa da un istituto finanziario estero per ricaricare NOVAPAY. Ti invitiamo a riprovare con un'altra carta"
            "HWS-0007" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0007*"
            "HWS-0008" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0008*"
            "HWS-0009" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0009*"
            "HWS-0010" -> "Non hai inserito correttamente i dati per effettuare la ricarica. Ti invitiamo a riprovare"
            "HWS-0011" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0011*"
            "HWS-0012" -> "Ci dispiace, l'importo da te scelto non è stato autorizzato. Ti invitiamo a contattare l'Istituto che ha emesso la carta usata per la ricarica per maggiori dettagli"
            "HWS-0013", "HWS-0014", "HWS-0015", "HWS-0016", "HWS-0017" -> "Ci dispiace, l'autorizzazione del pagamento non è andata a buon fine. Contatta l'Istituto che ha emesso la carta per maggiori informazioni."
            "HWS-0018" -> "Ci dispiace, hai raggiunto il limite di ricarica annuale previsto per il piano Start. Se lo desideri, effettua l'upgrade!"
            "HWS-0019" -> "Ci dispiace, hai raggiunto il limite di ricarica annuale previsto per il piano Plus. Se lo desideri, effettua l'upgrade!"
            "HWS-0020" -> "Ci dispiace, hai raggiunto il limite di ricarica annuale previsto per il piano Start."
            "HWS-0021" -> "Ci dispiace, hai raggiunto il limite di ricarica annuale previsto per il piano Plus."
            "HWS-0022" -> "Ci dispiace, hai superato il limite di importo per la singola ricarica con carta previsto dal tuo piano. Ti invitiamo a riprovare con un importo inferiore"
            "HWS-0023" -> "Non puoi eseguire questa ricarica in quanto il tuo saldo ha raggiunto la capienza massima disponibile."
            "HWS-0024" -> "Ci dispiace, hai raggiunto il limite mensile di ricarica previsto dal tuo piano. "
            "HWS-0025", "HWS-0026" -> "Ci dispiace, hai raggiunto il limite giornaliero di ricarica previsto dal tuo piano. Se lo desideri, effettua l'upgrade!"
            "HWS-0027", "HWS-0028" -> LIMIT_DEFAULT
            "HWS-0029" -> "Ci dispiace, hai superato il limite di importo per la singola ricarica con carta previsto dal tuo piano. Ti invitiamo a riprovare con un importo inferiore"
            "HWS-0030" -> "Hai raggiunto il limite giornaliero di ricarica con carta. Riprova domani, o utilizza gli altri metodi disponibili."
            "HWS-0031" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0031*"
            "HWS-0032" -> "Le 16 cifre della carta inserite non risultano valide. Ti chiediamo di verificare e riprovare "
            "HWS-0033" -> "L'importo inserito non è valido. Ti chiediamo di verificare e riprovare"
            "HWS-0034" -> "Il mese deve essere inserito in formato MM."
            "HWS-0035" -> "L'anno deve essere inserito in formato AA."
            "HWS-0036" -> "Il CVV inserito non è valido. Ti chiediamo di verificare e riprovare"
            "HWS-0037" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0037*"
            "HWS-0038" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0038*"
            "HWS-0039" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0039*"
            "HWS-0040" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0040*"
            "HWS-0041" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0041*"
            "HWS-0042" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0042*"
            "HWS-0043" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0043*"
            "HWS-0044" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0044*"
            "HWS-0045" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0045*"
            "HWS-0046" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0046*"
            "HWS-0047" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0047*"
            "HWS-0048" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0048*"
            "HWS-0049" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0049*"
            "HWS-0050" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0050*"
            "HWS-0051" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0051*"
            "HWS-0052" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0052*"
            "HWS-0053" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0053*"
            "HWS-0054" -> "L'autenticazione 3D non è andata a buon fine. Riprova più tardi!"
            "HWS-0055" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0055*"
            "HWS-0056" -> "Ci dispiace, attualmente il servizio di ricarica con carta non è disponibile. Riprova più tardi! *codice errore HWS-0056*"
            "HWS-0057" -> "Hai raggiunto il numero massimo di carte salvabili su NOVAPAY:\u00a0torna alla lista carte per gestire le tue carte salvate"
            "HWS-0099" -> "Ci dispiace, si è verificato un errore generico durante la ricarica. Ti chiediamo di riprovare a breve, nel caso si verificasse nuovamente, contatta la nostra Assistenza"
            else -> DEFAULT
        }
    }

    /**
     * Accepts the number with or without spaces; if splitting on spaces gives fewer than four
     * groups, it regroups the digits in fours. For example, 4111111111111111 becomes 4111 1111
     * 1111 1111 plus a trailing empty group, giving 4111 **** 1111. Fewer than twelve digits
     * leaves no fourth group, and indexing throws.
     */
    private fun getMaskedPan(pan: String): String {
        var split = pan.split(" ")
        if (split.size < 4) {
            split = pan.replace(" ", "").replace("(\\d{4})".toRegex(), "$0 ").split(" ")
        }

        val cardTopSection = split[0].substring(0, 4)
        return cardTopSection + " **** " + split[3]
    }
}
