/*
 * Parses a remote card type name into one of three layouts, ignoring case.
 */
package it.hype.app.mvp.model.remoteconfig

enum class TinyCardType {
    PROMOTION,
    PARTNER,
    SERVICE,
    ;

    companion object {
        /**
         * A null or unmatched name yields SERVICE, never null.
         */
        fun get(typeName: String?) = values().find {
            typeName?.lowercase() == it.toString().lowercase()
        } ?: SERVICE
    }
}
