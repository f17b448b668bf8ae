/*
 * Maps badge style codes from an integer, a CRM string or a remote-config enum onto five badge
 * looks; unknown or null input falls back to DARK, and blue input also yields DARK.
 */
package it.hype.app.components.dls

import it.hype.app.mvp.model.remoteconfig.RemoteConfigStyle

enum class CardBadgeType(val type: Int) {

    WHITE(1),
    DARK(2),
    CORAL(3),
    VIDEO(4),
    IMAGE(5);

    companion object {
        fun get(type: Int): CardBadgeType =
            when (type) {
                1 -> WHITE
                3 -> CORAL
                4 -> VIDEO
                5 -> IMAGE
                else -> DARK
            }

        fun styleFromCRMBean(remote: String?) =
            when (remote) {
                "light" -> WHITE
                "dark" -> DARK
                "blue" -> DARK
                "coral" -> CORAL
                "video" -> VIDEO
                "image" -> IMAGE
                else -> DARK
            }

        /**
         * There is no else branch, so this when compiles only while the six listed cases cover
         * every RemoteConfigStyle value, and a new value breaks the build here.
         */
        fun fromBean(remote: RemoteConfigStyle) =
            when (remote) {
                RemoteConfigStyle.LIGHT -> WHITE
                RemoteConfigStyle.DARK -> DARK
                RemoteConfigStyle.BLUE -> DARK
                RemoteConfigStyle.CORAL -> CORAL
                RemoteConfigStyle.VIDEO -> VIDEO
                RemoteConfigStyle.IMAGE -> IMAGE
            }
    }
}
