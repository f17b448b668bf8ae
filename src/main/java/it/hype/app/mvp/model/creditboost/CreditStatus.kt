/*
 * Turns a CBStatusBean into a mutable model. The availability string becomes a Status, the total
 * becomes a BigDecimal, and instalment counts come from everGreen or default to 0.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.Gson
import java.math.BigDecimal

class CreditStatus(cbstatusbean: CBStatusBean) {
    var onBoardingUrl: String? = cbstatusbean.url
    var status: Status? = Status.getStatus(
        cbstatusbean.instantCreditAvailability
    )
    var total: BigDecimal? = cbstatusbean.total?.let { BigDecimal.valueOf(it) }
    var everGreen: EverGreen? = cbstatusbean.everGreen
    var paidInstalment: Int
    var totalInstalment: Int
    var loans: List<Loan>? = null

    override fun toString(): String {
        return Gson().toJson(this)
    }

    enum class Status(var id: Int) {
        NOT_ABLE(0), NO_REQUEST(1), PENDING(3), REQUEST_ACCEPTED(2), REQUEST_REJECTED(4), LOCKED(
            5
        );

        companion object {
            fun getStatus(id: String?): Status {
                val statusInt = id?.toInt()
                // Matches on id, not on declaration order, so "3" gives PENDING. A null or
                // unmatched id gives NOT_ABLE.
                for (status in values()) {
                    if ((statusInt != null) && (status.id == statusInt)) return status
                }
                return NOT_ABLE
            }
        }
    }

    /**
     * Runs after the property initializers above, so everGreen is already set when the counts are
     * read.
     */
    init {
        paidInstalment = everGreen?.paidInstalmentNumber ?: 0
        totalInstalment = everGreen?.totalInstalmentNumber ?: 0
        loans = cbstatusbean.loans
    }
}
