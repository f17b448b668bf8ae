/*
 * Bank backend replacement (stubs/README.md), content area: the walkthroughs (GET walkthrough/{key})
 * and the CMS json pages (GET cms/json/{path}, the help and info pages several screens open), from
 * the data file's "walkthroughs" and "cmsJson" sections, in the app's envelope under /rest/.
 */
package stubs.backend

object ContentArea : Area {
    override fun register(router: Router) = with(router) {
        get("rest/walkthrough/{key}") {
            authorized()
            hype(state.section("walkthroughs")[params["key"]] ?: refuse(404, "012", "Contenuto non trovato"))
        }
        // The path keeps its slashes (encoded = true in CmsJsonService): one route per depth.
        listOf("{a}", "{a}/{b}", "{a}/{b}/{c}", "{a}/{b}/{c}/{d}").forEach { tail ->
            get("rest/cms/json/$tail") {
                val path = listOf("a", "b", "c", "d").mapNotNull { params[it] }.joinToString("/")
                hype(state.section("cmsJson")[path] ?: refuse(404, "012", "Contenuto non trovato"))
            }
        }
    }
}
