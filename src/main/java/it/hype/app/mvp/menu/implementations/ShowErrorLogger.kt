/*
 * Logs a throwable at debug level through Timber and does nothing else.
 */
package it.hype.app.mvp.menu.implementations

import timber.log.Timber

object ShowErrorLogger : (Throwable) -> Unit {

	override fun invoke(it: Throwable) {
        Timber.d(it)
    }

}
