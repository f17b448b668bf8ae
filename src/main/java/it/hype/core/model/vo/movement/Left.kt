/*
 * Optional colours, text and image for a row's left element.
 */
package it.hype.core.model.vo.movement

data class Left(
    val backgroundColor: String? = null,
    val foregroundColor: String? = null,
    val identifier: String?=null,
    val value: String? = null,
    val title: String? = null,
    val imageUrl: String?=null
) {
    /**
     * Recomputed on every read; a null identifier gives DETAIL_PAGE.
     */
    val type: IdentifierType
        get() = IdentifierType.invoke(identifier)
}
