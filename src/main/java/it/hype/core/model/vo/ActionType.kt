/*
 * Lists the action kinds with their wire strings, which the secondary constructor of Action copies
 * into its type field.
 */
package it.hype.core.model.vo

enum class ActionType(val type: String) {
    CLOSE("close"),
    OPEN_BROWSER("openBrowser"),
    WT("WT"),
    MAP("MAP"),
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    WEB_URL("WEB_URL"),
    WEB("WEB"),
    WALKTHROUGH("WALKTHROUGH"),
    DISCLAIMER("DISCLAIMER"),
    REQUEST("request"),
    CUSTOM("CUSTOM"),
    EMPTY("empty"),
    ENABLE_NOTIFICATIONS("ENABLE_NOTIFICATIONS"),
    DIAL("DIAL"),
    WEBVIEW("webview"),
    WEBVIEW_MASTERCARD("webview_mastercard"),
    MASTERCARD("mastercard"),
    OPEN_AUTH_BROWSER("openAuthBrowser"),
    DEEPLINK("DEEPLINK"),
    OPEN_CMS("open_CMS");

    companion object {
        /**
         * Matches without regard to case, so "WEBVIEW" yields WEBVIEW; a null or unknown string
         * falls back to CLOSE.
         */
        fun getType(type: String?): ActionType {
            return values().find { 
                it.type.uppercase() == type?.uppercase() 
            } ?: CLOSE
        }
    }
}
