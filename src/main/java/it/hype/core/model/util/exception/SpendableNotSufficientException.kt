/*
 * Checked exception holding a non-null description, while its standard message stays null.
 */
package it.hype.core.model.util.exception

class SpendableNotSufficientException(val description: String = "") : Exception()
