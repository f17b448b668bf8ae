package it.hype.core.model.vo.goal

/**
 * Rappresenta il tipo di operazione appena fatta: aggiunta oppure update (di un salvadanaio)
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
enum class EnumSaveOrUpdateStatus {
	/**
	 * Whether the last save created a goal or changed one.
	 */
	ADDED,
	UPDATED
}
