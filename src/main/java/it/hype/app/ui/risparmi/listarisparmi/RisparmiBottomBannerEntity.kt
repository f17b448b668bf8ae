/*
 * Sealed banner model with one variant, whose type, title and color are required.
 */
package it.hype.app.ui.risparmi.listarisparmi

sealed class RisparmiBottomBannerEntity {
  data class RisparmiBottomBannerItem(
    val type: String,
    val title: String,
    val subtitle: String? = null,
    val icon: String? = null,
    val color: String
  ) : RisparmiBottomBannerEntity()
}
