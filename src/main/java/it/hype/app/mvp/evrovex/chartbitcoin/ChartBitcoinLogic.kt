/*
 * Turns the callback-based EvrovexWrapper calls into Rx streams that deliver on the Android main
 * thread. Price history becomes chart points with variance, the current sell price becomes a
 * euro-formatted string, and the period list is every EnumTimePeriod value.
 */
package it.hype.app.mvp.evrovex.chartbitcoin

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.app.mvp.evrovex.ChartPointsAndVariance
import it.hype.app.mvp.evrovex.pointsToPointsAndVariance
import it.hype.app.util.toEurFormat
import it.hype.evrovex.EvrovexWrapper
import it.hype.evrovex.EnumTimePeriod

class ChartBitcoinLogic(
  private val cw: EvrovexWrapper
) {

  fun getChartPointsAndVariance(
    enumTimePeriod: EnumTimePeriod
  ) = ReplaySubject.create<ChartPointsAndVariance>().apply {
    // The wrapper call starts inside apply, when this method runs, not on subscribe, so
    // subscribeOn does not move it. The ReplaySubject still hands the values it has already
    // received to later subscribers.
    cw.getHistoryBitcoinValue(enumTimePeriod, { points ->
      val pointsAndVariance = pointsToPointsAndVariance(points)
      onNext(pointsAndVariance)
    }, { e ->
      onError(e)
    })
  }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

  fun getTimeInterval() = Single.defer {
    val enumTimePeriod = EnumTimePeriod.values().toList()
    Single.just(enumTimePeriod)
  }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

  fun getValueOfBitcoin() = ReplaySubject.create<String>().apply {
    cw.getCurrentPrice({ evrovex ->
      onNext(evrovex.sellPrice.toEurFormat())
    }, {
      onError(it)
    })
  }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

}
