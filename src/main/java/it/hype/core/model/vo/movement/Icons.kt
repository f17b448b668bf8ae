/*
 * Plain value holder for an icon's identifier, value and foreground color.
 */
package it.hype.core.model.vo.movement

data class Icons(val foregroundColor: String, val identifier: String, val value: String)
