/*
 * Wraps the calls for an insurance receipt image and its policy documents in RxJava streams. Each
 * stream does its work on the io scheduler and delivers on the Android main thread. Delete sends a
 * DELETE for a certificate's receipt. Load and upload each end with a local File, which is then
 * drawn into the caller's ImageView through one shared Picasso instance. The Context comes from
 * Koin and is resolved only when first used.
 */
package it.hype.app.mvp.insurance.smartphone.detailinsurance

import android.content.Context
import android.net.Uri
import android.widget.ImageView

import com.squareup.okhttp.Headers
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.RequestBody
import com.squareup.picasso.Picasso

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.util.ImageUtil
import it.hype.app.util.pdfDownloaderRxMethod
import it.hype.core.model.vo.exceptions.NoHypeResourceException
import it.hype.core.model.vo.insurance.InsuranceDocumentBean
import it.hype.core.model.vo.insurance.smartphone.InsuranceDetailBean
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.storage.HypeExternalStorage

import java.io.File
import java.io.InputStream

import jp.wasabeef.picasso.transformations.CropTransformation
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("nuovo")
class InsuranceDetailLogic : ILogic, KoinComponent {
  private val context: Context by inject()
  /**
   * Built on the first image draw; loadImage and uploadImage then reuse the same instance.
   */
  private val picasso: Picasso by lazy { Picasso.Builder(context).build() }
  override fun deleteImage(certificateNumber: String?): Completable {
    // defer runs the blocking delete only when subscribed, so it runs on the io thread set below.
    return Completable.defer {
      // Spaces are stripped before the number goes into the path, e.g. "AB 12 3" becomes "AB123".
      val cleanedNumber = certificateNumber?.replace(" ", "")
      val response = HypeDataManager.delete(
        "/insurance/u/receipt/$cleanedNumber",
        InsuranceDetailBean::class.java
      )
      // The delete reports failure through the response's exception field rather than by throwing,
      // so that field is turned into an error signal here.
      if (response.exception != null) {
        return@defer Completable.error(response.exception)
      }
      return@defer Completable.complete()
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * The map after observeOn(mainThread) runs picassoAction on the main thread, where Picasso's
   * into() must be called.
   */
  override fun loadImage(receiptUrl: String?, imageView: ImageView): Observable<File> {
    return Observable.defer {
      return@defer try {
        if (receiptUrl == null) {
          throw NoHypeResourceException()
        }

        // Keeps only the part after "/rest", e.g. ".../rest/insurance/x.jpg" gives
        // "/insurance/x.jpg"; if "/rest" is absent the whole URL is kept.
        val imgUrl = receiptUrl.substringAfter("/rest")
        val serviceResponse = ApiHypeV2().executeGet(imgUrl)
        val stream: InputStream = serviceResponse.body().byteStream()
        // use closes the response stream after the file is written into "images" under the fixed
        // IMAGE_NAME.
        Observable.just(stream.use { HypeExternalStorage.writeFile(IMAGE_NAME, it, "images") })
      } catch (e: Exception) {
        Observable.error(e)
      }
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map { picassoAction(it, imageView) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * The downloaded file is named from the document title plus ".pdf".
   */
  override fun openDocument(doc: InsuranceDocumentBean): Observable<File> {
    return pdfDownloaderRxMethod(doc.path, "${doc.title}.pdf")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun uploadImage(
    uriFile: Uri?,
    certificateNumber: String,
    imageView: ImageView
  ): Observable<File> {
    return Observable.defer {
      return@defer try {
        val bitmap = ImageUtil.generateBitmap(context, uriFile)
        // The bitmap is scaled with 850 as the size argument; a null bitmap throws here and the
        // catch turns it into an error.
        val scaledBitmap = ImageUtil.scaleBitmap(bitmap!!, 850)
        val encodedQrImage = ImageUtil.fileToUpload(scaledBitmap, IMAGE_NAME)
        // Posts a multipart form with one part named "content" of type image/jpg holding the
        // encoded file.
        val call = ApiHypeV2()
          .executePost(
            "/insurance/u/receipt/$certificateNumber", MultipartBuilder()
              .type(MultipartBuilder.FORM)
              .addPart(
                Headers.of(
                  "Content-Disposition",
                  "form-data; name=\"content\""
                ),
                RequestBody.create(
                  MediaType.parse("image/jpg"),
                  encodedQrImage
                )
              )
              .build()
          )

        // The parsed bean is not used; the stream emits the local file that was uploaded.
        HandleResponseUtil.getResponse(call, InsuranceDetailBean::class.java)
        Observable.just(encodedQrImage)
      } catch (e: Exception) {
        Observable.error(e)
      }

    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map { picassoAction(it, imageView) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Crops to 70% of width and height, rounds corners with radius 8 and margin 8, then fits and
   * center-crops into the view. Picasso errors are printed and swallowed, so this step never fails
   * the stream; the file is returned unchanged.
   */
  private fun picassoAction(file: File, imageView: ImageView): File {
    try {
      picasso
        .load(file)
        .transform(
          CropTransformation(
            0.7f,
            0.7f
          )
        )
        .transform(
          RoundedCornersTransformation(
            8,
            8
          )
        )
        .fit()
        .centerCrop()
        .into(imageView)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return file
  }

  companion object {
    private const val CANCELLED = "cancelled"
    /**
     * One file name is shared by the downloaded and the uploaded receipt.
     */
    const val IMAGE_NAME = "receipt_image"
  }
}
