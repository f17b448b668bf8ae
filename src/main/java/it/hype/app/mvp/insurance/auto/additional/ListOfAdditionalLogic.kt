/*
 * Exposes the state of the auto-insurance options in `AutoInsuranceOptionStorage`, a shared
 * object, as RxJava streams for the additional-options screen. Each stream is deferred, so storage
 * is read or changed only at subscription. The work runs on the io scheduler, and the result is
 * delivered on the Android main thread. `getListOfBunle` may first load the selected option's
 * quote over the network to fill storage. The other methods only read or change what storage
 * already holds.
 */
package it.hype.app.mvp.insurance.auto.additional

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.recap.savePreventivo
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.Option
import it.hype.core.model.vo.insurance.auto.OptionAdditional
import it.hype.core.oldcore.data.core.HypeDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@StabilityInferred(parameters = 0)
class ListOfAdditionalLogic : KoinComponent {
    /**
     * Only maps what is already cached. A null title becomes "" and a null price becomes "0.0", so
     * the screen never receives nulls for those two fields.
     */
    fun getListOfAdditionalSaved(): Single<List<OptionAdditional>> {
        return Single.defer<List<OptionAdditional>> {
            val listOfAdditionalSaved = AutoInsuranceOptionStorage.listOfAdditional.map { option ->
                OptionAdditional(
                    option.imageUri,
                    option.title ?: "",
                    option.prettyPrice ?: "0.0",
                    option.period.toString(),
                    option.guarantees,
                    option.selected,
                    option.id
                )
            }
            Single.just(listOfAdditionalSaved)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getListOfBunle(): Single<List<OptionAdditional>> {
        return Single.defer {
            val listOfAdditional = AutoInsuranceOptionStorage.listOfAdditional
            // Nothing cached yet: load the quote of the selected option to fill the list
            if (listOfAdditional.isNullOrEmpty()) {
                // The path is the part of the provider uri after "/rest", then "/", then the
                // option code; for example, ".../rest/quotes" with code "A1" gives "/quotes/A1".
                // The `!!` throws when there is no selected option, provider or uri, and inside
                // `defer` that surfaces as an error on the `Single`.
                val insuranceQuoteBeanResult =
                    HypeDataManager.get(
                        AutoInsuranceOptionStorage.selectedOption?.provider?.uri!!.substringAfter("/rest") +
                                "/" + AutoInsuranceOptionStorage.selectedOption?.code, InsuranceQuoteBean::class.java
                    )
                // When the call reports an exception, storage is left unchanged, and the mapping
                // below emits whatever the list holds, possibly still empty.
                if (insuranceQuoteBeanResult.exception == null) {
                    AutoInsuranceOptionStorage.populateListOfGuarantee(
                        insuranceQuoteBeanResult.result!! as InsuranceQuoteBean,
                        true
                    )
                    // The list is populated from the quote before the quote itself is stored.
                    AutoInsuranceOptionStorage.additionalQuoteBean =
                        insuranceQuoteBeanResult.result as InsuranceQuoteBean?
                }
            }
            // Reads storage again, so the result includes anything the load above just added.
            Single.just(AutoInsuranceOptionStorage.listOfAdditional.map { option ->
                OptionAdditional(
                    option.imageUri,
                    option.title ?: "",
                    option.prettyPrice ?: "0.0",
                    option.period.toString(),
                    option.guarantees,
                    option.selected,
                    option.id
                )
            })
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the pretty price of the option that `selectAdditional` returns, or "" when it has
     * none.
     */
    fun updateSelection(id: Int): Single<String> {
        return Single.defer {
            Single.just(
                AutoInsuranceOptionStorage.selectAdditional(id).prettyPrice ?: ""
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun removeAllSelection(): Single<Option?> {
        return Single.defer { Single.just(AutoInsuranceOptionStorage.removeAllAdditionalFromSelectedOption()) }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A snapshot taken at subscription time, so it does not follow later selection changes.
     */
    fun getCanBeSaved(): Single<Boolean> {
        return Single.defer { Single.just(AutoInsuranceOptionStorage.canBeSaved) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun savePreventive(): Completable {
        // The `Context` is resolved from Koin when this method is called, not on subscription, and
        // scheduling is left to `savePreventivo`.
        return savePreventivo(get<Context>())
    }

    /**
     * Each read of this property builds a new `Single`, which reads the selected option when
     * subscribed.
     */
    val selectedOption: Single<Option?>
        get() = Single.defer { Single.just(AutoInsuranceOptionStorage.selectedOption) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
