/*
 * Loads one InfoCms by id through the Koin-injected repository. The result, a loading flag and an
 * error flag are exposed as observable streams for InfoCmsFragment.
 */
package it.hype.app.ui.cms.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.info.InfoCms
import it.hype.core.repository.info.InfoCmsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoCmsViewModel : ViewModel(), KoinComponent {

    private val infoCmsRepository: InfoCmsRepository by inject()

    val info = SingleLiveEvent<InfoCms>()
    var load = MutableLiveData<Boolean>()
    var error = MutableLiveData<Boolean>()

    fun getData(idCms: String) {

        // load turns true at once, before the coroutine starts.
        load.value = true

        viewModelScope.launch {

            load.value = true

            val response = infoCmsRepository.getInfo(idCms)
            if (response.isSuccessful) {
                // The body of a successful response goes to info; a failed response only sets
                // error.
                info.postValue(response.body())
            } else {
                error.value = true
            }

            // load returns to false after either branch.
            load.value = false
        }
    }
}
