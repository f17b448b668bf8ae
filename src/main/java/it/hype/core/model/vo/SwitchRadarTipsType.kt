/*
 * isTestOn returns true only for TINY_CARD and false for BANNER.
 */
package it.hype.core.model.vo

enum class SwitchRadarTipsType() {
    TINY_CARD,
    BANNER;

    fun isTestOn(): Boolean {
        return this == TINY_CARD
    }

}
