/*
 * Process-wide credential holder: popPasswords delivers cryptoPass in preference to password,
 * calls at most one callback, then clears both.
 */
package it.hype.app.ui.confermapagamento.riepilogo

object SessionPassword {
	private var cryptoPass: String? = null
	private var password: String? = null
	var authorizationType: String = "PASSWORD"

	fun popPasswords(cryptoCallback: Pop, passCallback: Pop) {
		cryptoPass?.let {
			cryptoCallback(it)
		} ?: password?.let {
			passCallback(it)
		}
		cryptoPass = null
		password = null
	}

	fun setPassword(pw: String) {
		password = pw
	}
}
