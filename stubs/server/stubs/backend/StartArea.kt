/*
 * Bank backend replacement (stubs/README.md), start area: the CMS contents the splash screen and the
 * login read (BLOCCO-HYPE-CONFIG status, disclaimers, error mapping), the legacy disclaimers, public
 * urls, available services, the CRM contents and the device's CRM identity, from the data file's sections,
 * the skips the customer made of the CRM full-screen contents, and the push tokens and events the CRM receives.
 * Links given as paths ("/web/...") in the public urls and in a CMS content point at this backend.
 */
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

object StartArea : Area {
    override fun register(router: Router) = with(router) {
        // CMS_CLIENT: host root, Content-Key from the native cms-lib, content chosen by key or by Cms-Content-Type
        get("content/v1/{key}") { cms(params.getValue("key")) }
        get("content/v1") { cms(header("Cms-Content-Type").orEmpty()) }

        // MULTI_HYPE_CLIENT: /rest/
        get("rest/public/urls") { hype(publicUrls()) }
        get("rest/disclaimer/{id}") {
            hype(urls(state.section("disclaimers")[params["id"]] ?: refuse(404, "012", "Disclaimer non trovato")))
        }
        get("rest/system/available/services") {
            authorized()
            hype(state.data["availableServices"])
        }

        // CRM contents (dyna-content), keyed by the native crm-lib's key
        get("dyna-content/v1/ContentVersion/version") { crm()["version"].asString }
        get("dyna-content/v1/Content/contents") { crm()["contents"].toString() }
        // The skips of a full-screen content, same key: the count so far, one more on each upsert
        get("dyna-content-skip/v1/ContentSkip/getskipcounter") {
            crmKey(header("dyna-content-skip-key"))
            val id = query["ContentId"] ?: throw Reject(400, null)
            mapOf("contentId" to id, "skipCounter" to (state.contentSkips[id] ?: 0))
        }
        post("dyna-content-skip/v1/ContentSkip/upsert") {
            crmKey(query["dyna-content-skip-key"])
            val id = body["contentId"]?.takeIf { !it.isJsonNull }?.asString ?: throw Reject(400, null)
            mapOf("contentId" to id, "skipCounter" to state.contentSkips.merge(id, 1, Int::plus))
        }
        // the device's CRM identity for the analytics proxy, by its push token (signed in or not)
        get("crm/mixpanel/v1/crmid/{token}") { authorized(); crmId() }
        get("crm/mixpanel/public/v1/crmid/{token}") { crmId() }
        // the device's push token (signed in or not) and the events the app tracks, kept in the crm section
        post("crm/mixpanel/v1/registerdevice/android") { authorized(); registerDevice() }
        post("crm/mixpanel/public/v1/registerdevice/android") { registerDevice() }
        post("crm/mixpanel/v1/enqueue") {
            authorized()
            mapOf("queued" to state.area("crm").array("events").apply { add(body) }.size())
        }
    }

    private fun Call.cms(key: String): JsonElement {
        if (header("Content-Key") != System.getProperty("hype.cms.key", "local-cms-key")) refuse(401, "403", "Content-Key non valida")
        return urls(state.section("cms")[key] ?: throw Reject(404, null))!!
    }

    private fun Call.crmId() = mapOf("id" to "crm-${params["token"]}", "url" to "$base/crm/mixpanel", "apiKey" to System.getProperty("hype.crm.key", "local-crm-key"))

    private fun Call.registerDevice(): Any {
        val token = body["fcmToken"]?.takeIf { !it.isJsonNull }?.asString ?: throw Reject(400, null)
        state.area("crm").array("devices").apply { if (none { it.asString == token }) add(token) }
        return mapOf("fcmToken" to token)
    }

    private fun Call.crm() = state.section("crm").also { crmKey(query["dyna-content-key"]) }

    private fun crmKey(key: String?) {
        if (key != System.getProperty("hype.crm.key", "local-crm-key")) throw Reject(401, null)
    }

    /** Urls given as paths ("/web/...") point at this backend. */
    private fun Call.publicUrls() = state.section("publicUrls").entrySet().associate { (key, value) ->
        key to value.asString.let { if (it.startsWith("/")) base + it else it }
    }
}
