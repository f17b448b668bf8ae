/*
 * Badge value that holds a cashback total, which defaults to zero.
 */
package it.hype.core.model.vo.dashboard

data class CashbackBadge(val cashbackTotalAmount: Double = 0.0): Badge
