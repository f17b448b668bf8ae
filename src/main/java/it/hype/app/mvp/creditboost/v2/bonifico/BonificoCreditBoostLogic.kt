/*
 * Builds the two reactive streams behind the credit-boost transfer screen: one sums failed
 * instalments across loans, the other sends a transfer. Work runs on IO threads and results arrive
 * on the Android main thread. sendBonfico first fetches info from "/instantcredit/info", puts its
 * data into a BonificoModel and submits that through the injected repository with an optional OTP.
 * An exception reported by either call becomes an Observable error instead of being thrown.
 */
package it.hype.app.mvp.creditboost.v2.bonifico

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.loaders.rxobservable.CreditBoostRxMethod
import it.hype.core.model.vo.bonifico.BonificoModel
import it.hype.core.model.vo.bonifico.BonificoResultBean
import it.hype.core.model.vo.creditboost.CBInfoBean
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.repository.bonifico.OldBonificoRepository
import java.math.BigDecimal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BonificoCreditBoostLogic : KoinComponent {

    private val bonificoProvider : OldBonificoRepository by inject()

    fun getInstalmentStatus(): Observable<InstalmentStatus> =
        CreditBoostRxMethod.creditBoostV2AsObservable
            .map { insCreditStatus ->
                val status = InstalmentStatus()
                // Adds up the amount of every instalment whose state is "FAILURE" across all
                // loans, and null loan or instalment lists add nothing; for example, failed
                // instalments of 10.50 and 4.50 give 15.00.
                var totNotPaid = BigDecimal.ZERO
                insCreditStatus.loans?.forEach { loan ->
                    loan.instalments?.let { instalments ->
                        instalments
                            .filter { it.state == "FAILURE" }
                            .forEach { totNotPaid += it.amount!! }
                    }
                }
                // compareTo is used instead of equals, so a zero with another scale, such as 0.00,
                // still counts as zero; only a non-zero total sets the flag and the amount,
                // otherwise InstalmentStatus keeps its defaults.
                if (totNotPaid.compareTo(BigDecimal.ZERO) != 0) {
                    status.areNotPaidInstallments = true
                    status.totalNotPaid = totNotPaid
                }
                // A null loan list is treated like an empty one, so both set isNewCB to true.
                status.isNewCB = insCreditStatus.loans?.isEmpty() ?: true
                status
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * amount is parsed with BigDecimal(String), so text that is not a decimal number throws inside
     * flatMap and reaches subscribers as an error.
     */
    fun sendBonfico(amount: String, dateToSendBon: String, otp: String?) : Observable<BonificoResultBean> {
        // defer delays the blocking HypeDataManager.get until subscription, so it runs on the io
        // scheduler and not on the caller's thread.
        return Observable.defer {
            HypeDataManager.get("/instantcredit/info",
                CBInfoBean::class.java).run {
                // When the response carries an exception, the stream emits an error; otherwise it
                // emits the fetched result.
                exception?.let {
                    it.printStackTrace()
                    Observable.error(it)
                } ?: Observable.just(result)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { cbInfo->
                BonificoModel(
                    cbInfo.data,
                "Example Lender",
                dateToSendBon,
                BigDecimal(amount),
                "causale").let {
                    // If makeBonifico reports an exception, the stream ends with an error;
                    // otherwise its result goes to the main thread.
                    bonificoProvider.makeBonifico(it, otp).run {
                        exception?.let {
                            Observable.error<BonificoResultBean>(it)
                        } ?: Observable.just(result!!)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }


}
