/*
 * Builds deep-link URI strings under a fixed base URI. Each overload appends a path segment and
 * the reference's id, or falls back to a base URI when the reference is null. For example, a
 * content reference with id 42 gives the base followed by "/video-content/42", and a null offer
 * reference gives the market URI.
 */
package it.hype.app.ui.wolf

import it.hype.core.model.vo.wolf.WolfContentReference
import it.hype.core.model.vo.wolf.WolfOfferReference

const val WOLF_BASE_URI = "android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast"
const val WOLF_INITIAL_ROOT = "/wolf_podcast"

fun getWolfEntryPointUri(wolfContentReference: WolfContentReference?): String =
    wolfContentReference?.let { "$WOLF_BASE_URI/video-content/${wolfContentReference.id}" } ?: WOLF_BASE_URI

const val WOLF_MARKET_BASE_URI = "$WOLF_BASE_URI/market"

fun getWolfEntryPointUri(offerReference: WolfOfferReference?): String =
    offerReference?.let { "$WOLF_BASE_URI/offer_detail/${offerReference.id}" } ?: WOLF_MARKET_BASE_URI
