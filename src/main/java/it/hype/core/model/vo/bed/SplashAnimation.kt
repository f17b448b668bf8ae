/*
 * Holds splash animation settings: an image URL, a background colour string and three Long values.
 */
package it.hype.core.model.vo.bed

/**
 * The Long fields default to zero but stay nullable, so an explicit null reaches consumers
 * unchanged.
 */
data class SplashAnimation(
    override val identifier: BEDIdentifierType,
    val imageUrl: String? = null,
    val backgroundColor: String? = null,
    val timer: Long? = 0L,
    val dispatchTimer: Long? = 0L,
    val heightEnd: Long? = 0L
) : BEDModel(identifier)
