/*
 * Bank backend replacement (stubs/README.md), content area: the legacy CMS pages (help contacts) and
 * walkthroughs by key, whether unread notifications are waiting (the bell), and the state of the
 * customer's subscribed services (the premium content service). Data in the "cmsJson",
 * "walkthroughs", "notifications" and "services" sections.
 */
package stubs.backend

object ContentArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/
        get("rest/cms/json/{key}") {
            hype(state.section("cmsJson")[params["key"]] ?: refuse(404, "404", "Contenuto non trovato"))
        }
        get("rest/walkthrough/{key}") {
            authorized()
            hype(state.section("walkthroughs")[params["key"]] ?: refuse(404, "404", "Walkthrough non trovato"))
        }

        // CLOUD_CLIENT: host root
        get("rest-notification/v1/notifications/ring") {
            authorized()
            state.data.getAsJsonArray("notifications").any { !it.asJsonObject.flag("read") }
        }
        get("profile/services/v1/{serviceType}") {
            authorized()
            state.section("services")[params["serviceType"]] ?: refuse(404, "404", "Servizio non attivo")
        }
    }
}
