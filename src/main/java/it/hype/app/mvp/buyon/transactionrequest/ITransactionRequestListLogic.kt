package it.hype.app.mvp.buyon.transactionrequest

import io.reactivex.Observable
import it.hype.core.model.vo.buyon.transaction.BuyonPayments

/**
 * paginationIndex is the offset of the first payment to fetch.
 */
interface ITransactionRequestListLogic {
    /**
     * This method will be responsible for calling the buyon Api to retrieve the
     * buyon-payment-list from the server.
     * */
    fun getTransactionPaymentList(paginationIndex : String): Observable<ArrayList<BuyonPayments>>


}
