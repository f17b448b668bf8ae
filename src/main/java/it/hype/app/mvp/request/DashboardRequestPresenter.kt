/*
 * Connects DashboardRequestLogic's reactive calls to an attached DashboardRequestView. loadRequest
 * caches the last list it fetched, and refresh discards that cache. Each of the three request
 * actions marks the Request as loading and shows its loader. On a non-null cell it sets the
 * matching accepted, rejected or deleted flag and hands the cell to the view; otherwise it reports
 * an error. All subscriptions share one CompositeDisposable, so unsubscribe both detaches the view
 * and cancels work in flight.
 */
package it.hype.app.mvp.request

import android.content.Context
import android.widget.ImageView
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.dashboard.PrettyBundleRequestCell
import it.hype.core.model.vo.dashboard.Request

class DashboardRequestPresenter {

  private val subscriptions = CompositeDisposable()

  private var view: DashboardRequestView? = null

  private val logic = DashboardRequestLogic()

  private var prettyListOfRequest: PrettyBundleRequestCell? = null

  /**
   * With refresh true a new fetch always runs; with false, a cached list is shown at once without
   * calling the logic.
   */
  fun loadRequest(c: Context,refresh:Boolean) {
    if(refresh)prettyListOfRequest = null
    // the cached list is only reused when there is a view to show it on
    if(prettyListOfRequest != null && view != null){
      prettyListOfRequest?.let {
        view?.showRequests(it)
      }
      return
    }
    subscriptions.add(logic.loadRequest(c)
      .subscribe(
          {
            // The list is cached even with no view attached, so a later call that has a view can
            // show it without fetching.
            prettyListOfRequest = it
            view?.showRequests(it)
          },
          {
            view?.showError(it)
            it.printStackTrace()
          }
      ))
  }

  fun rejectRequest(request: Request) {
    view?.let {
      request.loading = true
      it.shorReqLoader(request,false)
    }

    // A null cell counts as a failure and is reported with a new RuntimeException tied to the
    // request.
    subscriptions.add(logic.rejectRequest(request.id.toString())
        .subscribe(
         { cell ->
           if(cell!=null) view?.let {
             request.loading = false
             request.rejected = true
             it.updateRequest(cell,request)
            }
             else view?.showError(RuntimeException(),request)
         },
        { e ->
          view?.let {
            request.loading = false
            it.showError(e,request)
          }
        }
        ))
  }

  fun deleteRequest(request:Request){
    view?.let {
      request.loading = true
      it.shorReqLoader(request,false)
    }
      subscriptions.add(logic.deleteRequest(request.id.toString())
        .subscribe({ cell ->
          if(cell!=null) view?.let {
            request.loading = false
            request.deleted = true
            it.updateRequest(cell,request)
          }
          else {
            view?.showError(RuntimeException(),request)
          }},
    { e ->
      view?.let {
        request.loading = false
        it.showError(e,request)
      }
    }))
  }

  fun acceptRequest(request: Request,otp: String? = null) {
      view?.let {
      request.loading = true
      it.shorReqLoader(request,false)
    }
      subscriptions.add(logic.acceptRequest(request.id.toString(),otp)
        .subscribe({ cell ->
          if(cell!=null) view?.let {
            request.loading = false
            request.accepted = true
            it.updateRequest(cell,request)
          }
          else view?.showError(RuntimeException(),request)
        },
            { e ->
              view?.let {
                request.loading = false
                it.showError(e,request)
              }
            }))
  }


  /**
   * Errors are only printed, and the view is never told about them.
   */
  fun getHyper(reference: String,displyName: String?="Hyper", image: ImageView) {
    subscriptions.add(logic.getHyper(reference,displyName)
        .subscribe(
            {view?.setHyperImageMovement(it,image)},
            { it.printStackTrace() }
        ))
  }

  fun subscribe(view: DashboardRequestView) {
    this.view = view
  }

  fun unsubscribe() {
    this.view = null
    // clear disposes the current subscriptions but keeps the composite usable, so subscribe can
    // attach a view again afterwards.
    subscriptions.clear()
  }
}
