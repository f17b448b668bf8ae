/*
 * Maps each transaction speed level of a SendSpeed to its own localized label, and wraps that
 * label in a one-entry property map under the key "speed", or an empty map when the speed is null.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.speed

import android.content.Context
import it.hype.app.R
import it.hype.evrovex.EnumTransactionSpeed
import it.hype.core.model.vo.evrovex.SendSpeed
import org.koin.java.KoinJavaComponent

fun SendSpeed.getPrettyString(): String {
    // The Context comes from the Koin root scope, so Koin must be started with a Context
    // registered before this runs.
    val context: Context = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    return context.getString(
        when(speed) {
            EnumTransactionSpeed.SPEED_ONE -> R.string.very_hi_speed
            EnumTransactionSpeed.SPEED_TWO -> R.string.hi_speed
            EnumTransactionSpeed.SPEED_THREE -> R.string.medium_speed
            EnumTransactionSpeed.SPEED_FOUR -> R.string.low_speed
            EnumTransactionSpeed.SPEED_FIVE -> R.string.very_low_speed
        }
    )
}

fun SendSpeed?.getSpeedMixPanel(): Map<String,String> {
    return this?.let { mapOf("speed" to it.getPrettyString()) } ?: mapOf()
}
