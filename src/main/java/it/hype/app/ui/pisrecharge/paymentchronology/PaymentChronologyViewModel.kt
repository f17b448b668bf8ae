/*
 * Holds the payment history screen's state: pages of payments, loading flags and error bodies. It
 * delegates paging to a data source with a page size of 25, running in viewModelScope, so requests
 * are cancelled when the ViewModel is cleared. The first page is requested when the ViewModel is
 * created.
 */
package it.hype.app.ui.pisrecharge.paymentchronology

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.pisrecharge.SinglePayment
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent

class PaymentChronologyViewModel : ViewModel(), KoinComponent {

    private val pageSize = 25
    /**
     * This object is passed to the data source, so error bodies from failed responses appear here.
     */
    val errorLiveData = MutableLiveData<ResponseBody>()
    val loadingLiveData = MutableLiveData<Pair<Boolean,Boolean>>()

    /**
     * Setting value needs the main thread; viewModelScope's default dispatcher runs the callback
     * there.
     */
    private val dataSource = PaymentChronologyDataSource(viewModelScope, errorLiveData, pageSize){ a, b -> loadingLiveData.value = Pair(a,b)}

    private var _payments : LiveData<Pair<List<SinglePayment>, Int>> = dataSource.livePaymentList

    val payments: LiveData<Pair<List<SinglePayment>, Int>>
        get() = _payments

    init {
        // init runs after the property initializers above, so dataSource already exists here.
        refresh()
    }

    /**
     * Funzione che estraggo l'elenco dei pagamenti
     * @param['refresh'] Boolean - se false appende il risultato in coda
     */
    fun getPaymentList(refresh: Boolean = false) {

        // With refresh set, paging restarts from page 0. Otherwise the next page is requested,
        // which does nothing after the last page.
        if ( refresh )
            dataSource.refresh()
        else
            dataSource.getListOfPayments()
    }

    /**
     * Funzione che forza il refresh dei pagamenti
     */
    fun refresh() {
        dataSource.refresh()
    }



}
