/*
 * Immutable view state for the credit boost entry, holding add flags, an optional status, display
 * texts and a pending flag.
 */
package it.hype.app.mvp.model.creditboost

data class CreditBoostAccessView(
    val toAdd: Boolean = false,
    val toAddFixed: Boolean = false,
    val status: EnumCBStatusV2? = null,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val pending: Boolean = false,
)
