/*
 * Holds the string keys that name redirect destinations as compile-time constants. The value of
 * every constant is spelled exactly like the constant's own name. Code can therefore compare or
 * switch on these keys without scattering raw literals. The object holds no state and no logic.
 */
package it.hype.app.flutter

/**
 * Turns off the constant-naming inspection so each name can stay lowercase and identical to its
 * value.
 */
@Suppress("ConstPropertyName")
object FlutterRedirectKeys {
    /**
     * Keys are matched as exact, case-sensitive strings. Changing a value here while leaving the
     * name unchanged would break the name-equals-value pattern the whole object follows.
     */
    const val upgrade_premium = "upgrade_premium"
    const val upgrade_next = "upgrade_next"
    const val account_statistics = "account_statistics"
    const val mutui = "mutui"
    const val nuovo_deposito = "nuovo_deposito"
    const val investimenti_attivi = "investimenti_attivi"
    const val ricarica = "ricarica"
    const val ricarica_altra_carta = "ricarica_altra_carta"
    const val ricarica_sisal = "ricarica_sisal"
    const val ricarica_stipendio = "ricarica_stipendio"
    /**
     * credit_boost and richiesta_credit_boost are separate keys, and a check for one never matches
     * the other.
     */
    const val credit_boost = "credit_boost"
    const val portafoglio = "portafoglio"
    const val club = "club"
    const val investimenti_crea = "investimenti_crea"
    const val home = "home"
    const val radar = "radar"
    const val depositi = "depositi"
    const val ricarica_contanti = "ricarica_contanti"
    const val profilo_giacenza_media = "profilo_giacenza_media"
    /**
     * radar, radar_uscite, radar_entrate and radar_consensi are four distinct strings. A prefix
     * check on radar would match all four, whereas equality matches only one.
     */
    const val radar_uscite = "radar_uscite"
    const val movimenti = "movimenti"
    const val creazione_risparmio = "creazione_risparmio"
    const val assistenza = "assistenza"
    const val profilo = "profilo"
    const val pagamenti_ricarica_cellulare = "pagamenti_ricarica_cellulare"
    const val pagamenti_bollettini = "pagamenti_bollettini"
    const val pagamenti_bonifico_ordinario = "pagamenti_bonifico_ordinario"
    const val pagamenti_bonifico_periodico = "pagamenti_bonifico_periodico"
    const val risparmi = "risparmi"
    const val cashback = "cashback"
    const val pagamenti = "pagamenti"
    const val pagamenti_richiedi_denaro = "pagamenti_richiedi_denaro"
    const val pagamenti_invia_denaro = "pagamenti_invia_denaro"
    const val pagamenti_bonifico = "pagamenti_bonifico"
    const val radar_consensi = "radar_consensi"
    const val switcho = "switcho"
    const val assicurazione_premium = "assicurazione_premium"
    const val assicurazione_next = "assicurazione_next"
    const val assicurazione_preventivi_salvati = "assicurazione_preventivi_salvati"
    const val assicurazione_veicoli = "assicurazione_veicoli"
    const val assicurazioni = "assicurazioni"
    const val pagamenti_negozio = "pagamenti_negozio"
    const val qar = "qar"
    /**
     * bitcoin_dashboard and dashboard_bitcoin contain the same words in a different order and are
     * distinct keys, so code that accepts both must list both.
     */
    const val bitcoin_dashboard = "bitcoin_dashboard"
    const val carta = "carta"
    const val dashboard_bitcoin = "dashboard_bitcoin"
    const val radar_entrate = "radar_entrate"
    const val richiesta_credit_boost = "richiesta_credit_boost"
    const val prestiti_personali = "prestiti_personali"
    const val profilo_informazioni_personali = "profilo_informazioni_personali"
    const val profilo_coordinate_bancarie = "profilo_coordinate_bancarie"
    const val profilo_dispositivo_associato = "profilo_dispositivo_associato"
    const val profilo_email_telefono = "profilo_email_telefono"
    const val profilo_indirizzi = "profilo_indirizzi"
    const val profilo_vantaggi_conto = "profilo_vantaggi_conto"
    const val profilo_documenti = "profilo_documenti"
    const val profilo_documenti_identita = "profilo_documenti_identita"
    const val profilo_tema = "profilo_tema"
    const val profilo_notifiche_personalizzate = "profilo_notifiche_personalizzate"
    const val profilo_modifica_password = "profilo_modifica_password"
    const val profilo_impostazioni = "profilo_impostazioni"
    const val profilo_questionario_antiriciclaggio = "profilo_questionario_antiriciclaggio"
    /**
     * Any new key should keep the lowercase name-equals-value pattern used throughout this object.
     */
    const val home_hype_me_up = "home_hype_me_up"
}
