/*
 * A singleton that declares a large set of string constants and passes each analytics call on to
 * every entry of AnalyticsModule.list. Almost every method just loops over that collection in its
 * order and calls the same-named method with the arguments unchanged. The three A/B test setters
 * add one step: they drop false values before passing anything on. Two pieces of state live here.
 * One is a profile bean that the two init calls overwrite. The other is a map from fragment name
 * to a recorded event and its properties, which putBackTrack fills and trackBack replays through
 * track.
 */
package it.hype.app.mvp.mixpanel

import it.hype.core.model.vo.UserProfileBean
import org.koin.core.component.KoinComponent

/**
 * Being an object, there is one shared instance. The const vals are compile-time constants inlined
 * into callers, so reading one does not initialize the object. Calling any function does
 * initialize it, and that is when the analytics field is read.
 */
object HypeMixPanel : KoinComponent {
    /**
     * Lower-case value. These are plain case-sensitive strings, so "stato" and "STATO" would count
     * as different values.
     */
    const val stato = "stato"

    /**
     * Most constants from here on have their own name as their value. Renaming one in code leaves
     * the string unchanged; editing the quoted text changes the value every caller compiles in.
     */
    const val BUYON_SHOW_DETAILS = "BUYON_SHOW_DETAILS"
    const val BUYON_REDIRECT_TO = "BUYON_REDIRECT_TO"
    const val BUYON_PAGE = "BUYON_PAGE"
    const val GO_TO_LISTA_MOVIMENTI = "GO_TO_LISTA_MOVIMENTI"

    const val BOTTOM_BUTTON = "BOTTOM_BUTTON"
    const val HOME_PAGE_BUTTON = "HOME_PAGE_BUTTON"

    const val LOAD_DOCUMENTS = "LOAD_DOCUMENTS"
    const val SUPENSION = "SUPENSION"
    const val MENU = "MENU"
    const val GO_TO_CASHBACK = "GO_TO_CASHBACK"

    // macrocategorie hamburger menu
    const val GO_TO_BITCOIN = "GO_TO_BITCOIN"
    const val GO_TO_DASHBOARD = "GO_TO_DASHBOARD"
    const val GO_TO_CARTA = "GO_TO_CARTA"
    const val GO_TO_IBAN = "GO_TO_IBAN"
    const val GO_TO_SWITCHO = "GO_TO_SWITCHO"
    const val GO_TO_TRADING = "GO_TO_TRADING"
    const val GO_TO_RADAR = "GO_TO_RADAR"
    const val GO_TO_MMH = "GO_TO_MMH"
    const val GO_TO_CREDITBOOST = "GO_TO_CREDITBOOST"
    const val GO_TO_INVESTIMENTI = "GO_TO_INVESTIMENTI"
    const val GO_TO_RISPARMIO = "GO_TO_RISPARMIO"
    const val GO_TO_LOYALTY = "GO_TO_LOYALTY"
    const val GO_TO_PAYMENT = "GO_TO_PAYMENT"
    const val GO_TO_HYPEMEUP = "GO_TO_HYPEMEUP"
    const val GO_TO_CONTI_DEPOSITO = "GO_TO_CONTI_DEPOSITO"
    const val GO_TO_MENU = "GO_TO_MENU"
    const val GO_TO_CENTRO_NOTIFICHE = "GO_TO_CENTRO_NOTIFICHE"
    const val GO_TO_CHIUSURA_CONTO = "GO_TO_CHIUSURA_CONTO"
    const val GO_TO_CHIUSURA_CONTO_VANTAGGI = "GO_TO_CHIUSURA_CONTO_VANTAGGI"
    const val GO_TO_CREDITO = "GO_TO_CREDITO"
    const val GO_TO_PRESTITO_PERSONALE = "GO_TO_PRESTITO_PERSONALE"
    const val GO_TO_RICARICA_CON_CARTA = "GO_TO_RICARICA_CON_CARTA"


    const val GO_TO_RICARICA = "GO_TO_RICARICA"

    const val GO_TO_PORTAFOGLIO = "GO_TO_PORTAFOGLIO"

