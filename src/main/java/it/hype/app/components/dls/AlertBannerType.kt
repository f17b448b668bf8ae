/*
 * Maps banner style codes from an integer, a remote-config enum or a lowercase string onto four
 * alert banner looks; every lookup falls back to WHITE, so get(7) and fromAlertBannerStyle(null)
 * both give WHITE.
 */
package it.hype.app.components.dls

import it.hype.app.mvp.model.remoteconfig.RemoteConfigStyle

enum class AlertBannerType(val type: Int) {

    WHITE(1),
    DARK(2),
    CORAL(3),
    BLUE(4);

    companion object {
        /**
         * Code 1 has no branch of its own and reaches WHITE through else.
         */
        fun get(type: Int): AlertBannerType =
            when (type) {
                2 -> DARK
                3 -> CORAL
                4 -> BLUE
                else -> WHITE
            }

        fun fromBean(remote: RemoteConfigStyle) =
            when (remote) {
                RemoteConfigStyle.LIGHT -> WHITE
                RemoteConfigStyle.DARK -> DARK
                RemoteConfigStyle.BLUE -> BLUE
                RemoteConfigStyle.CORAL -> CORAL
                else -> WHITE
            }

        fun fromAlertBannerStyle(remote: String?) =
            when (remote) {
                "light" -> WHITE
                "dark" -> DARK
                "blue" -> BLUE
                "coral" -> CORAL
                else -> WHITE
            }
    }
}
