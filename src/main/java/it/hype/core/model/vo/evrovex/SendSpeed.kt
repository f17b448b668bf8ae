/*
 * Wraps an available fee alongside its fiat-converted absolute fee.
 */
package it.hype.core.model.vo.evrovex

import it.hype.evrovex.EnumTransactionSpeed
import it.hype.evrovex.WrappedAvailableFee

data class SendSpeed(val wrappedAvailableFee: WrappedAvailableFee, val absoluteFiatFee: Double){

    /**
     * Derived once, at construction, from the fee's speed converted to Int.
     */
    val speed : EnumTransactionSpeed = EnumTransactionSpeed(wrappedAvailableFee.speed.toInt())

    val absoluteFee : Long = wrappedAvailableFee.absolute_fee

}
