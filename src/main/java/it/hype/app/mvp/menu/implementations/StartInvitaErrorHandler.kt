/*
 * Swallows any Throwable without logging or rethrowing it.
 */
package it.hype.app.mvp.menu.implementations

object StartInvitaErrorHandler : (Throwable) -> Unit {

	override fun invoke(it: Throwable) {
		// Errors are ignored.
    }

}
