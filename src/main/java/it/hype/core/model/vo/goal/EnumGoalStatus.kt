package it.hype.core.model.vo.goal

/**
 * Rappresenta (gli stati possibili) dei vari salvadanai.
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
enum class EnumGoalStatus(val value: String) {
	/**
	 * Compare Goal.status against value, not name: ON_GOING is "ongoing".
	 */
	COMPLETED("completed"),
	ARCHIVED("archived"),
	PAUSED("paused"),
	EXPIRED("expired"),
	ON_GOING("ongoing")
}