    // macrocategoria RICARICA PORTAFOGLIO
    const val GO_TO_RECHARGE = "GO_TO_RECHARGE"
    const val GO_TO_RECHARGE_BONIFICO = "GO_TO_RECHARGE_BONIFICO"
    const val RECHARGE_PAGE = "RECHARGE_PAGE"
    const val RECHARGE_CASH = "RECHARGE_CASH"
    const val RECHARGE_CASH_LIST = "RECHARGE_CASH_LIST"
    const val RECHARGE_CASH_BARCODE = "RECHARGE_CASH_BARCODE"
    const val SHARE_FRIENDS_MENU = "SHARE_FRIENDS_MENU"
    const val RECHARGE_CASH_ROLLBACK = "RECHARGE_CASH_ROLLBACK"
    const val RECHARGE_ACCREDITO_STIPENDIO = "RECHARGE_ACCREDITO_STIPENDIO"
    const val RECHARGE_ACCREDITO_STIPENDIO_CONDIVIDI = "RECHARGE_ACCREDITO_STIPENDIO_CONDIVIDI"
    const val RECHARGE_BONIFICO = "RECHARGE_BONIFICO"
    const val RECHARGE_BONIFICO_TYP = "RECHARGE_BONIFICO_TYP"
    const val RECHARGE_BONIFICO_TeC = "RECHARGE_BONIFICO_TeC"
    const val LOGIN_FAST = "LOGIN_FAST"
    const val RECHARGE_BONIFICO_INFO = "RECHARGE_BONIFICO_INFO"
    const val RECHARGE_BONIFICO_CONDIVIDI_COORDINATE_BANCARIE = "RECHARGE_BONIFICO_CONDIVIDI_COORDINATE_BANCARIE"
    const val RECHARGE_HELP_PAGE = "RECHARGE_HELP_PAGE"

    const val LOGIN_DONE = "LOGIN_DONE"
    const val AUTENTICAZIONE = "AUTENTICAZIONE"
    const val PASSWORD = "PASSWORD"
    const val TIMER = "TIMER"
    const val TEMPO_SCADUTO = "TEMPO_SCADUTO"
    const val MENU_ICON = "MENU_ICON"
    const val ADDITIONALS = "ADDITIONALS"

    const val OPEN_ACCIDENT = "OPEN_ACCIDENT"
    const val WOLF_WIDGET = "WOLF_WIDGET"
    /**
     * Unlike their neighbours, these three values don't repeat their names: "Full" and "Short" are
     * mixed case and "inattivo" is lower case. WOLF_WIDGET_TYPE below holds "dimensione". Keep the
     * exact case if these strings are compared anywhere.
     */
    const val WOLF_WIDGET_TYPE_FULL = "Full"
    const val WOLF_WIDGET_TYPE_SHORT = "Short"
    const val WOLF_WIDGET_TYPE_INACTIVE = "inattivo"
    const val WOLF_WIDGET_TYPE = "dimensione"
    const val BIOMETRICO = "BIOMETRICO"

    /**
     * Lower-case value "save_card", although the constant name is upper case.
     */
    const val SAVE_CARD = "save_card"

    const val GO_TO_MUTUI = "GO_TO_MUTUI"
    const val MUTUI_REDIRECT = "MUTUI_REDIRECT"

    /**
     * Holds the profile passed to the most recent initPreLogin or initPostLogin call. Both calls
     * overwrite it, and calling either without arguments resets it to null. None of the methods
     * shown here read it back.
     */
    private var bean : UserProfileBean? = null

    const val USCITA_RICARICA_CON_CARTA = "USCITA_RICARICA_CON_CARTA"
    const val POSITIVO = "POSITIVO"
    const val NULLO = "NULLO"
    const val USACB_CLOSED = "USACB_CLOSED"
    const val SCOPRICB_CLOSED = "SCOPRICB_CLOSED"

    const val NON_AUTENTICATO = "NON_AUTENTICATO"
    /**
     * Same string as the esito constant further down, so the two can't be told apart once passed
     * as a value.
     */
    const val ESITO_CARD = "esito"

    const val CADENZA = "cadenza"
    const val IMPORTO = "importo"
    const val FEE = "FEE"
    /**
     * This run of lower-case constants uses the constant name as the value, with the few
     * exceptions noted below.
     */
    const val azione = "azione"
    const val step = "step"
    const val pagina = "pagina"
    const val tipologia = "tipologia"
    const val banca = "banca"
    const val selezione_conto = "selezione_conto"
    const val salda_piu_tardi = "salda_piu_tardi"
    /**
     * Same value as banca above; either constant yields the identical string "banca".
     */
    const val bancaPIS = "banca"
    const val inserimento_iban = "inserimento_iban"
    const val indietro = "indietro"
    const val riepilogo = "riepilogo"
    const val autenticazione = "autenticazione"
    const val esito = "esito"
    const val dashboard_consensi = "dashboard_consensi"
    const val chiusura_conto = "chiusura_conto"
    const val dettaglio_banca = "dettaglio_banca"
    /**
     * The only value in this group with spaces instead of underscores, so code that splits or
     * matches on underscores would treat it differently.
     */
    const val data_scadenza_consenso = "data scadenza consenso"

    /**
     * The value is a lower-case snake_case string that differs from the constant's name.
     */
    const val CREDIT_BOOST_AVAILABLE_PROPERTY = "credit_boost_available"

    const val CONTI_DEPOSITO_STATO = "CONTI_DEPOSITO_STATO"
    /**
     * The value carries an accented final letter. It is therefore a different string from MODALITA
     * on the next line and from MODALITA_CONTI further down, which are both "modalita".
     */
    const val modalita = "modalità"
    const val MODALITA = "modalita"

