/*
 * Card lifecycle states, each tied to the exact string used to look it up.
 */
package it.hype.core.model.vo.nuovostartcard

enum class CardStatus(val cardStatus: String) {
    PHYSICAL("PHYSICAL"),
    VIRTUAL("VIRTUAL"),
    PHYSICAL_REQUESTED("PHYSICAL_REQUESTED"),
    BLOCKED("BLOCKED"),
    RENEWAL("RENEWAL"),
    WAITING_PAYMENT("WAITING_PAYMENT"),
    PAID_WAITING_PHYSICAL_CHANGE("PAID_WAITING_PHYSICAL_CHANGE"),
    PAID_PHYSICAL_CHANGED("PAID_PHYSICAL_CHANGED"),
    ;

    companion object {
        /**
         * Unknown or null input falls back to VIRTUAL instead of failing.
         */
        fun toCardStatus(s: String?): CardStatus = entries.firstOrNull {
            it.cardStatus == s
        } ?: VIRTUAL
    }
}
