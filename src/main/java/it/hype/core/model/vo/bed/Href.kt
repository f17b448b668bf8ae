/*
 * Text with an optional link, font and foreground color; the identifier is always
 * BEDIdentifierType.HREF.
 */
package it.hype.core.model.vo.bed

data class Href(@get:JvmName("getText") val text: String,
                @get:JvmName("getLink") val link: String?,
                @get:JvmName("getFont") val font: FontStyle?,
                @get:JvmName("getForegroundColor") val foregroundColor: String?) : BEDModel(BEDIdentifierType.HREF)
