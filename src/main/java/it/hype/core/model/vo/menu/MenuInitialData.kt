/*
 * Initial menu flags: whether to show the new help and whether documents are available.
 */
package it.hype.core.model.vo.menu

data class MenuInitialData(
    val showNewHelp: Boolean,
    val documentsAvailable: Boolean
)
