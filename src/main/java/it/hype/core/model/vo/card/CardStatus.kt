package it.hype.core.model.vo.card

/**
 * Lookup compares these strings exactly, so incoming values must match case.
 */
enum class CardStatus(val cardStatus: String) {
    PHYSICAL("PHYSICAL"),
    VIRTUAL("VIRTUAL"),
    PHYSICAL_REQUESTED("PHYSICAL_REQUESTED"),
    BLOCKED("BLOCKED");

    companion object {
        // Unknown or missing values fall back to VIRTUAL
        fun toCardStatus(s: String?) = values().find { it.cardStatus == s } ?: VIRTUAL
    }
}
