/*
 * Image reference whose height, identifier and URL are all non-null.
 */
package it.hype.core.model.vo.movement

data class ImageBE(
    val height: Int,
    val identifier: String,
    val imageURL: String
)
