package it.hype.core.model.vo.pisrecharge

/**
 * Each constant's value equals its name, and get compares case-sensitively.
 */
enum class PisAvailabilityEnum(val value: String = "") {
    AIS("AIS"),
    PIS("PIS"),
    AIS_PIS("AIS_PIS"),
    NONE("NONE");

    companion object {
        // Unknown or null values fall back to NONE
        fun get(value: String?) = values().firstOrNull { it.value == value } ?: NONE
    }
}
