/*
 * Groups a title, description, buttons and icon rows, with a type derived from identifier on each
 * read.
 */
package it.hype.core.model.vo.movement

data class UiAction(
    val identifier: String? = null,
    val title: String? = null,
    val description: String? = null,
    val buttons: List<UiButton>? = null,
    val rows: List<IconRow>? = null
) {
    val type: IdentifierType
        get() = IdentifierType.invoke(identifier)
}
