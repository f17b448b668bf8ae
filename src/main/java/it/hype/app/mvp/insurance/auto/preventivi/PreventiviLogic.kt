/*
 * Loads, describes and deletes insurance fast quotes through HypeDataManager. Each call is wrapped
 * in Single.defer, so the request runs only on subscription, on the IO scheduler, with results
 * delivered on the Android main thread. getPreventivi maps response beans into Preventive items,
 * getInitialDescAuto turns key/value beans into a map, and deletePreventive emits the removed id.
 * The methods share no state, so they can be called in any order.
 */
package it.hype.app.mvp.insurance.auto.preventivi

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.model.vo.insurance.SubscribedInsuranceBean
import it.hype.core.model.vo.insurance.auto.HelpDriveTypeBean
import it.hype.core.model.vo.insurance.auto.Preventive
import it.hype.core.model.vo.insurance.auto.PreventivoBean
import it.hype.core.oldcore.data.core.HypeDataManager
import java.math.BigDecimal
import org.koin.core.component.KoinComponent

/**
 * Contiene la logica di Vista dei preventivi assicurativi
 */
@StabilityInferred(parameters = 0)
class PreventiviLogic : KoinComponent {
  
  @SuppressLint("DefaultLocale")
  fun getPreventivi(): Single<List<Preventive>> {
    return Single.defer {
      val result = HypeDataManager.get("/insurance/fastquote/u", SubscribedInsuranceBean::class.java) { false }
      
      // A request exception ends the Single with that error instead of emitting a list.
      if (result.exception != null) {
        Single.error(result.exception)
      } else {
        // Each non-null bean becomes a Preventive. An amount of exactly "0 €" becomes an empty
        // string, while other non-null amounts are parsed as BigDecimal and formatted by
        // ModelUtil. An so value other than "motorcycle" or "van", null included, maps to CAR.
        val preventive =
            result.resultList?.filterNotNull()?.map { it ->
              Preventive(
                  it.id,
                  it.name,
                  it.description,
                  if (it.amount == "0 €") "" else ModelUtil.getFormattedAmount(it.amount?.let { it1 -> BigDecimal(it1) }).toString(),
                  when (it.so) {
                    "motorcycle" -> InsuranceSubType.MOTORCYCLE
                    "van"        -> InsuranceSubType.VAN
                    else         -> InsuranceSubType.CAR
                  },
                  false
              )
            }
        Single.just(preventive!!)
      }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }
  
  fun getInitialDescAuto(): Single<Map<String, String>?> {
    return Single.defer {
      val result = HypeDataManager.get(
          "/insurance/fastquote/contract", HelpDriveTypeBean::class.java
      ) { false }
  
      if (result.exception != null) {
        // Unlike the other two methods, a failure here does not error the Single; it emits an
        // empty map instead.
        Single.just(emptyMap())
      } else {
        // If two beans share a key, associate keeps the later one's value.
        val list = result.resultList?.filterNotNull()?.associate { it.key to it.value }
        Single.just(list)
      }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }

  fun deletePreventive(quoteId: String): Single<String> {
    return Single.defer {
      val retval = HypeDataManager.delete("/insurance/fastquote/u/$quoteId", PreventivoBean::class.java)
      if (retval.exception != null)
        // On success the Single emits the same quoteId it was given, letting subscribers tell
        // which quote was removed.
        Single.error(retval.exception)
      else
        Single.just(quoteId)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }
}