    /**
     * Maps a fragment name to the event name and properties to send when that fragment is left.
     * Because it is a LinkedHashMap, iteration follows first-insertion order. putBackTrack
     * replaces the entry for an existing fragment name, and the shown code never removes entries,
     * so a recorded event stays available to trackBack until it is overwritten.
     */
    private val backTrackEventMap: MutableMap<String, Pair<String, Map<String, String>>> = LinkedHashMap()

    const val DEEP_LINK = "DEEP_LINK"

    /**
     * The reference is taken once, during object initialization. Every forwarding method below
     * loops over this same collection in its own order. If one entry throws, forEach stops and the
     * remaining entries are not called for that invocation.
     */
    private val analytics = AnalyticsModule.list

    /**
     * Calls clearUTMSuperProperties on each analytics entry in turn. Nothing is returned or
     * collected.
     */
    fun clearUTMSuperProperties() {
        analytics.forEach {
            it.clearUTMSuperProperties()
        }
    }

    /**
     * Asks each entry to flush in turn. The call order matches the collection order, and nothing
     * here waits on or checks the result.
     */
    fun flush() {
        analytics.forEach {
            it.flush()
        }
    }

    /**
     * Stores the bean first, then passes the same bean and origin to each entry's initPostLogin.
     * Both parameters default to null, so initPostLogin() with no arguments clears the stored bean
     * and sends nulls onward.
     */
    fun initPostLogin(bean: UserProfileBean? = null, origin: String? = null) {
        this.bean = bean
        analytics.forEach {
            it.initPostLogin(bean, origin)
        }
    }

    /**
     * Same sequence as initPostLogin, but forwards to initPreLogin. The two calls share the one
     * bean field, so whichever runs last decides what it holds.
     */
    fun initPreLogin(bean: UserProfileBean? = null, origin: String? = null) {
        this.bean = bean
        analytics.forEach {
            it.initPreLogin(bean, origin)
        }
    }

    /**
     * Records, without sending, the event that trackBack should fire for this fragment. Calling it
     * again with the same fragmentName replaces both the event name and the parameters. For
     * example, putBackTrack("A", "X", p1) followed by putBackTrack("A", "Y", p2) makes
     * trackBack("A") send "Y" with p2.
     */
    fun putBackTrack(fragmentName: String, keyEvent: String, parameters: Map<String, String>) {
        backTrackEventMap[fragmentName] = Pair(keyEvent, parameters)
    }

    /**
     * Passes the map object unchanged to every entry. The same instance reaches all of them, so an
     * entry that changes it would affect the entries after it.
     */
    fun registerSuperProperties(properties: Map<String, String>) {
        analytics.forEach {
            it.registerSuperProperties(properties)
        }
    }

    /**
     * Only a true value is passed on. A false value returns at once, so a true sent earlier is
     * never replaced with false through this method. For example, true then false leaves each
     * entry having seen only true.
     */
    fun setAssociationEmailAbTest(isAbTestG1: Boolean) {
        if (isAbTestG1.not()) return
        analytics.forEach {
            it.setAssociationEmailAbTest(isAbTestG1)
        }
    }

    /**
     * Same true-only gate as setAssociationEmailAbTest: false returns before any entry is called.
     */
    fun setInvestmentAbTest(isAbTestG1: Boolean) {
        if (isAbTestG1.not()) return
        analytics.forEach {
            it.setInvestmentAbTest(isAbTestG1)
        }
    }

    /**
     * Keeps the same true-only gate, but calls setRadarTipsAbTest on each entry, a different
     * method name from this function's own.
     */
    fun setRadarTipsTinyCardsAbTest(isAbTestG1: Boolean) {
        if (isAbTestG1.not()) return
        analytics.forEach {
            it.setRadarTipsAbTest(isAbTestG1)
        }
    }

    /**
     * Passes the string unchanged to each entry. Unlike the A/B test setters, this method applies
     * no filtering.
     */
    fun setStatoContoDepositoProperty(statoConto: String) {
        analytics.forEach {
            it.setStatoContoDepositoProperty(statoConto)
        }
    }

    /**
     * Passes the whole map to each entry in one call per entry, without splitting it into separate
     * properties.
     */
    fun setUserProperty(userProperty: Map<String, String>) {
        analytics.forEach {
            it.setUserProperty(userProperty)
        }
    }

    /**
     * The main tracking entry point. eventName may be null, and properties and selectedContent
     * default to null. All three go unchanged to each entry's track, so any null handling happens
     * in those entries.
     */
    fun track(
        eventName: String?,
        properties: Map<String, String>? = null,
        selectedContent: String? = null
    ) {
        analytics.forEach {
            it.track(eventName, properties, selectedContent)
        }
    }

