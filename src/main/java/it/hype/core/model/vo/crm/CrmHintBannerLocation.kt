/*
 * Hint banner placements; the value strings drop the HINT_BANNER_ prefix of the names.
 */
package it.hype.core.model.vo.crm

enum class CrmHintBannerLocation (val value: String) {
    HINT_BANNER_SAVINGS("SAVINGS"),
    HINT_BANNER_LISTA_RISPARMI("LISTA_RISPARMI")
}
