/*
 * Lists the recharge kinds; RechargeOption equality and hashing depend only on this value.
 */
package it.hype.app.mvp.model.rechargecard

enum class RechargeType {
    CARD, BANK_ACCOUNT, IN_CASSA, CREDITBOOST, ADD_SALARY, RECURRENT
}
