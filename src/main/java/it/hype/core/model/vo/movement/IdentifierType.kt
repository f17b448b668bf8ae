/*
 * Enumerates the identifier kinds used by movement models and maps raw identifier strings onto
 * them, treating any unmatched or null string as DETAIL_PAGE.
 */
package it.hype.core.model.vo.movement

enum class IdentifierType{
    DETAIL_PAGE,
    HEADER,
    DETAIL,
    DETAIL_ACTIONS,
    DETAIL_ROW,
    INFO_LABEL,
    INFO_CONTABILIZZATO,
    INFO_DA_CONTABILIZZARE,
    PENDING,
    EXECUTED,
    REJECTED,
    DETAIL_ROW_ATTACHMENETS,
    INFO_NON_CONTABILIZZATO,
    DETAIL_BUTTON_ROW,
    CARD,
    ALERT,
    BOTTOMSHEET,
    DETAIL_PROGRESS_BAR,
    TAG,
    ICON,
    DETAIL_ICON_ROW,
    TAB,
    CAROUSEL,
    SECTION,
    DESCRIPTION,
    VALUE,
    BUTTON,
    ROW,
    HEADER_RECAP,
    EMPTY_STATE,
    LOGO_IMAGE,
    CIRCLE_PROGRESS_BAR,
    CANCEL,
    ACTION,
    DETAIL_NOTE_TAGS;

    /**
     * Compares after resolving, so DETAIL_PAGE.isEqual(null) is true.
     */
    fun isEqual(other: String?):Boolean{
        return invoke(other) == this
    }


    fun isNotEqual(other: String?):Boolean{
        return invoke(other) != this
    }

    companion object {
        operator fun invoke(name: String?): IdentifierType {
            // Matching is exact and case-sensitive on the constant name, so "header" or null
            // yields DETAIL_PAGE.
            return entries.firstOrNull { it.name == name }?: DETAIL_PAGE
        }
    }
}
