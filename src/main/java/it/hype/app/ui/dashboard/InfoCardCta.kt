/*
 * Pairs a call-to-action label with the callback it runs.
 */
package it.hype.app.ui.dashboard

data class InfoCardCta(
    val text: String,
    val action: () -> Unit
)
