package it.hype.core.model.vo.risparmi

import it.hype.core.model.vo.movement.Action

/**
 * The extension function that finds the Enum matching the provided operation name
 * @return an [EnumSavingOperation] if found else null
 */
fun Action.getEnumSavingOperation(): EnumSavingOperation? =
    EnumSavingOperation(content)
