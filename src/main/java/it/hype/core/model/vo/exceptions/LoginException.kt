/*
 * The message is copied from the throwable, which is stored as a field and not as the cause,
 * together with the login error type.
 */
package it.hype.core.model.vo.exceptions

import it.hype.core.oldcore.EnumLoginTypeException

class LoginException(val throwable: Throwable, val type: EnumLoginTypeException) : Exception(throwable.message)
