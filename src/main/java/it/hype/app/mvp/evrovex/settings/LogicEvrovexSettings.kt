/*
 * Gathers the data for the settings screen from the wrapper: a bitcoin address with its QR bitmap,
 * the buy and sell limits, and the legal acceptance terms. Each callback-based wrapper call is
 * turned into an Observable through a ReplaySubject. getAll zips the three and emits a
 * SettingModel on the main thread once each source has emitted. The wrapper calls run as soon as
 * getAll builds the chain, not when it is subscribed.
 */
package it.hype.app.mvp.evrovex.settings

import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.app.mvp.evrovex.getQrAddress
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.WrappedLegalAcceptances
import it.hype.core.model.vo.evrovex.EvrovexLimitInfo
import it.hype.core.model.vo.evrovex.EvrovexSettingsInfo
import it.hype.core.model.vo.evrovex.MinimumLimit
import it.hype.core.model.vo.evrovex.SettingModel

@StabilityInferred(parameters = 0)
class LogicEvrovexSettings(
  private val cw: EvrovexWrapper
) {
  private fun generateQrAddress(): Observable<Pair<String, Bitmap>> {
    // A ReplaySubject keeps the address, so one reported before the zip in getAll subscribes
    // is still delivered.
    val bitcoinSubject = ReplaySubject.create<String>()
    // This runs immediately on the calling thread. subscribeOn only affects the subscription to
    // the subject, not this call.
    cw.getBitcoinAddress(bitcoinSubject::onNext, bitcoinSubject::onError)
    return bitcoinSubject.subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .flatMap(::getQrAddress)
  }

  private fun getSettingsInfo(): Observable<EvrovexSettingsInfo> {
    val limitSubject = ReplaySubject.create<EvrovexSettingsInfo>()
    cw.getLimits(
      { it ->
        val buyLimit = EvrovexLimitInfo(it.buyLimits.currentLimitsByType.daily, it.buyLimits.absoluteLimitByType.daily)
        val buyLimitYearly = EvrovexLimitInfo(it.buyLimits.currentLimitsByType.yearly, it.buyLimits.absoluteLimitByType.yearly)
        val sellLimit = EvrovexLimitInfo(it.sellLimits.currentLimitsByType.daily, it.sellLimits.absoluteLimitByType.daily)
        val sellLimitYearly = EvrovexLimitInfo(it.sellLimits.currentLimitsByType.yearly, it.sellLimits.absoluteLimitByType.yearly)
        val minSell = MinimumLimit.Sell(it.sellLimits.minimumLimit)
        val minBuy = MinimumLimit.Buy(it.buyLimits.minimumLimit)

        // Only onNext is called and never onComplete, so this subject stays open after its single
        // value.
        limitSubject.onNext(
          EvrovexSettingsInfo(
            buyLimit,
            buyLimitYearly,
            sellLimit,
            sellLimitYearly,
            minBuy,
            minSell
          )
        )
      }, limitSubject::onError
    )
    return limitSubject.subscribeOn(Schedulers.io())
  }

  private fun getTermUrl(): Observable<WrappedLegalAcceptances> {
    val acceptance = ReplaySubject.create<WrappedLegalAcceptances>()
    cw.getTermUrl(acceptance::onNext, acceptance::onError)
    return acceptance.subscribeOn(Schedulers.io())
  }

  /**
   * zip combines the n-th item of each source, so one callback result from each wrapper call gives
   * one SettingModel. An error from any of the three ends the whole stream with that error.
   */
  fun getAll(): Observable<SettingModel> = Observable.zip(
    generateQrAddress(), getSettingsInfo(), getTermUrl(),
    Function3 { bitcoin: Pair<String, Bitmap>, setting: EvrovexSettingsInfo, url: WrappedLegalAcceptances ->
      SettingModel(bitcoin, setting, url)
    }
  ).observeOn(AndroidSchedulers.mainThread())
}
