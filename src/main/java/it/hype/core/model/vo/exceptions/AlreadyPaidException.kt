/*
 * Open checked exception with no message, so that subclasses can extend it.
 */
package it.hype.core.model.vo.exceptions

open class AlreadyPaidException : Exception()
