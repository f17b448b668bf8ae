/*
 * Holds one process-wide, nullable Balance that stays null until first set.
 */
package it.hype.core.repository.dashboard

import it.hype.core.model.vo.financialsituation.Balance

object SessionBalance {
    private var saldo: Balance? = null

    fun getSaldo(): Balance? = saldo

    fun setSaldo(saldo: Balance) {
        this.saldo = saldo
    }
}
