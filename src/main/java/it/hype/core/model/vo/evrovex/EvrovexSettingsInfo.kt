/*
 * Collects daily and annual buy and sell limit usage plus the minimum buy and sell limits.
 */
package it.hype.core.model.vo.evrovex

class EvrovexSettingsInfo(
        val dailyBuyEvrovexLimit: EvrovexLimitInfo,
        val annualBuyEvrovexLimit: EvrovexLimitInfo,
        val dailySellEvrovexLimit: EvrovexLimitInfo,
        val annualSellEvrovexLimit: EvrovexLimitInfo,
        val minimumBuyLimit: MinimumLimit.Buy,
        val minimumSellLimit: MinimumLimit.Sell
)
