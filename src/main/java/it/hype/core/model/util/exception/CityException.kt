package it.hype.core.model.util.exception

/**
 * Checked exception with no message, cause or extra data attached.
 */
class CityException : Exception()
