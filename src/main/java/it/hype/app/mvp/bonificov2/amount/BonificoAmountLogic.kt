/*
 * Wraps blocking OldBonificoRepository calls for the transfer amount step in RxJava Singles. Each
 * method does its work inside defer, so the repository is called only on subscription, on the io
 * scheduler, and the outcome is delivered on the Android main thread. Each repository reply is
 * checked for an exception: if there is one it becomes a Single error, otherwise the result is
 * emitted. getListOfDate needs SessionBonifico.iban to be set before subscription.
 */
package it.hype.app.mvp.bonificov2.amount

import io.reactivex.Single
import io.reactivex.Single.defer
import io.reactivex.Single.just
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.BuildingInstantTransferBean
import it.hype.core.model.vo.bonifico.CheckInstantTransferAvailabilityBean
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import it.hype.core.model.vo.bonifico.CheckRiepilogoBean
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.bonifico.SubsidizedBonificoBean
import it.hype.core.model.vo.bonifico.SubsidizedBonificoCheckBean
import it.hype.core.model.vo.bonifico.SubsidizedTypeBean
import it.hype.core.repository.bonifico.OldBonificoRepository

import java.text.SimpleDateFormat

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BonificoAmountLogic : KoinComponent {
    /**
     * Koin resolves this when the logic object is constructed, so a missing definition fails at
     * construction rather than at subscription.
     */
    private val dataProvider: OldBonificoRepository = get()

    fun checkInstantTransferAvailability(amount: Double?, iban: String?): Single<CheckInstantTransferAvailabilityBean> {
        return defer<CheckInstantTransferAvailabilityBean> {
            // If either value is null, Kotlin's error() throws IllegalStateException inside defer,
            // and defer delivers it as an error signal instead of throwing to the caller.
            if (amount != null && iban != null) {
                val bean = BuildingInstantTransferBean(amount = amount, iban = iban)
                val r = dataProvider.checkInstantTransferAvailability(bean)

                if (r.exception == null)
                    // A failed result is passed on through Single.error, so subscribers get the
                    // repository exception.
                    just(r.result!!)
                else
                    Single.error(r.exception!!)
            } else
                error("Errore importo e/o IBAN")
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * All fields, including the istant flag, go into one CheckOrdinarioBean, and the same
     * repository call is made whether or not instant payment is requested.
     */
    fun checkOrdinario(iban: String, amount: Double, causal: String, date: String, name: String, istant: Boolean): Single<CheckRiepilogoBean> {
        return defer<CheckRiepilogoBean> {

            val bean = CheckOrdinarioBean(amount = amount,
                    iban = iban,
                    causal = causal,
                    date = date,
                    name = name,
                    isInstantPayment = istant)

            val r = dataProvider.checkBonicoInstant(bean)

            if (r.exception == null)
                just(r.result!!)
            else
                Single.error(r.exception!!)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The caller's bean goes to the repository unchanged; only the reply is mapped to success or
     * error.
     */
    fun checkSubsidizedBonifico(bonifico: SubsidizedBonificoBean): Single<SubsidizedBonificoCheckBean> {
        return defer<SubsidizedBonificoCheckBean> {
            val r = dataProvider.checkSubsidizedBonifico(bonifico)

            if (r.exception == null)
                just(r.result!!)
            else
                Single.error(r.exception!!)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun getListOfDate() : Single<List<DateBean>> {
        return defer<List<DateBean>> {
            // SessionBonifico.iban is read at subscription, not when getListOfDate is called; if
            // it is still null, the !! throws and the Single errors.
            val r = dataProvider.getDateList(iban = SessionBonifico.iban!!)

            // The formatters are created per subscription inside defer, so a SimpleDateFormat,
            // which is not thread-safe, is never shared across io threads; hypeLocale sets the
            // language of the month name.
            val formatTech = SimpleDateFormat("yyyy-MM-dd",hypeLocale)
            val formatPretty = SimpleDateFormat("dd MMMM yyyy",hypeLocale)

            when (r.exception != null) {
                true -> Single.error(r.exception)
                // Each entry keeps its raw yyyy-MM-dd string and adds a dd MMMM yyyy display text
                // and the parsed Date; one unparsable string makes parse throw, and the whole list
                // fails.
                false -> just(r.resultList!!.map {
                    val d = formatTech.parse(it.date!!)
                    DateBean(it.date, formatPretty.format(d!!), d) })
            }

        }  .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getTypeOfSubsidized() : Single<List<SubsidizedTypeBean>> {
        return defer<List<SubsidizedTypeBean>> {
            val r = dataProvider.subsidizedTypeList

            when (r.exception != null) {
                true -> Single.error(r.exception!!)
                // A reply with no exception and no list emits an empty list rather than failing.
                false -> just(r.resultList ?: listOf())
            }
        }  .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
