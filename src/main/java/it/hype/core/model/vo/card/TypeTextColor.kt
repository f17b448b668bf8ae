/*
 * Two text color choices, white or dark, with no extra data.
 */
package it.hype.core.model.vo.card

enum class TypeTextColor {
    WHITE,
    DARK
}
