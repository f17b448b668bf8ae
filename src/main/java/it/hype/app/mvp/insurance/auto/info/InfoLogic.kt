/*
 * Runs lookups on the shared AutoInsuranceOptionStorage object as Singles that subscribe on the IO
 * scheduler and emit on the Android main thread. Each Single is deferred, so the storage is read
 * at subscription time, not when the method is called.
 */
package it.hype.app.mvp.insurance.auto.info

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.core.model.vo.insurance.auto.Guarantee
import it.hype.core.model.vo.insurance.auto.Option

class InfoLogic {

    fun getData(type: Int, codeGuarantee: String, isFurbo: Boolean): Single<Guarantee> {
        return Single.defer {
            val guarantee = AutoInsuranceOptionStorage.getGuarantee(type, codeGuarantee, isFurbo)
            // If the storage returns null, !! throws inside defer and the Single ends in onError
            // with a NullPointerException.
            Single.just(guarantee!!)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun indexOfOption(option: Option): Single<Int> {
        return Single.defer {
            // An option that is not in the list gives -1. This is emitted as a normal success
            // value, not as an error.
            val index = AutoInsuranceOptionStorage.listOfGarantee.indexOf(option)
            Single.just(index)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun selectChoose(type: Int, codeGuarantee: String, id: String, isFurbo: Boolean): Single<Option> {
        return Single.defer {
            val option = AutoInsuranceOptionStorage.selectPlan(type, codeGuarantee, id , isFurbo)
            // A null plan from selectPlan becomes an onError NullPointerException, the same way as
            // in getData.
            Single.just(option!!)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
