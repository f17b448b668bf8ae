/*
 * Footer banner data whose identifier string resolves to an IdentifierType on each access.
 */
package it.hype.core.model.vo.movement

data class FooterBanner(
    val identifier: String?=null,
    val key: String?=null,
    val imageUrl: String?
) {
    val type: IdentifierType
        get() = IdentifierType.invoke(identifier)
}
