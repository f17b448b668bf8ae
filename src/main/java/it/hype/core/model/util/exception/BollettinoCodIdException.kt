/*
 * Checked exception whose optional code also becomes its standard message.
 */
package it.hype.core.model.util.exception

class BollettinoCodIdException(val code: String? = null) : Exception(code)
