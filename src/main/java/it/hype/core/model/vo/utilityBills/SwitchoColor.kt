/*
 * Turns a remote color string into one of three colors.
 */
package it.hype.core.model.vo.utilityBills

enum class SwitchoColor(private val remoteString: String) {
    SPYRO("spyro"),
    SKY_SUMMER("skySummer"),
    WHITE("white");

    companion object {
        /**
         * Matching ignores case, so "SKYSUMMER" gives SKY_SUMMER. Null or unknown strings fall
         * back to WHITE.
         */
        operator fun get(s: String?): SwitchoColor {
            values().forEach {
                if (s?.lowercase() == it.remoteString.lowercase()) return it
            }
            return WHITE
        }
    }
}
