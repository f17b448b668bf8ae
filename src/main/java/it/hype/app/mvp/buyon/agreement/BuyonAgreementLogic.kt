/*
 * Wraps two Buyon operations as Rx Observables. The signup call fetches "/buyon/signup", parses it
 * into BuyonMessageJson and saves its fields value as idSoggetto in BuyonPreferences. The redirect
 * call reads that saved idSoggetto to build the shop URL. Both defer their work until
 * subscription, run it on the io scheduler and deliver results on the Android main thread.
 */
package it.hype.app.mvp.buyon.agreement

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.preferences.BuyonPreferences
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.buyon.shop.BuyonMessageJson
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BuyonAgreementLogic : IBuyonAgreementLogic, KoinComponent {

    private val context : Context = get()

    val apiHypeV2 : ApiHypeV2 by lazy { ApiHypeV2() }
    val handleResponseUtil : HandleResponseUtil by lazy { HandleResponseUtil }

    /**
     * Restituisce un observable con la risposta del signup buyon e salva l'idSoggetto nelle preferenze.
     */
    override fun getSignUpState(): Observable<BuyonMessageJson> {
        // defer keeps the blocking GET from running at call time, so it runs on the io thread
        // chosen below once subscribed.
        return Observable.defer {
            try {
                val result = apiHypeV2.executeGet("/buyon/signup")
                val response = HandleResponseUtil.getResponse(result, BuyonMessageJson::class.java)
                val buyonPreferences = BuyonPreferences.getPreferences(context)

                // The response fields value becomes the subject id that getUrlRedirect puts into
                // the redirect path.
                buyonPreferences.putIdSoggetto(response.fields)
                Observable.just(response)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in the request, parsing or preferences reaches the subscriber as
                // onError instead of being thrown.
                Observable.error<BuyonMessageJson>(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Genera l'url di redirect x aprire lo shop richiesto in modalita buyon (presa dalla centrale multihype).
     */
    override fun getUrlRedirect(shopId: String, offerId : String?): Observable<String> {
        return Observable.defer {
            try {
                val buyonPreferences = BuyonPreferences.getPreferences(context)
                val idSoggetto: String = buyonPreferences.idSoggetto
                // With offerId "7" this gives "?offertId=7"; with null the URL has no query.
                val textOfferId = if(offerId != null) "?offertId=" + offerId else ""
                // The result is the multiHype base, then "/public/buyon/redirect/", the shopId,
                // "/", the idSoggetto and the optional query.
                Observable.just(UrlEnvironment.multiHypeUrl() + "/public/buyon/redirect/" + shopId + "/" + idSoggetto + textOfferId)
            } catch (e: Exception) {
                e.printStackTrace()
                Observable.error<String>(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
