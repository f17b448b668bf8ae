/*
 * Kinds of help contact channel, parsed from text through the companion invoke.
 */
package it.hype.core.model.vo.help

enum class ContactType {
    WEB_URL,
    EMAIL,
    PHONE,
    WA,
    CHATBOT;

    companion object {
        /**
         * Matches constant names exactly and case-sensitively, so null or unknown text such as
         * "wa" gives WEB_URL.
         */
        operator fun invoke(value: String?): ContactType {
            return value?.let { str ->
                values().find {
                    it.toString() == str
                } ?: WEB_URL
            } ?: WEB_URL
        }
    }
}
