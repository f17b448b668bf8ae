/*
 * Adds up the amounts of instalments in state FAILURE across every loan, flags a non-zero total in
 * an InstalmentStatus, and emits it on the main thread after working on the io scheduler.
 */
package it.hype.app.mvp.creditboost.v2.blocked

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.loaders.rxobservable.CreditBoostRxMethod
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus
import java.math.BigDecimal

class UnpaidInstMsgLogic {

	fun checkIfThereAreInstalmentsNotPaid(): Observable<InstalmentStatus> {
		return CreditBoostRxMethod.creditBoostV2AsObservable
				.flatMap { insCreditStatus ->

					val insStatus = InstalmentStatus()
					var sum = BigDecimal.ZERO
					// Sum the amounts of the failed instalments of every loan
					insCreditStatus.loans?.forEach { loan ->
						loan.instalments?.also {
							it.filter { item -> item.state != null && item.state == "FAILURE" }
									.forEach { sum = sum.add(it.amount) }
						}
					}
					// compareTo ignores scale, so a sum of 0.00 still counts as zero, which equals
					// would not do.
					if (sum.compareTo(BigDecimal.ZERO) != 0) {
						insStatus.areNotPaidInstallments = true
						insStatus.totalNotPaid = sum
					}

					// Gets true when loans is null or empty.
					insStatus.setNewCB(insCreditStatus.loans?.isEmpty() ?: true)
					Observable.just(insStatus)
				}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

	}
}
