/*
 * Three text color options, identified only by their enum constant names.
 */
package it.hype.core.model.vo.nuovostartcard

enum class TypeTextColor {
    WHITE,
    DARK,
    DARK_WOLF,
}
