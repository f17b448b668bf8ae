/*
 * Presenter contract for fetching a shop's redirect URL and registering its listener.
 */
package it.hype.app.mvp.buyon.agreement

interface IBuyonUrlRedirectPresenter {
    fun urlRedirectShop(idShop: String, idOffer: String?)

    fun subscribeUrlRedirect(view: IBuyonRedirectUrlView)
}
