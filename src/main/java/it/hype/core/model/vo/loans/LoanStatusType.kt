/*
 * Loan status values, each holding the same text as its name in type.
 */
package it.hype.core.model.vo.loans

enum class LoanStatusType(val type: String) {
    NEW("NEW"),
    PENDING("PENDING"),
    REJECTED("REJECTED"),
    COMPLETE("COMPLETE"),
    LEAVE("LEAVE")
}
