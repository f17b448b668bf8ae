package it.hype.app.ui.profile.giacenzamedia

/**
 * Floors for the zoom-out effect, as fractions of full size (1f) and full opacity (1f).
 */
private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.5f
