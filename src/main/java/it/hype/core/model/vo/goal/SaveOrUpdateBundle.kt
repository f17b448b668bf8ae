/*
 * Carries an optional goal and its EnumSaveOrUpdateStatus together as one object.
 */
package it.hype.core.model.vo.goal

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
class SaveOrUpdateBundle(
    val goal: Goal?,
    val status: EnumSaveOrUpdateStatus
)
