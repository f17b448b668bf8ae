/*
 * Lists login states, each with a lowercase text value. LoginSharedPrefs stores that text and
 * falls back to FIRST_TIME's text.
 */
package it.hype.core.oldcore

enum class EnumLoginStatus(val value: String) {
	FIRST_TIME("first time"),
	STRONG_LOGIN("strong login"),
	SMS("sms"),
	DATA_LOGIN("data login"),
	FAST_LOGIN("fast login"),
	FINGER_LOGIN("finger login"),
	LOGGED("logged");
}
