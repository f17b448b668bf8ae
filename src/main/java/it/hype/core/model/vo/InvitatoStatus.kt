/*
 * Invite status read from its wire string, where null or unmatched values become WAITING.
 */
package it.hype.core.model.vo

enum class InvitatoStatus(val id: String) {
    WAITING("waiting"), ACTIVE("active");

    companion object {
        operator fun invoke(status: String?): InvitatoStatus =
            values().firstOrNull { it.id == status } ?: WAITING
    }

}
