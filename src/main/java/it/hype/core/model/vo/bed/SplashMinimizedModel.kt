/*
 * Minimized splash settings: optional image URL and colour string, plus a nullable heightEnd
 * defaulting to zero.
 */
package it.hype.core.model.vo.bed

data class SplashMinimizedModel(
    override val identifier: BEDIdentifierType,
    val imageUrl: String? = null,
    val backgroundColor: String? = null,
    val heightEnd: Long? = 0
) : BEDModel(identifier)
