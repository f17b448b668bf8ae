/*
 * Holds one product's display texts, its amount as a string and an active-account flag, all
 * nullable with null defaults.
 */
package it.hype.core.model.vo.chiusuraconto

data class Product(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val body: String? = null,
    val secondaryBody: String? = null,
    val amount: String? = null,
    val iconName: String? = null,
    val hasActiveAccount: Boolean? = null
)
