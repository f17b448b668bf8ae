/*
 * Exposes a native getId call, loading cms-lib when the object is first used.
 */
package it.hype.core.utils

object CMSUtils {
    @JvmStatic
    external fun getId(isBiz: Boolean): String
    init {
        System.loadLibrary("cms-lib")
    }
}
