/*
 * Holds an optional action descriptor whose type and content strings are wrapped on each read, and
 * whose raw JSON data is parsed on demand.
 */
package it.hype.core.model.vo.movement

import com.google.gson.Gson
import com.google.gson.JsonElement
import org.koin.java.KoinJavaComponent

data class Action(
    val title: String? = null,
    val content: String? = null,
    val type: String? = null,
    val ui: UiAction? = null,
    val parameter: String? = null,
    val trackEvent: String? = null,
    val trackParams: Map<String, String>? = null,
    val data: JsonElement? = null,
) {
    val typeAction: TypeAction?
        get() = TypeAction(type)
    val typeContent: TypeContent?
        get() = TypeContent(content)

    /**
     * Reified T supplies T::class.java; Gson comes from Koin per call, and any lookup or parse
     * failure returns null.
     */
    inline fun <reified T> parseData(): T? = runCatching {
        val gson: Gson = KoinJavaComponent.getKoin().get()
        gson.fromJson(data, T::class.java)
    }.getOrNull()

}
