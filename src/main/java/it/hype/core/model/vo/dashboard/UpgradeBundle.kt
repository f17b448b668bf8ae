/*
 * Says whether an upgrade is needed and which link opens it.
 */
package it.hype.core.model.vo.dashboard

data class UpgradeBundle(
    val isToUpgrade: Boolean = false,
    val urlToUpgrade: String? = "https://www.bank.example",
)
