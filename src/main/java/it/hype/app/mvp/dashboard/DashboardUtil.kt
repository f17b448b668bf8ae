/*
 * Turns category ids and type/subtype codes into icon code strings, themed drawables and localized
 * labels for dashboard movement rows, and adds two list helpers. A category id takes priority over
 * type and subtype. Drawables are cached in one shared map, so each key builds its drawable only
 * once.
 */
package it.hype.app.mvp.dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import it.hype.app.R
import it.hype.app.components.dls.MovementRow
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.movement.Movement
import org.koin.java.KoinJavaComponent.getKoin

// Drawable cache keyed by category id or by type + subtype
private val imageMap: MutableMap<Any, Drawable> by lazy { mutableMapOf<Any, Drawable>() }

private fun getImage(type: String, subtype: String?, context: Context): Drawable {
    return getHypeDrawable(
        getImageIcon(type, subtype),
        R.attr.spyroIcon,
        context
    )!!
}

/**
 * If a category is given, its id is the cache key and must be non-null. Otherwise type must be
 * non-null and the key is type + subtype. For example, income with subtype atm gives the key
 * "incomeatm", and a null subtype gives "incomenull". Category keys are Int and these keys are
 * String, so the two kinds never collide in the shared map.
 */
fun getImageFromMap(
    category: Category? = null,
    type: String? = null,
    subtype: String? = null,
    context: Context
): Drawable {
    var image: Drawable? = null
    image = category?.let {
        imageMap[category.id!!] ?: getHypeDrawable(
            getImageIcon(category.id ?: 0),
            R.attr.spyroIcon,
            context
        )!!.also {
            imageMap[category.id!!] = it
        }
    }
    if (image == null) {
        image = imageMap[type + subtype] ?: getImage(type!!, subtype, context).also {
            imageMap[type + subtype] = it
        }
    }
    return image
}

/**
 * Uses the same priority as getImageFromMap but returns the icon string without caching. It throws
 * when both categoryId and type are null.
 */
fun getImageFromMapString(categoryId: Int? = null, type: String? = null, subtype: String? = null): String {
    var image: String? = null
    image = categoryId?.let { getImageIcon(categoryId) }
    if (image == null) {
        image = type?.let { getImageIcon(it, subtype) }
    }
    return image!!
}

/**
 * Any id not listed, including 25 and every id outside 1 to 30, falls back to the else code.
 */
fun getImageIcon(categoryId: Int): String {
    return when (categoryId) {
        1 -> "e900"
        2 -> "e903"
        3 -> "e904"
        4 -> "e99c"
        5 -> "e984"
        6 -> "e910"
        7 -> "e907"
        8 -> "e917"
        9 -> "e91b"
        10 -> "e91e"
        11 -> "e921"
        12 -> "e922"
        13 -> "e925"
        14 -> "e926"
        15 -> "e981"
        16 -> "e936"
        17 -> "e93d"
        18 -> "e90a"
        19 -> "e93f"
        20 -> "e943"
        21 -> "e944"
        22 -> "e949"
        23 -> "e94a"
        24 -> "e94c"
        26 -> "e919"
        27 -> "e987"
        28 -> "e934"
        29 -> "0000"
        30 -> "e97e"
        else -> "e948"
    }
}

/**
 * Transfer, btc and sav subtypes get the same code in both directions. Every other income movement
 * shares one code, so only outgoing movements reach the atm, cmc, gas, p2b and ric entries.
 */
fun getImageIcon(type: String, subtype: String?): String {
    val isIncome = type == "income"
    return when (subtype) {
        "ic", "eir", "iir", "bon", "bonifico" -> "e98b" //bonifico e ricezione denaro
        "btc" -> "e97e" //compravendita btc
        "sav" -> "e92f"
        else -> if (isIncome) "e98d" else when (subtype) {
            "atm" -> "e934"
            "cmc" -> "e944"
            "gas" -> "e949"
            "p2b" -> "e989"
            "ric" -> "e938"
            else -> "e98e"
        }
    }
}

/**
 * Chooses a resource by direction and then by subtype, with a default for each direction that also
 * covers a null subtype. The string is resolved through the Context held by Koin, so Koin must be
 * started before this is called.
 */
fun getMessageMovement(type: String, subtype: String?): String {
    val context = getKoin().get<Context>()
    val toReturn = if (type == "income") {
        when (subtype) {
            "bon" -> R.string.hai_ricevuto_bonifico_da
            "btc" -> R.string.vendita_btc
            "crd" -> R.string.ricarica2
            "p2p" -> R.string.denaro_ricevuto_da
            "acc" -> R.string.richiesta_di_denaro_a
            "sav" -> R.string.risparmio
            "bonifico" -> R.string.bonifico
            else -> R.string.denaro_ricevuto
        }
    } else {
        when (subtype) {
            "btc" -> R.string.acquisto_btc
            "gas" -> R.string.rifornimento_carburante
            "ric" -> R.string.ricarica_telefonica
            "atm" -> R.string.prelievo_presso
            "p2p" -> R.string.denaro_inviato_a
            "bon" -> R.string.hai_inviato_bonifico_a
            "sav" -> R.string.risparmio
            "acc" -> R.string.hai_una_richiesta_di_denaro_da
            "bonifico" -> R.string.bonifico
            else -> R.string.pagamento_presso
        }
    }
    return context.getString(toReturn)
}

/**
 * Shows the drawable at once, then hands load the preview URI with the drawable as fallback. The
 * callback hides the background drawable.
 */
fun MovementRow.setImagePreview(m: Movement, drawable: Drawable?) {
    val isP2P = m.subType == "p2p"
    setDrawable(drawable)
    load(imageView(), m.imagePreviewUri, drawable, isP2P) {
        showBackgroundDrawable(false)
    }
}

/**
 * Left fold seeded with null, and an empty list returns null. For example, folding 1, 2, 3 with
 * (acc ?: 0) + x gives 6.
 */
fun <T, S> List<T>.reduce(predicate: (S?, T) -> S?): S? {
    val iterator = this.iterator()
    var accumulator: S? = null
    while (iterator.hasNext()) {
        accumulator = predicate(accumulator, iterator.next())
    }
    return accumulator
}

/**
 * Clamps end to size, so a list of size 5 with start 2 and end 10 yields elements 2 to 4. Returns
 * an empty list when start is at or past size.
 */
fun <E> List<E>.sublistWithoutException(start: Int = 0, end: Int): List<E> {
    return if (isNullOrEmpty()) this
    else {
        if (start >= size) emptyList()
        else {
            val safeEnd = if (end >= size) size else end
            subList(start, safeEnd)
        }
    }
}
