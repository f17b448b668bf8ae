/*
 * An internal exception whose message names the unregistered component through
 * ComponentNotFoundMessage's %s.
 */
package com.evrovex.sdk.exceptions.internal

import com.evrovex.sdk.EvrovexConstants

internal class ComponentNotFoundException(componentName: String) : Exception(String.format(EvrovexConstants.Exceptions.ComponentNotFoundMessage, componentName))
