/*
 * Bank backend replacement (stubs/README.md), content area: the legacy CMS json pages (help contacts,
 * the help and info pages several screens open) and walkthroughs by key, whether unread notifications
 * are waiting (the bell), and the state of the customer's subscribed services (the premium content
 * service), the bank's web pages that the remote configuration's links open (sign-up, frequent questions),
 * and the images the answers name (a plain picture drawn with the image's name).
 * Data in the "cmsJson", "walkthroughs", "notifications", "services" and "webPages" sections.
 */
package stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object ContentArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/
        get("rest/walkthrough/{key}") {
            authorized()
            hype(urls(state.section("walkthroughs")[params["key"]] ?: refuse(404, "012", "Contenuto non trovato")))
        }
        // The images the answers name (Call.url), drawn here: a plain picture with the image's name
        get("rest/img/{name}") { image(params.getValue("name")) }
        // The path keeps its slashes (encoded = true in CmsJsonService): one route per depth.
        listOf("{a}", "{a}/{b}", "{a}/{b}/{c}", "{a}/{b}/{c}/{d}").forEach { tail ->
            get("rest/cms/json/$tail") {
                val path = listOf("a", "b", "c", "d").mapNotNull { params[it] }.joinToString("/")
                hype(state.section("cmsJson")[path] ?: refuse(404, "012", "Contenuto non trovato"))
            }
        }

        // The bank's web pages, opened in the browser: title and text of the data file's page
        get("web/{page}") {
            val page = state.section("webPages")[params["page"]]?.asJsonObject ?: throw Reject(404, null)
            contentType = "text/html; charset=utf-8"
            "<!doctype html><html><head><title>${page["title"].asString}</title></head><body><h1>${page["title"].asString}</h1><p>${page["text"].asString}</p></body></html>"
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

    private fun Call.image(name: String): Binary {
        if (!name.endsWith(".png")) throw Reject(404, null)
        val image = BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(0x2E2A5C)
            fillRect(0, 0, 320, 200)
            color = Color.WHITE
            drawString(name.removeSuffix(".png"), 24, 110)
            dispose()
        }
        return Binary("image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }
}
