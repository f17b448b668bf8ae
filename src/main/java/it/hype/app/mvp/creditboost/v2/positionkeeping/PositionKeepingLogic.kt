/*
 * Turns the credit boost status stream into single-result requests: one hands the raw status to
 * the main thread, the other reduces it to an unpaid-instalment summary. Both share one Single
 * built from the observable, which in RxJava fails if the source emits nothing or more than one
 * item.
 */
package it.hype.app.mvp.creditboost.v2.positionkeeping

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.loaders.rxobservable.CreditBoostRxMethod
import it.hype.core.model.vo.creditboost.CBStatusBeanV2
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus
import java.math.BigDecimal

class PositionKeepingLogic {

    private val creditBoostStatusAsSingle: Single<CBStatusBeanV2> = Single.fromObservable(
        CreditBoostRxMethod.creditBoostV2AsObservable
    )

    fun checkIfThereAreInstalmentsNotPaid(): Single<InstalmentStatus> {
        // The summing map runs on the io scheduler, and the result is switched back to the main
        // thread for the caller.
        return creditBoostStatusAsSingle.observeOn(Schedulers.io())
            .map { insCreditStatus ->
                var instalmentStatus = InstalmentStatus()
                // For example, failed instalments of 50 and 30 across two loans give 80.
                // Instalments in any other state, or with a null state, are skipped.
                var totalNotPaid = BigDecimal.ZERO
                // Sums the amounts of the failed instalments of every loan
                insCreditStatus.loans?.let{ loans ->
                    loans.map{ loan ->
                        loan.instalments?.let{ instalments ->
                            instalments.filter { instalment ->
                                instalment.state != null && instalment.state == "FAILURE"
                            }.map { instalment ->
                                totalNotPaid = totalNotPaid.add(instalment.amount)
                            }
                        }
                    }
                }
                // compareTo ignores scale, so a sum of 0.00 still counts as nothing unpaid and
                // leaves the status flag at its default.
                if (totalNotPaid.compareTo(BigDecimal.ZERO) != 0){
                    instalmentStatus.areNotPaidInstallments = true
                    instalmentStatus.totalNotPaid = totalNotPaid
                }
                // The status is marked new when loans is null or an empty list.
                insCreditStatus.loans?.let{
                    instalmentStatus.setNewCB(insCreditStatus.loans!!.isEmpty())
                } ?: run {
                    instalmentStatus.setNewCB(true)
                }
                instalmentStatus
            }.observeOn(
            AndroidSchedulers.mainThread())

    }

    fun getInstCreditStatus() : Single<CBStatusBeanV2> {
        return creditBoostStatusAsSingle.observeOn(AndroidSchedulers.mainThread())
    }
}
