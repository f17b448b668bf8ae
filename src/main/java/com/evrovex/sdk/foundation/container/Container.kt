/*
 * Registers an instance under its class and resolves it back by class.
 */
package com.evrovex.sdk.foundation.container

import kotlin.reflect.KClass

interface Container {
    fun <I : Any> register(clazz: KClass<I>, instance: I)

    fun <I : Any> resolve(type: KClass<I>): I
}