    /**
     * Looks up the event recorded by putBackTrack for this fragment and resends it through track
     * with selectedContent left null. If nothing was recorded, or fragmentName is null, the lookup
     * yields null and no event is sent. The entry stays in the map, so calling this twice sends
     * the same event twice.
     */
    fun trackBack(fragmentName: String?) {
        val event = backTrackEventMap[fragmentName]
        event?.let {
            track(it.first, it.second)
        }
    }

    /**
     * The parameter type is HashMap, not Map, so callers holding another Map implementation must
     * convert before calling. The map and the nullable parameter are forwarded unchanged.
     */
    fun trackList(parameter: String?, items: HashMap<String, List<String>>) {
        analytics.forEach {
            it.trackList(parameter, items)
        }
    }

    /**
     * The balance arrives as a String and is passed on as is; this object does no number parsing
     * or formatting.
     */
    fun updateBitcoinWallet(balance: String) {
        analytics.forEach {
            it.updateBitcoinWallet(balance)
        }
    }

    // MISC
    const val BLANK = "blank"
    /**
     * Same value as tipologia in the lower-case group above; the two constants are
     * interchangeable.
     */
    const val TIPOLOGIA = "tipologia"
    /**
     * Same value as WT_STORIES_TITLE further down, so both constants produce "titolo".
     */
    const val TITOLO = "titolo"
    const val TITOLO_INSERITO = "titolo_inserito"

    const val HOME = "HOME"
    const val FASTQUOTE = "FASTQUOTE"
    const val QUOTE = "QUOTE"
    const val PREVENTIVE = "PREVENTIVE"
    const val DASHBOARD = "DASHBOARD"
    const val ANNULLATO = "ANNULLATO"
    const val CARD_HOME_TOP = "CARD_HOME_TOP"
    const val INSURANCE_HOME = "INSURANCE_HOME"
    const val CREDITO = "CREDITO"
    const val LISTA_MOVIMENTI_CALENDARIO = "LISTA_MOVIMENTI_CALENDARIO"
    const val LISTA_MOVIMENTI_ENTRATE = "LISTA_MOVIMENTI_ENTRATE"
    const val LISTA_MOVIMENTI_RADAR_ENTRATE = "LISTA_MOVIMENTI_RADAR_ENTRATE"
    const val LISTA_MOVIMENTI_RADAR_USCITE = "LISTA_MOVIMENTI_RADAR_USCITE"
    const val LISTA_MOVIMENTI_SCARICA_ESTRATTO_CONTO = "LISTA_MOVIMENTI_SCARICA_ESTRATTO_CONTO"
    const val LISTA_MOVIMENTI_USCITE = "LISTA_MOVIMENTI_USCITE"
    const val DISCOVER_CREDIT_BOOST = "DISCOVER_CREDIT_BOOST"
    const val ATTIVA_CREDIT_BOOST = "ATTIVA_CREDIT_BOOST"
    const val USE_CREDIT_BOOST = "USE_CREDIT_BOOST"
    const val COMPILA_QAR = "COMPILA_QAR"
    const val PAYMENT_BILL = "PAYMENT_BILL"
    const val PAYMENT_CBILL_PAY = "PAYMENT_CBILL_PAY"
    const val PAYMENT_MAV = "PAYMENT_MAV"
    const val CARTA_FISICA = "CARTA_FISICA"
    const val CARTA_FISICA_CHECK = "CARTA_FISICA_CHECK"
    const val CARTA_FISICA_RICARICA = "CARTA_FISICA_RICARICA"
    const val CARTA_FISICA_INFO = "CARTA_FISICA_INFO"
    const val CHANGE_VEHICLE = "CHANGE_VEHICLE"

    // CASHBACK BTC
    const val BITCOIN_CHART = "BITCOIN_CHART"
    const val GOTO_BUYON = "GOTO_BUYON"
    const val GOTO_BITCOIN = "GOTO_BITCOIN"

    const val CASHBACK_DI_STATO_HOME = "CASHBACK_DI_STATO_HOME"
    const val GO_TO_CASHBACK_DI_STATO = "GO_TO_CASHBACK_DI_STATO"

    /**
     * These two values are lower-case words rather than upper-case constant names.
     */
    const val TIPOLOGIA_BONIFICO_ORIDNARIO = "ordinario"
    const val TIPOLOGIA_BONIFICO_AGEVOLATO = "agevolato"

    const val LOYALTY_CATALOGO_REDIRECT = "LOYALTY_CATALOGO_REDIRECT"
    const val LOYALTY_MENU = "LOYALTY_MENU"
    const val LOYALTY_FAQ = "LOYALTY_FAQ"
    const val LOYALTY_CAROUSEL = "LOYALTY_CAROUSEL"
    const val LOYALTY_INVITA_AMICO = "LOYALTY_INVITA_AMICO"

