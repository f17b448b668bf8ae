/*
 * Groups a nullable visibility flag, main bank account and promo code.
 */
package it.hype.core.model.vo.advantage

data class Footer(
    val visible: Boolean?,
    val mainBankAccount: MainBankAccount?,
    val promoCode: PromoCode?
)
