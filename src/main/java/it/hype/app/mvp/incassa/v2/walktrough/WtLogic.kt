/*
 * Wraps the walkthrough preference and the slide download in Rx types whose work starts only on
 * subscription, runs on the io scheduler and is delivered on the main thread. showWalkThrough uses
 * fromSelector and the stored preference to decide whether to fetch slides or to emit an empty
 * list. dontShowWTAnyMore records that a provider's walkthrough should no longer appear.
 */
package it.hype.app.mvp.incassa.v2.walktrough

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.incassa.ProviderType
import it.hype.core.model.vo.incassa.WalkThroughSharedPrefs
import it.hype.core.oldcore.data.core.HypeDataManager

class WtLogic {

    fun dontShowWTAnyMore(providerType: ProviderType): Completable =
            Completable.defer {
                WalkThroughSharedPrefs.dontShowWTAnyMore(providerType)
                Completable.complete()

            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun showWalkThrough(providerType: ProviderType, fromSelector: Boolean): Single<List<WalkThroughSlide>> =
            Single.defer {
                // Only the selector path reads the stored flag. When fromSelector is false the
                // value is true, so fetchWt always runs.
                if (fromSelector) {
                    Single.just(WalkThroughSharedPrefs.showWT(providerType))

                } else
                    Single.just(true)

            }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap {
                        if (it)
                            fetchWt(providerType)
                        else
                            Single.just(listOf())
                    }
                    .observeOn(AndroidSchedulers.mainThread())

    private fun fetchWt(type: ProviderType): Single<List<WalkThroughSlide>> =
            Single.defer {
                // The path is built from the upper-cased provider type followed by the
                // _NEWIDENTITY suffix.
                val result = HypeDataManager.get("/walkthrough/${type.uppercase()}_NEWIDENTITY", WalkThroughSlide::class.java)

                // A failed request prints its stack trace and is passed on as the Single's error.
                if (result.exception != null) {
                    result.exception?.printStackTrace()
                    Single.error(result.exception)

                } else
                    Single.just(result.resultList as List<WalkThroughSlide>?)
            }
}
