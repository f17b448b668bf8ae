/*
 * Loads the periodic list from the injected repository and publishes it as card data through
 * LiveData. Each getList call sets loading, then posts either an error message or the mapped list,
 * and finally clears loading.
 */
package it.hype.app.ui.bonifico.periodico.lista

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.components.dls.FunctionalityCardInfo
import it.hype.core.repository.bonifico.ListPeriodicRepository
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class PeriodicListViewModel : ViewModel(), KoinComponent {

    private val repo : ListPeriodicRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val liveList = MutableLiveData<List<FunctionalityCardInfo>>()

    fun getList(){
        viewModelScope.launch {
            loading.value = true
            val response = repo.getPeriodicList()

            if(response.isFailure()){
                // On failure only error changes, so liveList keeps its previous value; a missing
                // exception message posts an empty string.
                error.value = response.exception?.message.orEmpty()
            } else {
                // A null payload yields an empty list; each card's last field is the active flag
                // taken from enumStatus.
                val data = response.data?.map {
                    FunctionalityCardInfo(
                        it.id,
                        it.causal,
                        it.description,
                        it.amount,
                        it.icon,
                        it.enumStatus.isActive()
                    )
                } ?: emptyList()
                liveList.value = data
            }
            loading.value = false
        }
    }
}
