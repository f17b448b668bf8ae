/*
 * Maps a movement's category, type and subtype to icon code strings and to localized message
 * resources, and turns those codes into drawables. getImageFromMap tries the category icon first
 * and falls back to the type and subtype lookup in getImageIcon. Every drawable it builds is
 * stored in the file-private imageMap, so later calls with the same key skip getHypeDrawable.
 * getMessageMovement fetches the Context from Koin on each call. setImagePreview draws the chosen
 * drawable on a MovementRow and then loads the movement's preview image.
 */
package it.hype.app.ui.movements

import android.content.Context
import android.graphics.drawable.Drawable
import it.hype.app.R
import it.hype.app.R.attr
import it.hype.app.components.dls.MovementRow
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.movement.Movement
import org.koin.java.KoinJavaComponent

/**
 * The cache mixes Int keys (category id, 0 when the id is missing) with String keys (type plus
 * subType). Nothing in this file removes entries, and access is not synchronized.
 */
private val imageMap by lazy {
    mutableMapOf<Any, Drawable>()
}

fun getImageFromMap(
    category: Category? = null,
    type: String? = null,
    subType: String? = null,
    context: Context,
): Drawable {
    if (category != null) {
        // The cache is keyed by id only, so a later category with the same id but a different
        // categoryIcon gets the first drawable. Only non-null results are stored.
        val categoryDrawable = imageMap[category.id ?: 0] ?: getHypeDrawable(
            category.categoryIcon ?: getImageIcon(
                category.id ?: 0), attr.spyroIcon, context)
            ?.also {
                imageMap[category.id ?: 0] = it
            }
        // A null category drawable falls through to the type and subtype path below.
        if (categoryDrawable != null) {
            return categoryDrawable
        }
    }
    // The key concatenates nullable strings, so type "income" with a null subType gives
    // "incomenull". If getImage returns null, the !! throws NullPointerException.
    return imageMap[type + subType] ?: getImage(type ?: "", subType, context)?.also {
        imageMap[type + subType] = it
    }!!
}

/**
 * Returns only the icon code, with no drawable and no caching.
 */
fun getImageFromMapString(
    categoryId: Int? = null,
    type: String? = null,
    subType: String? = null,
): String {
    val category = categoryId?.let { getImageIcon(it) }

    // getImageIcon(Int) never returns an empty string, so the type and subtype fallback runs only
    // when categoryId is null.
    return if (category?.isNotEmpty() == true) {
        category
    } else {
        getImageIcon(type ?: "", subType)
    }
}

private fun getImage(type: String, subType: String?, context: Context): Drawable? {
    return getHypeDrawable(getImageIcon(type, subType), attr.spyroIcon, context)
}

fun getImageIcon(type: String, subType: String?): String {
    // Only the exact value "income" takes this branch; any other type, null-derived "" included,
    // uses the second branch. In each branch both inner whens are identical, so the subtype
    // grouping does not change the result. For example, income with "p2b" gives "e98d", while any
    // other type with "p2b" gives "e989".
    return if (type == "income") {
        when (subType) {
            "bonifico", "bon", "sav", "btc", "iir", "ic", "eir" ->

                when (subType) {
                    "sav" -> "e92f"
                    "btc" -> "e97e"
                    "bonifico", "bon", "ic", "eir", "iir" -> "e98b"
                    else -> "e98d"
                }

            else -> {
                when (subType) {
                    "sav" -> "e92f"
                    "btc" -> "e97e"
                    "bonifico", "bon", "ic", "eir", "iir" -> "e98b"
                    else -> "e98d"
                }
            }
        }
    } else {
        when (subType) {
            "bonifico", "bon", "sav", "cmc", "atm", "gas", "ic", "ric", "eir", "iir", "p2b", "btc" ->

                when (subType) {
                    "sav" -> "e92f"
                    "gas" -> "e949"
                    "ric" -> "e938"
                    "atm" -> "e934"
                    "btc" -> "e97e"
                    "cmc" -> "e944"
                    "bonifico", "bon", "ic", "eir", "iir" -> "e98b"
                    "p2b" -> "e989"
                    else -> "e98e"
                }

            else -> {
                when (subType) {
                    "sav" -> "e92f"
                    "gas" -> "e949"
                    "ric" -> "e938"
                    "atm" -> "e934"
                    "btc" -> "e97e"
                    "cmc" -> "e944"
                    "bonifico", "bon", "ic", "eir", "iir" -> "e98b"
                    "p2b" -> "e989"
                    else -> "e98e"
                }
            }
        }
    }
}

/**
 * Koin must already be started with a Context binding, or this lookup fails.
 */
fun getMessageMovement(type: String, subType: String?): String {
    val context = KoinJavaComponent.getKoin().get<Context>()
    return context.getString(
        if (type == "income") {
            // Unlike the icon mapping, these inner lists differ. An income subtype outside the
            // listed set, such as null, resolves to denaro_ricevuto. Any other type falls back to
            // pagamento_presso.
            when (subType) {
                "bonifico", "bon", "sav", "acc", "p2p", "crd", "btc" ->

                    when (subType) {
                        "sav" -> R.string.saving
                        "btc" -> R.string.vendita_btc
                        "acc" -> R.string.richiesta_di_denaro_a
                        "p2p" -> R.string.denaro_ricevuto_da
                        "bon" -> R.string.hai_ricevuto_bonifico_da
                        "crd" -> R.string.ricarica2
                        "bonifico" -> R.string.bonifico
                        else -> R.string.denaro_ricevuto
                    }

                else -> {
                    when (subType) {
                        "sav" -> R.string.saving
                        "btc" -> R.string.vendita_btc
                        "bonifico" -> R.string.bonifico
                        else -> R.string.denaro_ricevuto
                    }
                }
            }
        } else {
            when (subType) {
                "bonifico", "bon", "sav", "p2p", "ric", "atm", "gas", "btc", "acc", "crd" ->

                    when (subType) {
                        "sav" -> R.string.saving
                        "btc" -> R.string.acquisto_btc
                        "atm" -> R.string.prelievo_presso
                        "p2p" -> R.string.denaro_inviato_a
                        "bon" -> R.string.hai_inviato_bonifico_a
                        "ric" -> R.string.ricarica_telefonica
                        "acc" -> R.string.hai_una_richiesta_di_denaro_da
                        "gas" -> R.string.rifornimento_carburante
                        "bonifico" -> R.string.bonifico
                        else -> R.string.pagamento_presso
                    }

                else -> {
                    when (subType) {
                        "acc" -> R.string.richiesta_di_denaro_a
                        "ric" -> R.string.ricarica_telefonica
                        "sav" -> R.string.saving
                        "gas" -> R.string.rifornimento_carburante
                        "bonifico" -> R.string.bonifico
                        else -> R.string.pagamento_presso
                    }
                }
            }
        }
    )
}


/**
 * A subtype of "p2p" marks a person. setDrawable then gets false, and the image is loaded as a
 * circle. A successful load hides the background drawable. If imageView is null, no load runs.
 */
fun MovementRow.setImagePreview(m: Movement, drawable: Drawable?) {
    val isPeople = m.subType == "p2p"
    setDrawable(
        drawable,
        !isPeople
    )
    imageView?.load(
        m.imagePreviewUri, drawable, isCirclePicture = isPeople, onLoadSuccess = {
            showBackgroundDrawable(false)
        }
    )

}

/**
 * Id 25, 0 (used for a missing category id) and any id outside 1..30 fall to the default code.
 */
fun getImageIcon(i: Int): String {
    return when (i) {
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
        21 -> "e953"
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
