/*
 * A data-layer contract with four calls. openDocument, uploadImage and loadImage each emit a File
 * through an RxJava Observable, and deleteImage only signals completion as a Completable.
 * uploadImage and loadImage also receive the target ImageView.
 */
package it.hype.app.mvp.insurance.smartphone.detailinsurance

import android.net.Uri
import android.widget.ImageView
import io.reactivex.Completable
import io.reactivex.Observable
import it.hype.core.model.vo.insurance.InsuranceDocumentBean
import java.io.File

@Deprecated(message = "nuovo")
interface ILogic {

    fun openDocument(doc: InsuranceDocumentBean): Observable<File>

    fun uploadImage(uriFile: Uri?, certificateNumber: String, imageView: ImageView): Observable<File>

    fun deleteImage(certificateNumber: String?): Completable

    fun loadImage(receiptUrl: String?, imageView: ImageView): Observable<File>

}
