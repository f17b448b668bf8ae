/*
 * Callbacks the sell presenter drives: conversion results, two loader states, limit values, and
 * outcomes for wallet, limit, maintenance and failed limit loads.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.sell

import it.hype.evrovex.CreatedAskWrapper

interface VendiView {
    fun getConvertedAmount(wrapper: CreatedAskWrapper)
    fun showBigLoader(show: Boolean)
    fun loading(loading: Boolean)
    fun walletOverflow()
    fun limitOverflow()
    fun limitUnderflow(amount: String?)
    fun showAmountZero()
    fun showLimits(current: Double, minimum: Double, daily: Double, yearly: Double)
    fun onGetLimitFailed(e: Throwable)
    fun underMaintenance()
}
