/*
 * Open checked parent of BollettinoCodiceIdentificativoException, carrying no message.
 */
package it.hype.core.model.util.exception

open class NameException : Exception()
