/*
 * Three result states read from text.
 */
package it.hype.core.model.vo.card

enum class StatusCode(val statusCode: String) {
	OK("OK"),

	KO("KO"),

	WIP("WIP");

	companion object {
		/**
		 * Null or unknown text yields KO, never null.
		 */
		fun toStatusCode(type: String?): StatusCode {
			return values().find { it.statusCode == type } ?: KO
		}
	}
}