    // ASSICURAZIONI
    const val INSURANCE_VEHICLE_SELECT_VEHICLE = "INSURANCE_VEHICLE_SELECT_VEHICLE"
    const val INSURANCE_VEHICLE_TYP = "INSURANCE_VEHICLE_TYP"
    const val INSURANCE_VEHICLE_QUOTE = "INSURANCE_VEHICLE_QUOTE"
    const val INSURANCE_VEHICLE_ADDITIONALS = "INSURANCE_VEHICLE_ADDITIONALS"
    const val INSURANCE_VEHICLE_BUNDLE = "INSURANCE_VEHICLE_BUNDLE"
    const val INSURANCE_VEHICLE_PREVENTIVES_SAVED = "INSURANCE_VEHICLE_PREVENTIVES_SAVED"
    const val INSURANCE_VEHICLE_RENEWAL_BUTTON = "INSURANCE_VEHICLE_RENEWAL_BUTTON"
    const val INSURANCE_VEHICLE_REDIRECT_TO_PRIMA = "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA"
    const val INSURANCE_VEHICLE_TYP_PREVENTIVE_SAVED = "INSURANCE_VEHICLE_TYP_PREVENTIVE_SAVED"
    const val INSURANCE_VEHICLE_DRIVETYPE = "INSURANCE_VEHICLE_DRIVETYPE"
    const val INSURANCE_VEHICLE_DRIVETYPE_INFO = "INSURANCE_VEHICLE_DRIVETYPE_INFO"
    const val INSURANCE_VEHICLE_LOAD_DOC = "INSURANCE_VEHICLE_LOAD_DOC"
    const val INSURANCE_VEHICLE_USER_DATA = "INSURANCE_VEHICLE_USER_DATA"
    const val INSURANCE_VEHICLE_REDIRECT_ERROR = "INSURANCE_VEHICLE_REDIRECT_ERROR"
    const val INSURANCE_VEHICLE_OPSTYP = "INSURANCE_VEHICLE_OPSTYP"
    const val INSURANCE_VEHICLE_BANK_TRANSFER = "INSURANCE_VEHICLE_BANK_TRANSFER"
    const val INSURANCE_VEHICLE_FINALSUMMARY = "INSURANCE_VEHICLE_FINALSUMMARY"
    const val INSURANCE_VEHICLE_DETAILS = "INSURANCE_VEHICLE_DETAILS"
    const val INSURANCE_VEHICLE_DISCLAIMER_COMPLIANCE = "INSURANCE_VEHICLE_DISCLAIMER_COMPLIANCE"
    const val INSURANCE_VEHICLE_RENEWAL_CONFIRM_USER_DATA = "INSURANCE_VEHICLE_RENEWAL_CONFIRM_USER_DATA"
    const val INSURANCE_VEHICLE_ACCETTAZIONE_PRIVACY = "INSURANCE_VEHICLE_ACCETTAZIONE_PRIVACY"
    const val INSURANCE_VEHICLE_CREATE_PREVENTIVE_DISCLAIMER = "INSURANCE_VEHICLE_CREATE_PREVENTIVE_DISCLAIMER"
    const val INSURANCE_SUBSCRIPTIONS = "INSURANCE_SUBSCRIPTIONS"
    const val DASHBOARD_CARD = "DASHBOARD_CARD"
    const val TYP_PREVENTIVE_SAVED = "TYP_PREVENTIVE_SAVED"
    /**
     * One of the few constants whose value differs from its name: the value is
     * "point_of_engagement".
     */
    const val POE = "point_of_engagement"

    // WT Stories
    const val WT_STORIES_VISUALIZZA = "WT_STORIES_VISUALIZZA"
    /**
     * WT_STORIES_TITLE and WT_STORIES_KEY hold lower-case words, while the WT_STORIES_* names
     * around them hold their own names.
     */
    const val WT_STORIES_TITLE = "titolo"
    const val WT_STORIES_KEY = "chiave"
    const val WT_STORIES_CLICK = "WT_STORIES_CLICK"
    const val WT_STORIES_CLOSE = "WT_STORIES_CLOSE"

    // Payments
    const val PAYMENT_BONIFICO = "PAYMENT_BONIFICO"
    const val PAYMENT_BONIFICO_PAY = "PAYMENT_BONIFICO_PAY "
    const val PAYMENT_MAV_CHECK = "PAYMENT_MAV_CHECK"
    const val PAYMENT_CBILL_CHECK = "PAYMENT_CBILL_CHECK"
    const val PAYMENT_PAGOPA_CHECK = "PAYMENT_PAGOPA_CHECK"
    const val PAYMENT_MAV_PAY = "PAYMENT_MAV_PAY"
    const val PAYMENT_RAV = "PAYMENT_RAV"
    const val PAYMENT_RAV_CHECK = "PAYMENT_RAV_CHECK"
    const val PAYMENT_RAV_PAY = "PAYMENT_RAV_PAY"
    const val PAYMENT_BILL_PAY = "PAYMENT_BILL_PAY"

