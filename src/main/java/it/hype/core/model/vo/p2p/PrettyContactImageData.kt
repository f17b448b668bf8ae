/*
 * Describes how to draw a contact: an image or an initial letter.
 */
package it.hype.core.model.vo.p2p

/**
 * When firstChar is not passed, it is taken from the lowercased name, so an empty name makes
 * first() throw.
 */
class PrettyContactImageData(
    val name: String,
    val userImage: String? = null,
    val firstChar: Char = name.lowercase().first(),
    val localUser: Boolean = false,
)
