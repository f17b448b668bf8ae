/*
 * Checked exception that stores the required errMsg as a field, not as its message.
 */
package it.hype.core.model.vo.exceptions

class BuyonException(val errMsg: String) : Exception()
