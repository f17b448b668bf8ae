/*
 * Open checked base type with no message, extended by BollettinoCodiceIdentificativoException.
 */
package it.hype.core.model.vo.exceptions

open class NameException : Exception()
