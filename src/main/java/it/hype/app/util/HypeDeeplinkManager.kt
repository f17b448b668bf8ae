/*
 * Parses deep links into a target action plus key/value options and persists them through
 * DeepLinksSharedPrefs. processDeepLink stores the raw URI first, then tries the flavor's target
 * pattern, then the withdrawal pattern, and otherwise runs the caller's invalid callback; both
 * matches funnel into saveDeepLinkPrefs.
 */
package it.hype.app.util

import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.EnumDeepTarget

object HypeDeeplinkManager {

    /**
     * Group 1 is the action up to the first &; group 2 holds everything from that & to the end.
     */
    private val deeplinkRegex: Regex = if (isBusinessFlavor())
        "^(?:hypebusiness://target\\?|https://hypebusinesstarget\\?)([^&]+)(&.+)*".toRegex()
    else
        "^(?:hype://target\\?|https://hypetarget\\?)([^&]+)(&.+)*".toRegex()

    private val regexEvrovex: Regex = "^(hype://request_btc_withdrawal\\?)([^&]+)".toRegex()


    private val deeplinkIsWellFormed: (String) -> Boolean = { deeplinkRegex.matches(it) }
    private val uriIsWellFormedEvrovexLink: (String) -> Boolean = { regexEvrovex.matches(it) }

    private fun saveDeepLinkPrefs(action: String, map: Map<String, String>) {
        DeepLinksSharedPrefs.putAction(action)
        // Without options only the action is stored.
        if (map.isNotEmpty()) {
            HypeMixPanel.registerSuperProperties(map.filter { it.key.startsWith("utm_") })

            when {
                action == EnumDeepTarget.EVROVEX.action -> {
                    DeepLinksSharedPrefs.putCode(map)
                }
                action == EnumDeepTarget.CASHBACK.action -> {
                    DeepLinksSharedPrefs.putType(map)
                }
                action == EnumDeepTarget.DEALS.action -> {
                    DeepLinksSharedPrefs.putOpt(map)
                    DeepLinksSharedPrefs.putShop(map)
                }
                action == EnumDeepTarget.WOLF_CONTENT.action -> {
                    DeepLinksSharedPrefs.putId(map)
                    DeepLinksSharedPrefs.putType(map)
                }
                action == EnumDeepTarget.WOLF_OFFERTE.action -> {
                    DeepLinksSharedPrefs.putPartner(map)
                }
                else -> DeepLinksSharedPrefs.putOpt(map)
            }
        }
    }

    fun processDeepLink(
        uri: String,
        uriNotValidAction: () -> Unit = {},
        afterSaveAction: () -> Unit = {}
    ) {
        DeepLinksSharedPrefs.saveDeepLink(uri)

        if (deeplinkIsWellFormed(uri)) {
            val action =
                deeplinkRegex.replace(uri, "$1")
            val optsMap = try {
                deeplinkRegex.replace(uri, "$2")
                    .split("&")
                    .asSequence()
                    .filter { it.isNotEmpty() }
                    .map { it.split("=") }
                    .map { Pair(it[0], it[1]) }
                    .toList()
                    .toMap()
            } catch (e: IndexOutOfBoundsException) {
                // An option without = makes Pair creation throw, so the whole option map is
                // dropped and only the action survives; with a=b=c the c is ignored.
                mapOf()
            }
            saveDeepLinkPrefs(action, optsMap)
            afterSaveAction()
        } else if (uriIsWellFormedEvrovexLink(uri)) {
            // The code is the text after the first =, e.g. code=AB gives AB; afterSaveAction is
            // not run on this path.
            saveDeepLinkPrefs(EnumDeepTarget.EVROVEX.action, uri.split("=").getOrNull(1)?.let { mapOf("code" to it) } ?: mapOf())
        } else {
            uriNotValidAction()
        }
    }
}
