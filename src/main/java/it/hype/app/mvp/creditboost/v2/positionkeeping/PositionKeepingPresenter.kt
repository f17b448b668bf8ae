/*
 * Drives the position keeping screen through a PositionKeepingView, using the status requests from
 * PositionKeepingLogic. subscribe must come before initLayout or parseClickOnButton, because every
 * view call is null-safe and is dropped while no view is bound. initLayout sets the loader, loan
 * list and main button from the status. A button click fetches the status again and either opens
 * instalment payment or starts a simulation. unsubscribe releases the view and disposes pending
 * requests.
 */
package it.hype.app.mvp.creditboost.v2.positionkeeping

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.R
import it.hype.core.model.vo.creditboost.EnumCBStatusV2
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.repository.crm.CrmManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal

class PositionKeepingPresenter: KoinComponent {

    private var view: PositionKeepingView? = null

    private val logic = PositionKeepingLogic()

    private var subscriptions: CompositeDisposable = CompositeDisposable()

    private val context: Context by inject()
    private val crmManager: CrmManager by inject()

    /**
     * Returns the first CRM banner whose location equals the GO_TO_CREDITBOOST name, or null when
     * there are no banners or none match.
     */
    fun getPromoBanner(): CrmGenericBean? {
        val promoBanners = crmManager.getCrmPromoBanners()
        return promoBanners?.firstOrNull { promoBanner -> promoBanner.location == CrmPromoBannerLocation.GO_TO_CREDITBOOST.name }
    }

    fun subscribe(view: PositionKeepingView){
        this.view = view;
    }

    fun unsubscribe() {
        view = null;
        // clear disposes in-flight requests but keeps the container usable for a later subscribe.
        subscriptions.clear();
    }

    fun initLayout() {
        view?.showLoader(true)
        subscriptions.add(
            logic.getInstCreditStatus().subscribe({ cbStatus ->
                run {
                        view?.showLoader(false)
                        view?.showListOfLoans(cbStatus)
                        // A pending status shows only the pending view and leaves the button
                        // untouched.
                        if (EnumCBStatusV2(cbStatus?.status) == EnumCBStatusV2.PENDING) {
                            view?.showPendingView()
                        }
                        else {
                            // A nonzero unpaid-instalment counter takes priority and enables the
                            // recovery button, whatever the loans or lock state.
                            if (cbStatus?.everGreen?.unpaidInstalmentCounter != null &&
                                BigDecimal.ZERO.compareTo(cbStatus!!.everGreen!!.unpaidInstalmentCounter) != 0
                            ) {
                                view?.setButton(context.getString(R.string.recupera_insoluto), true)
                            }
                            else {
                                val text: String
                                // Only an empty list gets the use-now text; a null loans list
                                // makes size null and falls through to the standard text.
                                if (cbStatus?.loans?.size == 0) {
                                    text = context.getString(R.string.utilizza_cb_subito)
                                }
                                else {
                                    text = context.getString(R.string.utilizza_cb)
                                }
                                // The button is enabled unless the status is LOCKED.
                                view?.setButton(
                                    text,
                                    EnumCBStatusV2(cbStatus?.status) != EnumCBStatusV2.LOCKED
                                )
                            }
                        }
                }
            },{ error ->
                run {
                    // The loader is also hidden on failure, so the screen never stays in loading.
                    view?.showLoader(false)
                    view?.showError(error)
                }
            })
        )
    }

    /**
     * Each click starts a new status request rather than reusing the one loaded by initLayout.
     */
    fun parseClickOnButton() {
        subscriptions.add(
            logic.checkIfThereAreInstalmentsNotPaid().subscribe({ status ->
                if (status.areNotPaidInstallments) {
                    view?.openPaymentOfInstalments(status)
                }
                else {
                    view?.startSimulaton(status.isNewCB)
                }

            },{ error ->
                run{
                    view?.showError(error)
                    error.printStackTrace();
                }
            })
        )
    }

}
