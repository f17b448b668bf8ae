/*
 * Groups a payment's timing with its list of authorization rows.
 */
package it.hype.core.model.vo.confirmpayment

data class SummaryBundle(val timePayment : TimePayment, val listOfAuthorizationRow : List<AuthorizationRow>)
