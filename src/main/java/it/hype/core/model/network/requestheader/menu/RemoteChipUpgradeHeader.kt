/*
 * Picks the menu upgrade header value for an account type.
 */
package it.hype.core.model.network.requestheader.menu

import it.hype.core.oldcore.EnumAccountType

enum class RemoteChipUpgradeHeader(val url: String) {
    NEXT("MENU-UPGRADE-NEXT"),
    PLUS_START("MENU-UPGRADE-START-PLUS");

    companion object {
        /**
         * Checks run in order, so isNext wins; a type matching none yields null.
         */
        fun getUrlRemoteChipUpgrade(accountType: EnumAccountType) = when {
            accountType.isNext() -> NEXT
            accountType.isHype() || accountType.isStart() || accountType.isPlus() -> PLUS_START
            else -> null
        }
    }
}
