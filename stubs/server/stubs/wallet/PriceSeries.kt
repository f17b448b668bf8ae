// Part of the replacement of the wallet SDK's server (see WalletServer.kt): the bitcoin price series it holds.
package stubs.wallet

import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.exp
import kotlin.math.roundToLong

/**
 * Hourly mid prices in EUR, from three years and a day before [end] up to [end], made once by a
 * seeded random walk. Buy and sell prices lie [spread] above and below the mid price.
 */
class PriceSeries(
    end: Long = System.currentTimeMillis(),
    startPrice: Double = 20000.0,
    seed: Long = 42L,
    private val spread: Double = 0.005
) {
    private val step = TimeUnit.HOURS.toMillis(1)
    private val start = end - TimeUnit.DAYS.toMillis(3 * 365 + 1)
    private val mids = DoubleArray(((end - start) / step).toInt() + 1)

    init {
        val random = Random(seed)
        mids[0] = startPrice
        for (i in 1 until mids.size) mids[i] = mids[i - 1] * exp(0.004 * random.nextGaussian())
    }

    /** The mid price of the hour that holds [time]; before or after the series, its first or last. */
    fun midAt(time: Long): Double = mids[((time - start) / step).coerceIn(0L, mids.size - 1L).toInt()]

    fun buyAt(time: Long): Double = cents(midAt(time) * (1 + spread))

    fun sellAt(time: Long): Double = cents(midAt(time) * (1 - spread))

    companion object {
        fun cents(value: Double): Double = (value * 100).roundToLong() / 100.0
    }
}
