/*
 * Hands out fading alpha values per debit key, cached until a call with index 0 starts a new pass.
 */
package it.hype.app.mvp.statistics

object AlphaHelper {
    private const val maxAlpha = 0.3f
    private val map by lazy { mutableMapOf<Int, Float>() }

    fun getAlpha(index: Int, debit: Int): Float {
        if (index == 0) map.clear()
        return if (map.containsKey(debit)) {
            map[debit]!!
        } else {
            // Index 2 gives 0.3 - 0.16 = 0.14; from index 4 on, the result drops below 0.05 and is
            // clamped to it.
            var alpha = (maxAlpha - index * 0.08).toFloat()
            if (alpha < 0.05) alpha = 0.05f
            map[debit] = alpha
            map[debit]!!
        }
    }
}
