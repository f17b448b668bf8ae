/*
 * Five transaction speeds wrapping priorities 1 to 5, converted to the SDK's TransactionSpeedType
 * through uncast and back from an Int through invoke.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.TransactionSpeedType

enum class EnumTransactionSpeed(private val priority: Int) {
    SPEED_ONE(1), SPEED_TWO(2), SPEED_THREE(3), SPEED_FOUR(4), SPEED_FIVE(5);

    fun toInt(): Int {
        return priority
    }

    fun uncast(): TransactionSpeedType {
        return TransactionSpeedType.initialize(toInt())
    }

    companion object {
        /**
         * Any value but 1, 2, 4 or 5, for example 0 or 9, gives SPEED_THREE.
         */
        operator fun invoke(priority: Int): EnumTransactionSpeed {
            return when (priority) {
                1 -> SPEED_ONE
                2 -> SPEED_TWO
                4 -> SPEED_FOUR
                5 -> SPEED_FIVE
                else -> SPEED_THREE
            }
        }
    }
}
