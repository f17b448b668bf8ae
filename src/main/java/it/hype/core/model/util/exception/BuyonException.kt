/*
 * Checked exception holding a required errMsg, while its standard message stays null.
 */
package it.hype.core.model.util.exception

class BuyonException(val errMsg: String) : Exception()
