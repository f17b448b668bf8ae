/*
 * Lists the kinds of card operation and maps a text name back to one.
 */
package it.hype.core.model.vo.card

enum class EnumCardOperation(val operationName: String) {
	ATM("ATM"),
	POS("POS"),
	ECOMMERCE("ECOMMERCE"),
	TOKEN("TOKEN"),
	GENERAL("GENERAL");

	companion object {
		/**
		 * Matching is exact and case-sensitive; null or unknown text returns null.
		 */
		fun toCardOperation(type: String?): EnumCardOperation? {
			for (operation in values()) {
				if (operation.operationName == type) {
					return operation
				}
			}
			return null
		}
	}
}
