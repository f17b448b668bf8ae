/*
 * Backs the peer-to-peer contact list screen. It reads contacts from P2PSessionStorage, filters
 * them by search text and type checkboxes, puts favorites first and pushes the result to the view
 * through LiveData and SingleLiveEvent fields. Each public method that loads or selects launches a
 * coroutine in viewModelScope, runs storage work on Dispatchers.IO and reports back with
 * postValue. The session's enumAction sets the screen's wording and how a tap behaves: SEND and
 * RESEND keep one chosen contact, while RECEIVE toggles a multi-selection. Favorite changes go to
 * p2pRepository first and reach local storage only on success.
 */
package it.hype.app.ui.p2p.p2plist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.HypeCrashlytics
import it.hype.core.model.vo.p2p.BundleUpdatedFavoriteHype
import it.hype.core.model.vo.p2p.HypeAliasGroup
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.SelectionP2PBundle
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage
import it.hype.core.repository.p2p.P2pRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class P2pListViewModel : ViewModel(), KoinComponent {

    /**
     * Holds the last list built for page 0, and any other page number is answered from it without
     * filtering again.
     */
    private var cachedListCell = emptyList<SuperContact>()

    //The inject() function lazily resolves the P2pRepository dependency from the Koin module.
    private val p2pRepository: P2pRepository by inject()

    val bigLoader = MutableLiveData<Boolean>()
    val noContactError = SingleLiveEvent<Boolean>()
    /**
     * Carries the title string resource and whether the session action is RECEIVE, set by
     * populateLayout.
     */
    val livePopulate = MutableLiveData<Pair<Int, Boolean>>()
    val liveEnableButton = MutableLiveData<Boolean>()
    val showCompile = SingleLiveEvent<Boolean>()
    /**
     * Posts the requested page number together with the filtered, favorites-first list.
     */
    val loadContacts = SingleLiveEvent<Pair<Int, List<SuperContact>>>()
    val selectContact = SingleLiveEvent<SuperContact>()
    val liveChangeFavorite = SingleLiveEvent<BundleUpdatedFavoriteHype>()
    /**
     * Number of selected contacts, posted by checkSelections and getSelected_2.
     */
    val selected = SingleLiveEvent<Int>()

    private suspend fun filterContacts(searchWord: String): List<SuperContact> = withContext(Dispatchers.IO) {
        // A blank search keeps every contact, and any other word must appear in displayName,
        // ignoring case. Contacts without a displayName are dropped even when the search is blank.
        val l = P2PSessionStorage
            .getAll()
            .filter { searchWord.isBlank() || it.displayName?.contains(searchWord, true) ?: false }
            .filter { it.displayName != null }
        l
    }

    /**
     * sortedByDescending on a Boolean puts favorite Hype contacts first, and because it is stable
     * it keeps the storage order within each group.
     */
    private suspend fun getCellContacts(
        searchWord: String,
        isOtherCheck: Boolean,
        isConsumerCheck: Boolean,
        isBusinessCheck: Boolean
    ): List<SuperContact> {
        // consumers show with the consumer or other check, businesses with the business check, contacts of both types always
        return filterContacts(searchWord)
            .filter {
                // Branch order matters: a contact is tested as consumer before business or both,
                // and only the first true branch decides.
                when {
                    it.typeOfHyper.isConsumer -> isConsumerCheck || isOtherCheck
                    it.typeOfHyper.isBusiness -> isBusinessCheck
                    it.typeOfHyper.isBoth -> true
                    else -> isOtherCheck
                }
            }
            .sortedByDescending { it.isHyper && it.hyper?.favorite == true }
    }

    private suspend fun getPaginatedList(
        startPage: Int,
        searchWord: String,
        isOtherCheck: Boolean,
        isConsumerCheck: Boolean,
        isBusinessCheck: Boolean
    ): Pair<Int, List<SuperContact>> = withContext(Dispatchers.IO) {
        // Every caller in this class passes 0, so each load rebuilds the list and replaces the
        // cache.
        if (startPage == 0) {
            val list = getCellContacts(searchWord, isOtherCheck, isConsumerCheck, isBusinessCheck)
            cachedListCell = list
            return@withContext startPage to list
        }
        // Pages other than 0 return the whole cached list, not a slice of it.
        startPage to cachedListCell
    }

    fun changeFavorite(superContact: SuperContact, favourite: Boolean) {
        viewModelScope.launch {
            // The copy with the requested flag is built first so that the failure path and the
            // success path post the same object.
            val newH = superContact.copy(
                hyper = superContact.hyper?.copy(
                    favorite = favourite
                )
            )

            val hypeId = newH.hyper?.hypeId.toString()

            // A false favourite removes the favorite on the server, and a true one adds it.
            val response = when (!favourite) {
                true -> p2pRepository.removeFavourite(hypeId)
                false -> p2pRepository.addFavourite(hypeId)
            }

            // On failure any exception is logged and the bundle is posted with false as its second
            // argument, while storage stays unchanged.
            if (response.isFailure()) {

                response.exception?.let {
                    HypeCrashlytics.logException(it)
                }

                liveChangeFavorite.postValue(
                    BundleUpdatedFavoriteHype(
                        newH,
                        false
                    )
                )

                return@launch
            }

            // Local storage is changed only after the server call succeeds.
            withContext(Dispatchers.IO) {
                P2PSessionStorage.changeFavourite(hypeId)
            }

            withContext(Dispatchers.IO) {
                P2PSessionStorage.update(newH)
            }

            // On success the bundle is posted with its default second argument.
            liveChangeFavorite.postValue(
                BundleUpdatedFavoriteHype(
                    newH
                )
            )
        }
    }

    fun checkContacts() {
        viewModelScope.launch {
            // Only a RESEND session opens the compile step here, and other actions post nothing.
            if (P2PSessionStorage.p2pSession.enumAction.isResend()) {
                showCompile.postValue(true)
            }
        }
    }

    fun checkSelections() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The count is posted only for RECEIVE sessions, where several contacts can be
                // picked.
                if (P2PSessionStorage.p2pSession.enumAction == P2pAction.RECEIVE) {
                    selected.postValue(P2PSessionStorage.getSessionContacts().size)
                }
            }
        }
    }

    fun forceLoadContacts(
        isOtherCheck: Boolean = false,
        isConsumerCheck: Boolean = true,
        isBusinessCheck: Boolean = true
    ) {
        viewModelScope.launch {
            bigLoader.postValue(true)

            // When readContactFromServer returns false, the view gets noContactError and no list.
            val result = p2pRepository.readContactFromServer()
            if (!result) {
                noContactError.postValue(true)
            } else {
                val paginatedList = getPaginatedList(
                    0,
                    "",
                    isOtherCheck,
                    isConsumerCheck,
                    isBusinessCheck
                )
                loadContacts.postValue(paginatedList)
            }

            // Runs on both paths, so the button is disabled and the loader hidden whether or not
            // loading succeeded.
            liveEnableButton.postValue(false)

            bigLoader.postValue(false)
        }
    }

    fun permissionDialogWasNotShown(): Boolean {
        return p2pRepository.permissionDialogWasNotShown()
    }

    fun populateLayout(isOtherCheck: Boolean) {
        viewModelScope.launch {
            bigLoader.postValue(true)

            val action = P2PSessionStorage.p2pSession.enumAction
            val populate = when (action) {
                P2pAction.RECEIVE -> Pair(R.string.richiedi_denaro, true)
                else -> Pair(R.string.invia_denaro, false)
            }
            livePopulate.postValue(populate)

            // The action button starts enabled only if the session already holds contacts.
            val enable = P2PSessionStorage.getSessionContacts().isNotEmpty()
            liveEnableButton.postValue(enable)

            // The consumer check is the inverse of isOtherCheck, yet consumers pass either way
            // because the consumer branch also accepts isOtherCheck. For example, isOtherCheck
            // true shows consumers, businesses, both and others, while false hides only the
            // others.
            val paginatedList = getPaginatedList(
                0,
                "",
                isOtherCheck,
                !isOtherCheck,
                true
            )
            loadContacts.postValue(paginatedList)

            bigLoader.postValue(false)
        }
    }

    fun search(
        searchText: String = "",
        isOtherCheck: Boolean = false,
        isConsumerCheck: Boolean = true,
        isBusinessCheck: Boolean = true
    ) {
        // A search always rebuilds from page 0, so afterwards the cache holds the result for the
        // new text.
        viewModelScope.launch {
            val paginatedList = getPaginatedList(
                0,
                searchText,
                isOtherCheck,
                isConsumerCheck,
                isBusinessCheck
            )
            loadContacts.postValue(paginatedList)
        }
    }

    private suspend fun selectLogic(
        contella: SuperContact,
        aliasGroup: HypeAliasGroup
    ): SelectionP2PBundle? {
        return withContext(Dispatchers.IO) {
            when (P2PSessionStorage.p2pSession.enumAction) {
                // SEND and RESEND allow one contact: the session is cleared before the tapped
                // contact is added under the alias group's name, and the bundle carries only the
                // action.
                P2pAction.SEND, P2pAction.RESEND -> {
                    P2PSessionStorage.run {
                        clearSessionContact()
                        addSessionContact(contella, aliasGroup.name)
                        SelectionP2PBundle(
                            p2pSession.enumAction
                        )
                    }
                }

                P2pAction.RECEIVE -> {
                    // RECEIVE flips the selected flag on the passed contact object itself and then
                    // mirrors it in storage. enableButton stays true while any session contact
                    // remains.
                    contella.selected = !contella.selected
                    if (contella.selected) {
                        P2PSessionStorage.selectContact(contella, aliasGroup.name)
                    } else {
                        P2PSessionStorage.deselectContact(contella)
                    }
                    SelectionP2PBundle(
                        P2PSessionStorage.p2pSession.enumAction,
                        contella,
                        P2PSessionStorage.getSessionContacts().isNotEmpty()
                    )
                }

                else -> {
                    // Any other action ignores the tap, and select then posts nothing.
                    null
                }
            }
        }
    }

    fun select(data: SuperContact, userType: HypeAliasGroup) {
        viewModelScope.launch {
            val bundle = selectLogic(data, userType)
            when (bundle?.action) {
                // SEND goes on to the compile step with false once the single contact is stored.
                P2pAction.SEND -> showCompile.postValue(false)
                else -> {
                    // RESEND and RECEIVE land here, and the view is updated only when the bundle
                    // carries a selected contact.
                    bundle?.selectedSuperContact?.let { contact ->
                        selectContact.postValue(contact)
                        liveEnableButton.postValue(bundle!!.enableButton)
                    }
                }
            }
        }
    }

    fun setPermissionDialogShown() {
        p2pRepository.setPermissionDialogShown()
    }

    fun getSelected_2() {
        viewModelScope.launch {
            // Unlike checkSelections, this posts for every action and counts with countList rather
            // than getSessionContacts.
            delay(100)
            selected.postValue(P2PSessionStorage.countList())
        }
    }
}
