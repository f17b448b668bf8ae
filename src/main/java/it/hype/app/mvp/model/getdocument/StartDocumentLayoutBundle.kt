/*
 * With no arguments, it shows the close button and sets the remaining count to 3.
 */
package it.hype.app.mvp.model.getdocument

data class StartDocumentLayoutBundle(
    val toShowCloseButton: Boolean = true,
    val numberOfRemainingTimes: Int = 3
)
