/*
 * Callbacks the presenter uses to show loading state, the fetched image, and two kinds of download
 * failure.
 */
package it.hype.app.mvp.incassa.v2.generatebarcode

import android.graphics.Bitmap
import it.hype.core.model.util.exception.NoHypeResourceException

interface BarcodeView {
    fun loading(isLoading: Boolean)
    fun plotBarcodeImg(bitmapImage: Bitmap)
    fun downloadBarcodeImgFailed(exception: NoHypeResourceException)
    fun downloadBarcodeImgGeneralError()
}
