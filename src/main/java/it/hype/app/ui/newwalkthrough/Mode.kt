/*
 * Step display sizes, each matched one-to-one from ModeDto.
 */
package it.hype.app.ui.newwalkthrough

enum class Mode {
    LARGE,
    MEDIUM,
    SMALL,
}
