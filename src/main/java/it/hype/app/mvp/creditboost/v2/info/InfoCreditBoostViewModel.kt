/*
 * Loads a CMS JSON document from a URL and publishes the result through three observable channels:
 * info for the content, error for a rejected response, and load for progress while the request
 * runs.
 */
package it.hype.app.mvp.creditboost.v2.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.InfoContent
import it.hype.core.repository.cmsjson.CmsJsonRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoCreditBoostViewModel: ViewModel(), KoinComponent {

    private val disclaimerRepository:CmsJsonRepository by inject()

    val info = SingleLiveEvent<InfoContent>()
    var load = MutableLiveData<Boolean>()
    var error = MutableLiveData<Boolean>()

    fun getData(url:String)
    {
        load.postValue(true)
        viewModelScope.launch {
            val response = disclaimerRepository.getCmsJson(url)
            // Success needs all three checks to pass. A null data field, or any internal code
            // other than "000", sends the call to error instead.
            if(response.isSuccess() && response.internalErrror.equals("000") && response.data != null)
            {
                info.postValue(response.data!!)
            }
            else
            {
                error.postValue(true)
            }
            // load is cleared after either branch, so progress ends even when an error is posted.
            load.postValue(false)
        }
    }

}
