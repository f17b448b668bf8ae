/*
 * Callbacks the presenter uses to open payment or report a failed check.
 */
package it.hype.app.mvp.creditboost.v2.blocked

import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus

interface UnpaidInstMsgView {
	fun openPaymentOfInstalments(item : InstalmentStatus?)
	fun showError(item : Throwable)
}
