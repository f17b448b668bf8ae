/*
 * Kinds of CRM element; every constant's value string equals its own name, so either can identify
 * it.
 */
package it.hype.core.model.vo.crm

enum class CrmElementType(val value: String) {
    CARD("CARD"),
    BANNER_DASHBOARD("BANNER_DASHBOARD"),
    BANNER_GENERIC("BANNER_GENERIC"),
    BOTTOM_SHEET("BOTTOM_SHEET"),
    FULL_SCREEN("FULL_SCREEN"),
    TINY_CARD("TINY_CARD"),
    BADGE_PROMO("BADGE_PROMO"),
    BANNER_PROMO("BANNER_PROMO");
}
