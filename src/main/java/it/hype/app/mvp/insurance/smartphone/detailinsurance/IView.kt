/*
 * setReceiptVisible defaults imgFile and t to null, so callers may pass only the visibility flag.
 */
package it.hype.app.mvp.insurance.smartphone.detailinsurance

import java.io.File

@Deprecated(message = "nuovo")
interface IView {

    fun error(t: Throwable)

    fun loading(show: Boolean)

    fun showFile(file: File?)

    fun setReceiptVisible(visible: Boolean, imgFile: File? = null, t: Throwable? = null)

}
