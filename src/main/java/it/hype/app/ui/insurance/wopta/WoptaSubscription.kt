/*
 * Holds the non-null id that toEntity copies from a subscription response.
 */
package it.hype.app.ui.insurance.wopta

data class WoptaSubscription(
    val woptaId: String,
)
