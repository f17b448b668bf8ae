/*
 * Supplies a canned RatingBean, parsed with Gson from the fixed JSON below. It returns the same
 * Single type as RatingLogic.getData, but makes no network call and switches no thread. Fed to
 * RatingPresenter, it would show the title and description texts and the support link title "Vai
 * al Support Center.". It would also list seven criteria, six of them met and one, PROFILE, not
 * met. The onboarding URL would be "TEST1".
 */
package it.hype.app.mvp.creditboost.v2.rating

import com.google.gson.Gson
import io.reactivex.Single
import it.hype.app.mvp.model.creditboost.v2.RatingBean

/**
 * The JSON is parsed eagerly, with a new Gson on every call, before anyone subscribes. A parse
 * failure therefore throws from justMock itself instead of reaching subscribers as an error.
 */
fun justMock() : Single<RatingBean> {
    // Gson maps JSON keys to RatingBean fields by name. Keys with no matching field are skipped,
    // and fields with no matching key keep their default value.
    return Single.just(Gson().fromJson(mock,RatingBean::class.java))
}
/**
 * Sample payload for RatingBean. Each fieldChecked entry is one criterion: value is true when it
 * is met, action may be null, and descriptionExtended is empty when there is no extra detail. The
 * text is passed through unchanged, including the &euro; entity.
 */
const val mock = """{
        "title": "Sei quasi pronto per Credit Boost",
        "description": "Potrai abilitare Credit Boost quando tutti i criteri della lista saranno soddisfatti. Hai dei dubbi? Visita il Support Center.",
        "onboardingUrl": "TEST1",
        "privacyDisclaimer": {
   "image":"https://i.pinimg.com/originals/c5/0e/a6/c50ea636e1b9712025c0a2564d0690d2.png",
   "title":"Richiedi l'attivazione di creditboost",
   "description":"Compila i dati e attendi la valutazione da parti di Example Credit",
   "action":{
      "title":"Prosegui su Example Credit",
      "content":"https://www.bank.example",
      "type":"openBrowser"
   },
   "secondaryAction": null,
   "footer":{
      "value":"Proseguendo dai il consenso ad ACME di inviare i tuoi dati a Example Credit per la sottoscrizione di Credit Boost.",
      "link":"https://www.bank.example"
   },
   "footerImage":"https://i.pinimg.com/564x/33/b8/69/33b869f90619e81763dbf1fccc896d8d.jpg"
},
        "supportUrl": {
            "title": "Vai al Support Center.",
            "content": "https://support.bank.example/faq-credit-boost",
            "type": null
        },
        "privacyUrl": {
            "title": "Informativa Example Credit",
            "content": "TESTO INFORMATIVA EC arriva da Backend",
            "type": null
        },
        "fieldChecked": [
            {
                "key": "PROFILE",
                "description": "Piano Plus o Premium",
                "descriptionExtended": "",
                "value": false,
                "action": "test"
            },
            {
                "key": "YEAR",
                "description": "Età uguale o superiore ai 25 anni",
                "descriptionExtended": "",
                "value": true,
                "action": null
            },
            {
                "key": "ACCOUNT_DATE",
                "description": "Prima registrazione ad ACME",
                "descriptionExtended": "Effettuata da almeno 6 mesi",
                "value": true,
                "action": null
            },
            {
                "key": "BALANCE",
                "description": "Saldo ultimi 3 mesi",
                "descriptionExtended": "Uguale o superiore a 150 euro",
                "value": true,
                "action": null
            },
            {
                "key": "SPENT",
                "description": "Totale spesa ultimi 3 mesi",
                "descriptionExtended": "Uguale o superiore a 600&euro; (almeno 3 transazioni escluso scambio denaro)",
                "value": true,
                "action": null
            },
            {
                "key": "CANONE",
                "description": "Canone Plus o Premium",
                "descriptionExtended": "Nessun insoluto nei pagamenti",
                "value": true,
                "action": null
            },
            {
                "key": "NO_DEBIT",
                "description": "Addebiti diretti (SDD) attivi",
                "descriptionExtended": "Nessun insoluto nei pagamenti",
                "value": true,
                "action": null
            }
        ]
}"""
