/*
 * An icon value with background and foreground colors plus an optional image URL and size, under a
 * caller-given identifier.
 */
package it.hype.core.model.vo.bed

/**
 * imageURL defaults to an empty string, not null, so leaving it out differs from passing null.
 */
data class IconView(override val identifier: BEDIdentifierType,
                    @get:JvmName("getValue") val value: String,
                    @get:JvmName("getBackgroundColor") val backgroundColor: String,
                    @get:JvmName("getForegroundColor") val foregroundColor: String,
                    @get:JvmName("getImageURL") val imageURL: String? = "",
                    @get:JvmName("getSize") val size: Int? = null) : BEDModel(identifier)