    const val PAYMENT_M_PHONE_RECHARGE = "PAYMENT_M_PHONE_RECHARGE"

    // NUOVI PAYMENT
    const val PAYMENT_PAGOPA_MANUAL = "PAYMENT_PAGOPA_MANUAL"
    const val PAYMENT_PAGOPA_PAY = "PAYMENT_PAGOPA_PAY"
    const val PAYMENT_CBILL_MANUAL = "PAYMENT_CBILL_MANUAL"
    const val PAYMENT_PAGOPACBILL = "PAYMENT_PAGOPACBILL"

    const val CREDIT_BOOST_ERRORE = "CREDIT_BOOST_ERRORE"

    const val PAYMENT_BILL_SECTION = "PAYMENT_BILL_SECTION"
    const val PAYMENT_BILL_PRECOMPILED = "PAYMENT_BILL_PRECOMPILED"
    const val PAYMENT_BILL_PRECOMPILED_CHECK = "PAYMENT_BILL_PRECOMPILED_CHECK"
    const val PAYMENT_BILL_PRECOMPILED_PAY = "PAYMENT_BILL_PRECOMPILED_PAY"
    const val PAYMENT_BILL_CHECK = "PAYMENT_BILL_CHECK"

    /**
     * Upper case "ESITO", which is a different string from the lower-case "esito" held by esito
     * and ESITO_CARD.
     */
    const val ESITO = "ESITO"
    // Bitcoin
    const val BITCOIN = "BITCOIN"
    const val BITCOIN_BUY = "BITCOIN_BUY"
    const val BITCOIN_SELL = "BITCOIN_SELL"
    const val BITCOIN_SEND = "BITCOIN_SEND"
    const val BITCOIN_CONSOLIDA_PORTAFOGLIO_TYP = "BITCOIN_CONSOLIDA_PORTAFOGLIO_TYP"
    const val BITCOIN_BUY_FINALSUMMARY = "BITCOIN_BUY_FINALSUMMARY"
    const val BITCOIN_SELL_FINALSUMMARY = "BITCOIN_SELL_FINALSUMMARY"
    const val BITCOIN_SEND_FINALSUMMARY = "BITCOIN_SEND_FINALSUMMARY"
    const val SELL = "SELL"
    /**
     * Lower-case value, unlike the BITCOIN_* constants around it.
     */
    const val CONSOLIDA = "consolida"
    const val BITCOIN_SHOW_MOVEMENTS = "BITCOIN_SHOW_MOVEMENTS"
    const val BITCOIN_SHOW_ADDRESS = "BITCOIN_SHOW_ADDRESS"
    const val BITCOIN_SHOW_GRAPH = "BITCOIN_SHOW_GRAPH"
    const val BITCOIN_DASHBOARD = "BITCOIN_DASHBOARD"
    const val EURO = "EURO"
    const val MISTO = "MISTO"
    const val BITCOIN_BUY_OPSTYP= "BITCOIN_BUY_OPSTYP"
    const val BITCOIN_BUY_INFO= "BITCOIN_BUY_INFO"
    const val BITCOIN_BUY_TYP = "BITCOIN_BUY_TYP"
    const val BITCOIN_BUY_SECTION = "BITCOIN_BUY_SECTION"
    const val BITCOIN_SEND_OPSTYP= "BITCOIN_SEND_OPSTYP"
    const val BITCOIN_SEND_TYP = "BITCOIN_SEND_TYP"
    const val BITCOIN_SEND_SPEED  = "BITCOIN_SEND_SPEED"
    /**
     * Lower-case "speed", unlike BITCOIN_SEND_SPEED just above it, which holds its own name.
     */
    const val SPEED = "speed"
    const val BITCOIN_SEND_SECTION = "BITCOIN_SEND_SECTION"
    const val BITCOIN_SELL_OPSTYP= "BITCOIN_SELL_OPSTYP"
    const val BITCOIN_SELL_TYP = "BITCOIN_SELL_TYP"
    const val BITCOIN_SELL_INFO = "BITCOIN_SELL_INFO"
    const val BITCOIN_SELL_SECTION = "BITCOIN_SELL_SECTION"
    const val PORTAFOGLIO = "PORTAFOGLIO"

    /**
     * Lower-case value, while PAGAMENTO_3DS_CONFERMA further down holds its own upper-case name.
     */
    const val CONFERMA = "conferma"

