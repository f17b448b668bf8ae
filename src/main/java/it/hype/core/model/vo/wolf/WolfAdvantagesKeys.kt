/*
 * Enum that pairs each constant with a CMS key string for advantages content.
 */
package it.hype.core.model.vo.wolf

enum class WolfAdvantagesKeys(val value: String) {
    NEXT_WOLF_ADVANTAGES_CMS_KEY("VANTAGGI_CARTA_WOLF_NEXT"),
    PREMIUM_WOLF_ADVANTAGES_CMS_KEY("VANTAGGI_CARTA_WOLF_PREMIUM")

}
