/*
 * Builds the upgrade link from the blocking URL map plus fixed tracking parameters.
 */
@file:JvmName("UserServicesKt")

package it.hype.core.oldcore.multihypeservices

fun getUpgradeUrl(): String {
    // If "UPGRADE_URL" is absent, the text starts with "null".
    return StatisURLOfTheUserServices.getUrls(logged = true,inLogin = false)["UPGRADE_URL"] + "?utm_source=App&utm_medium=Android&utm_content=app_Android_conversion"
}
