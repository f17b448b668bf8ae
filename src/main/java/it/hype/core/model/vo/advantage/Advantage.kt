/*
 * Holds advantage entries grouped by category as nullable lists of nullable AdvantageItem,
 * together with the main bank account, promo code, plan subtitle and bottom upgrade view flag;
 * every field may be null.
 */
package it.hype.core.model.vo.advantage

data class Advantage(
    val expenseAnalysis: List<AdvantageItem?>?,
    val investments: List<AdvantageItem?>?,
    val loan: List<AdvantageItem?>?,
    val mainBankAccount: MainBankAccount?,
    val promoCode: PromoCode?,
    val isBottomUpgradeViewActive: Boolean?,
    val planSubtitle: String?,
    val other: List<AdvantageItem?>?,
    val payments: List<AdvantageItem?>?,
    val protection: List<AdvantageItem?>?,
    val reward: List<AdvantageItem?>?,
    val savings: List<AdvantageItem?>?,
    val support: List<AdvantageItem?>?,
    val travelAndProtection: List<AdvantageItem?>?
)
