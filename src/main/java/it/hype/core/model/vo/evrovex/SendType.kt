/*
 * Send modes, with get turning a string into a mode.
 */
package it.hype.core.model.vo.evrovex

enum class SendType {
    SEND,
    SEND_ALL,
    CONSOLIDA;

    companion object {
        fun get(value: String?): SendType {
            // The match is exact and case-sensitive; null or unknown text such as "send" falls
            // back to SEND.
            return values().firstOrNull { it.toString() == value } ?: SEND
        }
    }
}
