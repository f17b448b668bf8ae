/*
 * Holds optional accessory values: numeric bounds, a current value, a progress string and a list
 * of Left entries.
 */
package it.hype.core.model.vo.movement

data class Accessory(
    val identifier: String? = null,
    val progressValue: String? = null,
    val maxValue: Int? = null,
    val minValue: Int? = null,
    val actualValue: Int? = null,
    val list: List<Left>? = null
) {
    /**
     * Rebuilt from identifier on every read, even when identifier is null.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)
}
