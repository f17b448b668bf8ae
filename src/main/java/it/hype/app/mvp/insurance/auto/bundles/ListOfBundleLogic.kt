/*
 * Reads and updates the auto-insurance choices held in AutoInsuranceOptionStorage as RxJava
 * streams. Most reads use Single.defer, run on the io scheduler and deliver on the Android main
 * thread. Because of defer, storage is read when a subscriber subscribes, not when the method is
 * called. Saving the quote goes through savePreventivo, which needs the Context that Koin injects.
 */
package it.hype.app.mvp.insurance.auto.bundles

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.recap.savePreventivo
import it.hype.core.model.vo.insurance.auto.BundleFooter
import it.hype.core.model.vo.insurance.auto.Option
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListOfBundleLogic: KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a Context must be registered before a save
     * runs.
     */
    private val context by inject<Context>()

    fun getCanBeSaved(): Single<Boolean> = Single.defer { Single.just(AutoInsuranceOptionStorage.canBeSaved) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * The emitted list mixes element types: every guarantee comes first, then one BundleFooter
     * built from issuingCompany as the last element.
     */
    fun getListOfBunle(): Single<List<Any>> = Single.defer<List<Any>> {
        val list = mutableListOf<Any>()
        with(AutoInsuranceOptionStorage){
            list.addAll(listOfGarantee)
            list += BundleFooter(issuingCompany)
        }
        Single.just(list)
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The first observeOn(io) makes the map step run on an io thread; the result only switches to
     * the main thread afterwards.
     */
    fun getSelectedOption(): Single<Option> = Single.defer { Single.just(AutoInsuranceOptionStorage.selectedOption) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // An option without a provider uri triggers saving the quote
                if(it.provider?.uri.isNullOrEmpty()){
                    savePreventivo(context)
                }
                it
            }
            .observeOn(AndroidSchedulers.mainThread())


    fun removeAllAdditionalSelection(): Single<Option> = Single.defer { Single.just(AutoInsuranceOptionStorage.removeAllAdditionalFromSelectedOption()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * No schedulers are applied here, so threading is whatever savePreventivo sets up.
     */
    fun savePreventive(): Completable = savePreventivo(context)

    fun updateSelection(position: Int): Single<String> = Single.defer {
        val option = AutoInsuranceOptionStorage.updateSelection(position)
        // A null prettyPrice is sent as an empty string, because a Single cannot emit null.
        Single.just(option.prettyPrice ?: "")
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
