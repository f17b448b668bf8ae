/*
 * Turns a remote availability string into one of four constants, falling back to NONE.
 */
package it.hype.core.model.vo.mmh

enum class AisAvailability(private val remoteValue: String) {
    AIS_PIS("AIS_PIS"),
    AIS("AIS"),
    PIS("PIS"),
    NONE("NONE");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "ais", null or any unknown string all yield
         * NONE.
         */
        operator fun invoke(value: String?) = entries.firstOrNull { it.remoteValue == value } ?: NONE
    }
}
