/*
 * An internal, fixed-message exception that, unlike the service exceptions, is not a
 * ServiceException.
 */
package com.evrovex.sdk.exceptions.internal

import com.evrovex.sdk.EvrovexConstants

internal class NeedRefreshTokenException : Exception(EvrovexConstants.Exceptions.NeedRefreshTokenExceptionMessage)
