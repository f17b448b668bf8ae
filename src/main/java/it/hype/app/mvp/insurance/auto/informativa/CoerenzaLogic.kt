/*
 * Saves the contract by posting Bundle(true) to the fast-quote contract endpoint, and reports the
 * result as a Single that emits true.
 */
package it.hype.app.mvp.insurance.auto.informativa

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

class CoerenzaLogic: ICoerenzaLogic {

    override fun setContract(): Single<Boolean?> {
        // defer postpones the post until subscription, which runs on io and delivers its result on
        // the main thread.
        return Single.defer {
            HypeDataManager.post("/insurance/fastquote/contract", Bundle(true), Any::class.java)
            Single.just(true)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
