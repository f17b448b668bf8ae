/*
 * Mirrors ILogic's four calls with the same parameters but Unit returns. subscribe binds an IView
 * and unsubscribe releases it.
 */
package it.hype.app.mvp.insurance.smartphone.detailinsurance

import android.net.Uri
import android.widget.ImageView
import it.hype.core.model.vo.insurance.InsuranceDocumentBean

@Deprecated(message = "nuovo")
interface IPresenter {

    fun subscribe(view:IView)

    fun unsubscribe()

    fun openDocument(doc: InsuranceDocumentBean)

    fun uploadImage(uriFile: Uri?, certificateNumber: String, imageView: ImageView)

    fun deleteImage(certificateNumber: String?)

    fun loadImage(receiptUrl: String?, imageView: ImageView)

}
