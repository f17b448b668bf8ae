/*
 * Callbacks the presenter drives: loader toggling, errors, a downloaded file and the document
 * list.
 */
package it.hype.app.mvp.sellabox

import it.hype.app.mvp.model.sellabox.DocumentBeanV3
import java.io.File

interface SellaboxView {
    fun showLoader(show: Boolean)
    fun showError(e: Throwable)
    fun showFile(file: File?)
    fun showList(documents: List<DocumentBeanV3>?)
}
