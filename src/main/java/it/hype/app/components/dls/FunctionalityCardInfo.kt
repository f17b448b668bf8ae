/*
 * Holds display data for a card plus a callback; invoking the object calls that callback with its
 * id, and setAction returns the same instance for chaining.
 */
package it.hype.app.components.dls

data class FunctionalityCardInfo(
    val id: String,
    val title: String,
    val subtitle: String,
    val amount: String? = null,
    val icon: String,
    val enabled: Boolean = true,
    val url: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; a copy starts with this no-op.
     */
    private var action: (String) -> Unit = {}

    operator fun invoke() = action(id)

    fun setAction(block: (String) -> Unit): FunctionalityCardInfo {
        action = block
        return this
    }
}
