/*
 * Fetches the credit boost status as a Single in a result wrapper. The work runs on the IO
 * scheduler, and the result is delivered on the Android main thread.
 */
package it.hype.app.mvp.creditboost.v2.basecreditboost

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.loaders.rxobservable.CreditBoostRxMethod
import it.hype.app.mvp.model.WrapperResultObservable
import it.hype.app.util.wrap
import it.hype.core.model.vo.creditboost.CBStatusBeanV2

class BaseCreditBoostLogic {

    fun getStatus(): Single<WrapperResultObservable<CBStatusBeanV2>> {
        // Single.fromObservable fails the Single if the source completes without an item or emits
        // more than one.
        return Single.fromObservable(CreditBoostRxMethod.creditBoostV2AsObservable.wrap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