    // Credit Boost
    const val CREDIT_BOOST_SECTION = "CREDIT_BOOST_SECTION"
    const val CREDIT_BOOST_PREVENTIVATORE = "CREDIT_BOOST_PREVENTIVATORE"
    const val CREDIT_BOOST_PREVENTIVATORE_PROSEGUI = "CREDIT_BOOST_PREVENTIVATORE_PROSEGUI"
    const val CREDIT_BOOST_RIEPILOGO = "CREDIT_BOOST_RIEPILOGO"
    const val CREDIT_BOOST_DISCLAIMER = "CREDIT_BOOST_DISCLAIMER"
    const val CREDIT_BOOST_LOAN_REQUESTED="CREDIT_BOOST_LOAN_REQUESTED"
    const val UPGRADE_REQUESTED="UPGRADE_REQUESTED"

    // Payment 3DS
    const val PAGAMENTO_3DS_TYP= "PAGAMENTO_3DS_TYP"
    const val PAGAMENTO_3DS_CONFERMA= "PAGAMENTO_3DS_CONFERMA"

    // Radar
    const val GOAL_SECTION = "GOAL_SECTION"
    /**
     * PRECOMPILATO and NUOVO hold lower-case words, while GOAL_SECTION holds its own name.
     */
    const val PRECOMPILATO = "precompilato"
    const val NUOVO = "nuovo"

    // Investimenti
    const val INVESTIMENTI_IMPOSTAZIONI = "INVESTIMENTI_IMPOSTAZIONI"
    const val INVESTIMENTI_VERSA = "INVESTIMENTI_VERSA"
    const val INVESTIMENTI_VERSA_ESITO = "INVESTIMENTI_VERSA_ESITO"
    const val INVESTIMENTI_PRELEVA = "INVESTIMENTI_PRELEVA"
    const val INVESTIMENTI_PRELEVA_ESITO = "INVESTIMENTI_PRELEVA_ESITO"
    const val INVESTIMENTI_EDUCATION = "INVESTIMENTI_EDUCATION"
    const val INVESTIMENTI_ESITO = "INVESTIMENTI_ESITO"
    const val INVESTIMENTI_CREA_FONDO = "INVESTIMENTI_CREA_FONDO"
    /**
     * These three values are lower-case words, and NON_SVINCOLABILE contains a space.
     */
    const val VINCOLA = "vincola"
    const val SVINCOLABILE = "svincolabile"
    const val NON_SVINCOLABILE = "non svincolabile"
    /**
     * The value contains a plus sign that the constant name leaves out, so searching for the
     * name's text will not find the string.
     */
    const val INVESTIMENTI_ELIMINACHIUDI = "INVESTIMENTI_ELIMINA+CHIUDI"
    const val INVESTIMENTI_ELIMINA_FONDO = "INVESTIMENTI_ELIMINA_FONDO"
    const val INVESTIMENTI_DETTAGLIO_INVESTIMENTO = "INVESTIMENTI_DETTAGLIO_INVESTIMENTO"
    const val INVESTIMENTI_MODIFICA = "INVESTIMENTI_MODIFICA"
    const val INVESTIMENTI_QUESTIONARIO_AR = "INVESTIMENTI_QUESTIONARIO_AR"
    const val INVESTIMENTI_QUESTIONARIO_AR_PROSEGUI = "INVESTIMENTI_QUESTIONARIO_AR_PROSEGUI"
    const val INVESTIMENTI_SCEGLI_MODALITA = "INVESTIMENTI_SCEGLI_MODALITA"

    // Arrotondamento
    const val BONIFICI_AGEVOLATI = "BONIFICI_AGEVOLATI"
    /**
     * Lower-case value.
     */
    const val ARROTONDAMENTO = "arrotondamento"

    // MMH
    const val CASHBACK_TeC = "CASHBACK_TeC"
    const val MMH_CONSENSO_DATI="MMH_CONSENSO_DATI"
    const val MMH_RINNOVO_CONSENSI="MMH_RINNOVO_CONSENSI"
    const val MMH_TEC="MMH_TEC"
    const val MMH_SELEZIONA_BANCA="MMH_SELEZIONA_BANCA"
    const val MMH_DETTAGLI="MMH_DETTAGLI"
    const val MMH_ESITO="MMH_ESITO"
    const val MMH_BANCA_NON_DISPONIBILE="MMH_BANCA_NON_DISPONIBILE"

    // WolfCard Physical
    const val RICHIEDI_CARTA_FISICA="RICHIEDI_CARTA_FISICA"
    const val CARTA_FISICA_INDIRIZZO = "CARTA_FISICA_INDIRIZZO"
    /**
     * Lower-case "indirizzo", unlike CARTA_FISICA_INDIRIZZO above it, which holds its own name.
     */
    const val INDIRIZZO = "indirizzo"

