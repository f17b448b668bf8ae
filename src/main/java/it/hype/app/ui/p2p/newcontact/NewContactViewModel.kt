/*
 * Looks up or saves a SuperContact and reports the outcome through three LiveData fields that
 * observers read. getContact asks the repository by alias and display name, then publishes either
 * the contact with its is-new flag or an error flag. storeContact writes the contact, and its
 * hyper when present, to session storage on the IO dispatcher, then republishes it with the
 * caller's saved flag. Each call sets liveLoading true at its start and false at its end.
 */
package it.hype.app.ui.p2p.newcontact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage
import it.hype.core.repository.p2p.P2pRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewContactViewModel : ViewModel(), KoinComponent {

    private val repo by inject<P2pRepository>()
    val liveLoading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    /**
     * The flag is isNew after a lookup and the caller's saved value after a store.
     */
    val showContact = MutableLiveData<Pair<SuperContact, Boolean>>()

    fun getContact(alias: String, displayName: String) {
        viewModelScope.launch {
            (liveLoading as MutableLiveData).value = true
            val (contacts, isNew) = repo.getContact(alias, displayName)
            // A null contact only raises liveError; showContact keeps its previous value.
            if (contacts != null) {
                (showContact as MutableLiveData).value = Pair(contacts, isNew)
            } else {
                (liveError as MutableLiveData).value = true
            }
            (liveLoading as MutableLiveData).value = false
        }
    }

    fun storeContact(superContact: SuperContact, saved: Boolean) {
        viewModelScope.launch {
            (liveLoading as MutableLiveData).value = true
            withContext(Dispatchers.IO) {
                P2PSessionStorage.add(superContact)
                val hyper = superContact.hyper
                if (hyper != null) {
                    P2PSessionStorage.addHyper(hyper)
                }
            }
            (showContact as MutableLiveData).postValue(Pair(superContact, saved))
            (liveLoading as MutableLiveData).value = false
        }
    }
}
