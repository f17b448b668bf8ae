/*
 * Exception for a cancelled insurance; msg also becomes the standard exception message.
 */
package it.hype.core.model.vo.insurance

class InsuranceCancelledException(val msg: String) : Exception(msg)
