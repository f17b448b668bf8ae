/*
 * Describes one node of a server-driven UI tree, deserialized by Gson, where most list and element
 * fields nest further nodes of the same type. The identifier and font strings are wrapped into
 * typed values each time they are read. The "right" payload is kept as raw JSON and decoded on
 * every access by a Gson instance taken from the global Koin container. It is read as a list or as
 * a single element depending on whether it is a JSON array or object.
 */
package it.hype.core.model.vo.bed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import it.hype.core.model.vo.Href
import it.hype.core.model.vo.movement.Accessory
import it.hype.core.model.vo.movement.Action
import org.koin.java.KoinJavaComponent

/**
 * rightAny is the only constructor parameter without a default, so Kotlin callers must pass it
 * explicitly, even as null.
 */
data class BEDElement(
    val identifier: String? = null,
    val list: List<BEDElement>? = null,
    val elements: List<BEDElement>? = null,
    val body: List<BEDElement>? = null,
    val container: List<BEDElement>? = null,
    val titleList: List<BEDElement>? = null,
    val date: String? = null,
    val icon: String? = null,
    @SerializedName(value = "imageUrl", alternate = ["imageURL"]) val imageUrl: String? = null,
    val title: String? = null,
    val tabTitle: String? = null,
    val to: String? = null,
    val from: String? = null,
    val category: String? = null,
    val message: String? = null,
    val action: Action? = null,
    val color: String? = null,
    val accessories: List<Accessory>? = null,
    val row: BEDElement? = null,
    val description: String? = null,
    val descriptionIcon: String? = null,
    val descriptionList: List<BEDElement>? = null,
    val left: List<BEDElement>? = null,
    val center: BEDElement? = null,
    // Raw "right" payload: either an array of elements or a single element, exposed via right / rightV2
    @SerializedName(value = "right", alternate = ["rightV2"]) private val rightAny: JsonElement?,
    val hrefs: List<Href>? = null,
    val foregroundColor: String? = null,
    val backgroundColor: String? = null,
    val value: String? = null,
    val image: BEDElement? = null,
    val footer: List<BEDElement>? = null,
    val key: String? = null,
    val icons: List<BEDElement>? = null,
    val font: String? = null,
    val sections: List<BEDElement>? = null,
    val rows: List<BEDElement>? = null,
    val pallocchi: List<BEDElement>? = null,
    val descriptionFont: String? = null,
    val titleFont: String? = null,
    val view: BEDElement? = null,
    val borderColor: String? = null,
    val index: String? = null,
    val contabilized: Boolean? = null,
    val keys: List<String>? = null,
    val descriptionProgress: BEDElement? = null,
    val progressPercent: Int? = null,
    val timer: Long? = 0,
    val dispatchTimer: Long? = 0,
    val heightEnd: Long? = 0,
    val splashScreen: BEDElement? = null,
    val minimizedSplash: BEDElement? = null,
    val abbrName: String? = null,
    val defaultValue: Boolean? = null,
    val size: Int? = null,
    val link: String? = null,
    val fontIcon: String? = null,
    val trackObject: TrackObject? = null,
    val richTextLinkBody: BEDElement? = null,
    val isCreditBoostEligible: Boolean? = null,
    val quickActionKey: String? = null,
) {
    val type: BEDIdentifierType
        get() = BEDIdentifierType(identifier)

    val fontType: FontStyle?
        get() = FontStyle(font)

    // Recomputed on every read with no caching, so repeated access in hot paths parses again; any
    // failure inside runCatching yields null.
    val right: List<BEDElement>?
        get() = runCatching {
            // If Koin is not started or holds no Gson, this throws, and the getter returns null
            // instead of crashing.
            val gson: Gson = KoinJavaComponent.getKoin().get()
            // An object payload fails this cast and gives null, so right is null whenever rightV2
            // carries a single element.
            val jsonArray = rightAny as? JsonArray
            gson.fromJson<List<BEDElement>>(jsonArray, object : TypeToken<List<BEDElement>>() {}.type)
        }
        .getOrNull()

    val rightV2: BEDElement?
        get() = runCatching {
            val gson: Gson = KoinJavaComponent.getKoin().get()
            // The mirror case: an array payload casts to null here, so at most one of right and
            // rightV2 normally holds data.
            val jsonObject = rightAny as? JsonObject
            gson.fromJson(jsonObject, BEDElement::class.java)
        }
            .getOrNull()
}