    // Conti Deposito
    const val CONTI_DEPOSITO_FIRMA_CONTRATTO = "CONTI_DEPOSITO_FIRMA_CONTRATTO"
    const val CONTI_DEPOSITO_SVINCOLA = "CONTI_DEPOSITO_SVINCOLA"
    const val CONTI_DEPOSITO_DETTAGLI = "CONTI_DEPOSITO_DETTAGLI"
    const val CONTI_DEPOSITO_BONIFICO = "CONTI_DEPOSITO_BONIFICO"
    const val CONTI_DEPOSITO_RECAP = "CONTI_DEPOSITO_RECAP"
    const val CONTI_DEPOSITO_ERRORE= "CONTI_DEPOSITO_ERRORE"
    const val CONTI_DEPOSITO_VAI_A_QUESTIONARIO= "CONTI_DEPOSITO_VAI_A_QUESTIONARIO"
    const val CONTI_DEPOSITO_INSERIMENTO_TITOLO= "CONTI_DEPOSITO_INSERIMENTO_TITOLO"
    const val CONTI_DEPOSITO_SCEGLI_RENDIMENTO= "CONTI_DEPOSITO_SCEGLI_RENDIMENTO"
    const val CONTI_DEPOSITO_SCEGLI_DURATA = "CONTI_DEPOSITO_SCEGLI_DURATA"
    const val CONTI_DEPOSITO_SCEGLI_IMPORTO= "CONTI_DEPOSITO_SCEGLI_IMPORTO"
    const val CONTI_DEPOSITO_PREVENTIVATORE= "CONTI_DEPOSITO_PREVENTIVATORE"
    const val CONTI_DEPOSITO_DETTAGLIO_PRIVACY= "CONTI_DEPOSITO_DETTAGLIO_PRIVACY"

    // Carta
    const val SCADENZA_CARTA = "scadenza_carta"
    const val CARTA_SALVATA = "carta_salvata"
    const val MOBILE_PHONE_RECHARGED_CHECK = "MOBILE_PHONE_RECHARGED_CHECK"

    // Ricarica con carta
    const val RICARICA_CON_CARTA_IMPORTO = "RICARICA_CON_CARTA_IMPORTO"
    const val RICARICA_CON_CARTA_TYP = "RICARICA_CON_CARTA_TYP"
    const val RICARICA_CON_CARTA_CONFERMA = "RICARICA_CON_CARTA_CONFERMA"
    const val RICARICA_CON_CARTA_VERIFICA = "RICARICA_CON_CARTA_VERIFICA"
    // Credito Immediato
    const val RICHIESTA_RICARICA_CON_CARTA_SALVATA = "RICHIESTA_RICARICA_CON_CARTA_SALVATA"
    const val RICHIESTA_RICARICA_NUOVA_CARTA = "RICHIESTA_RICARICA_NUOVA_CARTA"

    // Switch Landing Page
    const val RISPARMIO_VINCOLA = "RISPARMIO_VINCOLA"
    const val RISPARMIO_CREA = "RISPARMIO_CREA"
    const val RISPARMIO_VERSA = "RISPARMIO_VERSA"
    const val RISPARMIO_PRELEVA = "RISPARMIO_PRELEVA"
    const val RISPARMIO_DETTAGLIO = "RISPARMIO_DETTAGLIO"
    const val RISPARMIO_CREATO = "RISPARMIO_CREATO"
    /**
     * All four values in this run are lower-case snake_case.
     */
    const val INVIA_TUTTO = "invia_tutto"
    const val INVIA_IMPORTO = "invia_importo"
    const val VENDI_TUTTO = "vendi_tutto"
    const val VENDI_IMPORTO = "vendi_importo"
    // Conti deposito
    const val MODALITA_CONTI = "modalita"

    // Hypemeup
    const val HYPEMEUP = "HYPEMEUP"
    const val ACQUISTA_CARTA_WOLF = "ACQUISTA_CARTA_WOLF"
    const val EMISSIONE_APP_NEXT_WOLF_CARTA = "EMISSIONE_APP_NEXT_WOLF_CARTA"
    const val EMISSIONE_APP_PREMIUM_WOLF_CARTA = "EMISSIONE_APP_PREMIUM_WOLF_CARTA"

    /**
     * The CHIUSURA_CONTO_* values all repeat their own names exactly.
     */
    const val CHIUSURA_CONTO_PROSEGUI_SENZA_SURVEY = "CHIUSURA_CONTO_PROSEGUI_SENZA_SURVEY"
    const val CHIUSURA_CONTO_SURVEY_INIZIO = "CHIUSURA_CONTO_SURVEY_INIZIO"
    const val CHIUSURA_CONTO_SURVEY_FINE = "CHIUSURA_CONTO_SURVEY_FINE"
    const val CHIUSURA_CONTO_ESITO = "CHIUSURA_CONTO_ESITO"
    const val CHIUSURA_CONTO_REQUISITI_OK = "CHIUSURA_CONTO_REQUISITI_OK"
    const val CHIUSURA_CONTO_INSOLUTI = "CHIUSURA_CONTO_INSOLUTI"
}
