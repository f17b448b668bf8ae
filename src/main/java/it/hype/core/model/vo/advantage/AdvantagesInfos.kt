/*
 * Bundles account, upgrade flag, subtitle and an untyped advantages list.
 */
package it.hype.core.model.vo.advantage

data class AdvantagesInfos(val mainBankAccount: MainBankAccount?, val isBottomUpgradeViewActive: Boolean?, val listAdvantages: List<Any?>, val planSubtitle: String? = null)
