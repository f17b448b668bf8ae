/*
 * Bound callable reference to MainActivity.showLoader taking one Boolean; invoking it casts the
 * receiver, so a receiver that isn't a MainActivity throws.
 */
package it.hype.app.ui.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivityShowLoaderReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    MainActivity::class.java,
    "showLoader",
    "showLoader(Z)V",
    0,
), Function1<Boolean, Any?> {

    override fun invoke(isLoading: Boolean) {
        (receiver as MainActivity).showLoader(isLoading)
    }
}
