/*
 * Keeps a newCard flag and the underlying throwable as fields; the throwable is not set as the
 * cause.
 */
package it.hype.core.model.vo.exceptions

class RechargeWithCardException(val newCard: Boolean, val throwable: Throwable) : Exception()
