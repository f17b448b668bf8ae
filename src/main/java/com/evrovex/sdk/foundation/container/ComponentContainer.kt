/*
 * Keeps one instance per class in a map keyed by the class's string form; register overwrites any
 * earlier instance for that class, and resolve returns it or throws ComponentNotFoundException.
 */
package com.evrovex.sdk.foundation.container

import kotlin.reflect.KClass

class ComponentContainer : Container {

    private val mComponentContainer = hashMapOf<String, Any>()

    override fun <I : Any> register(clazz: KClass<I>, instance: I) {
        mComponentContainer[clazz.toString()] = instance
    }

    @Throws(ComponentNotFoundException::class)
    override fun <I : Any> resolve(type: KClass<I>): I {
        return mComponentContainer[type.toString()]?.let {
            it as I
        } ?: throw ComponentNotFoundException(type.toString())
    }

    class ComponentNotFoundException(componentName: String) : Exception("Component $componentName has not been registered")
}
