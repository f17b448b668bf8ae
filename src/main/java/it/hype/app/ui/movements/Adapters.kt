/*
 * Holds one hex color string constant shared by the movements UI code.
 */
package it.hype.app.ui.movements

const val STONE_LIGHT = "#6D7791"
