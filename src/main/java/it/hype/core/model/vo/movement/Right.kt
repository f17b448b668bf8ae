/*
 * Nullable display fields plus an action, with a type derived from identifier.
 */
package it.hype.core.model.vo.movement

data class Right(
    val foregroundColor: String? = null,
    val identifier: String? = null,
    val value: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val action: Action? = null
) {
    /**
     * Recomputed on every read.
     */
    val type: IdentifierType
        get() = IdentifierType.invoke(identifier)
}
