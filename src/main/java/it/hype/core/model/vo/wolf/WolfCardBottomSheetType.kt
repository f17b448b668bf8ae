/*
 * Enum of bottom-sheet variants, where each constant's value string equals its own name.
 */
package it.hype.core.model.vo.wolf

enum class WolfCardBottomSheetType(val value: String) {
    // wolf BS
    USER_NOT_PAID("USER_NOT_PAID"),
    USER_PHYSICAL_REQUESTED("USER_PHYSICAL_REQUESTED"),
    USER_NOT_PAID_FREE_CARD("USER_NOT_PAID_FREE_CARD")
}
