package it.hype.core.model.util.exception

/**
 * Checked exception carrying an optional version string, while its message stays null.
 */
class DeprecatedVersionException(val version: String? = null) : Exception()
