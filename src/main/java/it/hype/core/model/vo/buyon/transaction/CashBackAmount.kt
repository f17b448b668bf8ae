/*
 * Groups cashback amounts as nullable strings: active, pending and denied.
 */
package it.hype.core.model.vo.buyon.transaction

data class CashBackAmount(
        var active:String? = null,
        var pending:String? = null,
        var denied:String? = null
)
