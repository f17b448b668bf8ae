/*
 * Immutable view state holding an optional status and texts plus three flags, all defaulting to
 * false or null.
 */
package it.hype.core.model.vo.creditboost

data class CreditBoostAccessView(
    val toAdd: Boolean = false,
    val toAddFixed: Boolean = false,
    val status: EnumCBStatusV2? = null,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val pending: Boolean = false
)
