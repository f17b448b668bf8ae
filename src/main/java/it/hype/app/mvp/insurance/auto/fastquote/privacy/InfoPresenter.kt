/*
 * Links InfoLogic to an attached IInfoView. getInfo shows the loader, then hides it and forwards
 * either the map or an error. subscribe attaches the view; unsubscribe detaches it and disposes
 * every request started so far.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import io.reactivex.disposables.Disposable

class InfoPresenter {
  private var view: IInfoView? = null
  private var logic: InfoLogic = InfoLogic()
  private val disposables: MutableList<Disposable> = mutableListOf()

  fun getInfo(link: String) {
    // Before subscribe, the view is null, so only the request starts.
    view?.loading(true)
    val disposable = logic.getInfo(link).subscribe(
        { map ->
          view?.loading(false)
          view?.showInfo(map)
        },
        {
          view?.loading(false)
          view?.error()
        }
    )
    disposables.add(disposable)
  }

  fun subscribe(view: IInfoView) {
    this.view = view
  }

  fun unsubscribe() {
    view = null
    disposables.forEach(Disposable::dispose)
  }
}
