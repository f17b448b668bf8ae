/*
 * Forwards view actions to InsuranceDetailLogic and maps each result onto the attached view.
 * Results show or hide the receipt, show a downloaded document, toggle loading or report an error.
 * subscribe must attach the view first; calls made before it, or after unsubscribe, still run but
 * report nothing because view is null.
 */
package it.hype.app.mvp.insurance.smartphone.detailinsurance

import android.net.Uri
import android.widget.ImageView

import io.reactivex.disposables.Disposable

import it.hype.core.model.vo.insurance.InsuranceDocumentBean

@Deprecated("nuovo")
class InsuranceDetailPresenter : IPresenter {
  private var view: IView? = null
  private val logic = InsuranceDetailLogic()
  /**
   * Entries are only ever added; unsubscribe disposes every one at once.
   */
  private val subscriptions = mutableListOf<Disposable>()
  override fun deleteImage(certificateNumber: String?) {
    subscriptions.add(
      logic.deleteImage(certificateNumber).subscribe({
        view?.setReceiptVisible(false)
      }, {
        // Delete failures are only printed; the view is not told.
        it.printStackTrace()
      })
    )
  }

  override fun loadImage(receiptUrl: String?, imageView: ImageView) {
    subscriptions.add(
      logic.loadImage(receiptUrl, imageView).subscribe({
        view?.setReceiptVisible(true, it)
      }, {
        view?.setReceiptVisible(false, t = it)
        it.printStackTrace()
      })
    )
  }

  override fun openDocument(doc: InsuranceDocumentBean) {
    // Loading is switched on before subscribing and switched off in both the success and the error
    // branch.
    view?.loading(true)
    subscriptions.add(
      logic.openDocument(doc).subscribe({
        view?.showFile(it)
        view?.loading(false)
      }, {
        it.printStackTrace()
        view?.error(it)
        view?.loading(false)
      })
    )
  }

  override fun subscribe(view: IView) {
    this.view = view
  }

  override fun unsubscribe() {
    // The view is cleared before disposing, so a result still being delivered finds no view to
    // update.
    this.view = null
    subscriptions.forEach { it.dispose() }
  }

  override fun uploadImage(uriFile: Uri?, certificateNumber: String, imageView: ImageView) {
    subscriptions.add(
      logic.uploadImage(uriFile, certificateNumber, imageView)
        .subscribe({
          view?.setReceiptVisible(true, it)
        }, {
          view?.setReceiptVisible(false, t = it)
          it.printStackTrace()
        })
    )
  }

}
