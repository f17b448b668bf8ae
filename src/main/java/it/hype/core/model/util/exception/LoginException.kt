/*
 * Checked exception pairing a Throwable with an EnumLoginTypeException and copying the Throwable's
 * message.
 */
package it.hype.core.model.util.exception

import it.hype.core.oldcore.EnumLoginTypeException

class LoginException(val throwable: Throwable, val type: EnumLoginTypeException) :
    Exception(throwable.message)
