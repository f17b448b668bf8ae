/*
 * Routes Flutter requests to open native screens by mapping each channel method name onto one of
 * the navigation callbacks given to the constructor, so the handler keeps no navigation logic or
 * state of its own. Most names become a redirectTo call with an android-app deep link, an optional
 * EnumAvailableServices value and a Boolean flag. The rest reach dedicated callbacks for P2P, cash
 * recharge, insurance, upgrade, openQar, menu and similar flows. The four call arguments are read
 * up front, though only a few cases use them. Names not listed, including a null method, fall to
 * the home deep link.
 */
package it.hype.app.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.statistics.ChartType

/**
 * Each callback that takes a MethodChannel.Result is responsible for the reply in its case,
 * because onMethodCall itself never calls success, error or notImplemented. sessionExpired,
 * changeTheme and goToWolfUpselling receive no Result, so "session_expired", "profilo_tema" and
 * "go_to_request_wolf_card" hand it to nobody. redirectTo gets the deep link, an
 * EnumAvailableServices value that is set only for the deposit, bitcoin, vehicle insurance and
 * GIMMI5 routes, a Boolean that is true only for "depositi", both credit boost names, "mutui",
 * "assicurazione_veicoli" and "prestiti_personali", and the Result.
 */
class FlutterGoToNativeMethodChannel(
    private val goToRecharge: (MethodChannel.Result) -> Unit,
    private val goToCard: (MethodChannel.Result) -> Unit,
    private val goToHelp: (MethodChannel.Result) -> Unit,
    private val openWebUrl: (String, MethodChannel.Result) -> Unit,
    private val sessionExpired: () -> Unit,
    private val changeTheme: () -> Unit,
    private val sendOrRequestMoney: (P2pAction, MethodChannel.Result) -> Unit,
    private val rechargeViaCash: (String, MethodChannel.Result) -> Unit,
    private val redirectTo: (String, EnumAvailableServices?, Boolean, MethodChannel.Result) -> Unit,
    private val redirectToInsurance: (InsuranceSubType, MethodChannel.Result) -> Unit,
    private val redirectToUpgrade: (String?, MethodChannel.Result) -> Unit,
    private val openQar: (Boolean?, MethodChannel.Result) -> Unit,
    private val goToWolfUpselling: () -> Unit,
    private val goToIdDocuments: (MethodChannel.Result) -> Unit,
    private val goToMenu: (MethodChannel.Result) -> Unit
) : MethodChannel.MethodCallHandler {

    /**
     * Dispatch is a single when on the method name, and each branch makes at most one callback
     * call. Several names lead to identical calls, so the receiver cannot tell them apart:
     * "credit_boost" and "richiesta_credit_boost", both bitcoin names, "upgrade_next" and
     * "upgrade_premium", both investimenti names, "profilo" and
     * "profilo_questionario_antiriciclaggio", "profilo_impostazioni" and
     * "profilo_informazioni_personali", and "home" with the fallback. Deep links that contain
     * braces, such as {goalId}, {amount} or {refreshCardInfo}, are passed on as literal text,
     * because this class fills in none of them.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        // Only "open_web_url" reads url. When it is absent the let block is skipped and no
        // callback runs for that call.
        val url = call.argument<String>("url")
        // Only "account_statistics" reads type, and it goes into the query unchecked. A type of
        // "OUT" gives ...graficoStats?type=OUT, while a missing type gives the literal text
        // type=null.
        val type = call.argument<String>("type")
        // cmsKey goes unchecked to redirectToUpgrade for both upgrade names and may be null, which
        // the callback's String? parameter accepts.
        val cmsKey = call.argument<String>("cmsKey")
        // A missing isFillable becomes false, so "open_qar" always passes a definite Boolean to
        // openQar, while "qar" passes null instead.
        val isFillable = call.argument<Boolean>("isFillable") ?: false

        // Unknown or missing methods fall back to the home screen
        when (call.method) {

            "open_qar" -> openQar(isFillable, result)
            "qar" -> openQar(null, result)

            "open_web_url" -> url?.let { openWebUrl(it, result) }
            "account_statistics" -> redirectTo("android-app:/it.hype.app/graficoStats?type=${type}", null, false, result)
            "nuovo_deposito" -> redirectTo("android-app:/it.hype.app/new_deposit", EnumAvailableServices.DEPOSIT_ILLIMITY, false, result)
            "depositi" -> redirectTo("android-app:/it.hype.app/depositi", EnumAvailableServices.DEPOSIT_ILLIMITY, true, result)

            "go_to_request_wolf_card" -> goToWolfUpselling.invoke()
            "credit_boost", "richiesta_credit_boost" -> redirectTo("android-app:/it.hype.app/creditBoostFragment/actionKey={actionKey}&initialAmount={initialAmount}&isInstallment={isInstallment}&movementId={movementId}", null, true, result)

            "switcho" -> redirectTo("android-app:/it.hype.app/utilityBills", null, false, result)
            "cashback" -> redirectTo("android-app:/it.hype.app/cashback", null, false, result)
            "club" -> redirectTo("android-app:/it.hype.app/club", null, false, result)
            "mutui" -> redirectTo("android-app:/it.hype.app/mutui", null, true, result)
            "movimenti" -> redirectTo("android-app:/it.hype.app/list_movements", null, false, result)
            "bitcoin_dashboard" -> redirectTo("android-app:/it.hype.app/bitcoin_dashboard", EnumAvailableServices.BITCOIN, false, result)
            "dashboard_bitcoin" -> redirectTo("android-app:/it.hype.app/bitcoin_dashboard", EnumAvailableServices.BITCOIN, false, result)
            "portafoglio" -> redirectTo("android-app:/it.hype.app/portafoglio", null, false, result)
            "carta" -> redirectTo("android-app:/it.hype.app/card?refreshCardInfo={refreshCardInfo}", null, false, result)

            "ricarica" -> redirectTo("android-app:/it.hype.app/recharge_hype", null, false, result)
            "ricarica_stipendio" -> redirectTo("android-app:/it.hype.app/recharge_by_salary", null, false, result)
            "pagamenti" -> redirectTo("android-app:/it.hype.app/payment_menu", null, false, result)
            "pagamenti_negozio" -> redirectTo("android-app:/it.hype.app/paga_in_negozio", null, false, result)
            "pagamenti_invia_denaro" -> sendOrRequestMoney(P2pAction.SEND, result)
            "pagamenti_richiedi_denaro" -> sendOrRequestMoney(P2pAction.RECEIVE, result)
            "pagamenti_bonifico_periodico" -> redirectTo("android-app:/it.hype.app/lista_bonifici_periodici", null, false, result)
            "pagamenti_bonifico_ordinario" -> redirectTo("android-app:/it.hype.app/bonifico_ordinario", null, false, result)
            "pagamenti_ricarica_cellulare" -> redirectTo("android-app:/it.hype.app/recharge_phone", null, false, result)
            "pagamenti_bollettini" -> redirectTo("android-app:/it.hype.app/choose_bollettini", null, false, result)
            "pagamenti_bonifico" -> redirectTo("android-app:/it.hype.app/selector_type_bonifico", null, false, result)
            "upgrade_next" -> redirectToUpgrade(cmsKey, result)
            "upgrade_premium" -> redirectToUpgrade(cmsKey, result)

            "ricarica_contanti" -> rechargeViaCash("incassa", result)
            "ricarica_altra_carta" -> redirectTo("android-app:/it.hype.app/recharge_card_list", null, false, result)
            "ricarica_sisal" -> rechargeViaCash("sisal", result)
            "risparmi" -> redirectTo("android-app:/it.hype.app/savings", null, false, result)
            "creazione_risparmio" -> redirectTo("android-app:/it.hype.app/new_saving", null, false, result)

            "session_expired" -> sessionExpired.invoke()
            "home_hype_me_up" -> goToMenu(result)
            "go_to_hype_assistance" -> goToHelp(result)
            "go_to_hype_card" -> goToCard(result)
            "go_to_hype_recharge" -> goToRecharge(result)


            "assicurazioni" -> redirectTo("android-app:/it.hype.app/main_insurance_section", null, false, result)
            "assistenza" -> redirectTo("android-app:/it.hype.app/help", null, false, result)
            "assicurazione_premium" -> redirectToInsurance(InsuranceSubType.PREMIUM, result)
            "assicurazione_veicoli" -> redirectTo("android-app:/it.hype.app/choose_vehicle_type_for_insurance", EnumAvailableServices.INSURANCE_VEHICLE, true, result)
            "assicurazione_preventivi_salvati" -> redirectTo("android-app:/it.hype.app/preventive?fromDeepUrl=true", null, false, result)
            "assicurazione_next" -> redirectToInsurance(InsuranceSubType.NEXT, result)


            "profilo" -> redirectTo("android-app:/it.hype.app/user_profile", null, false, result)
            "profilo_dispositivo_associato" -> redirectTo("android-app:/it.hype.app/associate_device", null, false, result)
            "profilo_questionario_antiriciclaggio"-> redirectTo("android-app:/it.hype.app/user_profile", null, false, result)
            "profilo_impostazioni" -> redirectTo("android-app:/it.hype.app/profile_settings", null, false, result)
            "profilo_informazioni_personali" -> redirectTo("android-app:/it.hype.app/profile_settings", null, false, result)
            "profilo_giacenza_media" -> redirectTo("android-app:/it.hype.app/averageBalanceFragment", null, false, result)
            "profilo_documenti_identita" -> goToIdDocuments(result)
            "profilo_coordinate_bancarie" -> redirectTo("android-app:/it.hype.app/bank_account_coordinates", null, false, result)
            "profilo_vantaggi_conto"-> redirectTo("android-app:/it.hype.app/vantaggi_conto", null, false, result)
            "profilo_notifiche_personalizzate" -> redirectTo("android-app:/it.hype.app/custom_triggers_list", null, false, result)
            "profilo_documenti" -> redirectTo("android-app:/it.hype.app/profiledocuments", null, false, result)
            "profilo_modifica_password" -> redirectTo("android-app:/it.hype.app/change_password", null, false, result)
            "home" -> redirectTo("android-app:/it.hype.app/home", null, false, result)
            "profilo_email_telefono" -> redirectTo("android-app:/it.hype.app/aliases_list", null, false, result)
            "profilo_indirizzi" -> redirectTo("android-app:/it.hype.app/addresses_list", null, false, result)

            "investimenti_crea" -> redirectTo("android-app:/it.hype.app/gimmi5?goalId={goalId}&amount={amount}", EnumAvailableServices.GIMMI5, false, result)
            "investimenti_attivi" -> redirectTo("android-app:/it.hype.app/gimmi5?goalId={goalId}&amount={amount}", EnumAvailableServices.GIMMI5, false, result)
            "radar_consensi" -> redirectTo("android-app:/it.hype.app/mmh", null, false, result)
            "radar" -> redirectTo("android-app:/it.hype.app/radarWt?fromDeeplink=true", null, false, result)
            "radar_uscite" -> redirectTo("android-app:/it.hype.app/graficoStats?type=${ChartType.OUT}", null, false, result)
            "radar_entrate" -> redirectTo("android-app:/it.hype.app/graficoStats?type=${ChartType.IN}", null, false, result)
            "profilo_tema" -> changeTheme()
            "prestiti_personali" -> redirectTo("android-app:/it.hype.app/personal_loans", null, true, result)

            else -> redirectTo("android-app:/it.hype.app/home", null, false, result)
        }
    }
}
