/*
 * Callbacks the presenter uses to report loading, the downloaded PDF and failures.
 */
package it.hype.app.mvp.insurance.premium

import java.io.File

interface PremiumDetailView {
    fun loading(b: Boolean)
    fun showPdf(file: File)
    fun fetchPdfError()
}
