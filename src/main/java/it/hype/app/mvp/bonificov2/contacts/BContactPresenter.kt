/*
 * Presents a user's saved fund-transfer contacts to a subscribed view and lets the user search and
 * delete them. getContactList loads contacts from the repository on the main-thread scope, caches
 * them in contacts and sends the view a list where header strings mark each new first-name
 * initial. searchContacts filters that cached copy in memory, so it only finds what the last
 * successful load returned. Results go to the view only between subscribe and unsubscribe.
 */
package it.hype.app.mvp.bonificov2.contacts

import it.hype.core.generics.hypeLocale
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.repository.bonifico.FundTransferContactRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BContactPresenter(private val repository: FundTransferContactRepository) {
    /**
     * Null while unsubscribed, so every view?. call becomes a no-op instead of touching a detached
     * screen.
     */
    private var view: BContactListViewV2? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the other running loads or deletes.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Cache filled only by a successful getContactList and read by searchContacts; failed loads
     * leave it unchanged.
     */
    private val contacts = mutableListOf<BonificoContact>()

    // Groups contacts by first-name initial, inserting the initial as a header before each new group
    private fun prettyListOfContact(contacts: List<BonificoContact>): List<Any> {
        // Initial of the current group; it starts null so the first contact always gets a header.
        var char: Char? = null
        return contacts.fold(mutableListOf<Any>()) { acc, bonificoContact ->
            val nameInitial = bonificoContact.firstName?.getOrNull(0)
            // Only adjacent contacts are merged, so input order decides grouping: "anna",
            // "Alberto", "Bea" gives ["a", anna, Alberto, "B", Bea].
            val currContactState = if (char != null && !notEquivalent(char, nameInitial)) {
                listOf(bonificoContact)
            } else {
                char = bonificoContact.firstName?.getOrNull(0)
                listOf(char.toString(), bonificoContact)
            }
            acc.apply { addAll(currContactState) }
        }
    }

    private fun notEquivalent(char: Char?, nextChar: Char?): Boolean {
        // A null current initial means no group is open, so the contact starts a new one.
        if (char == null) return true
        val charStr = char.toString().lowercase()
        // A missing next initial becomes a space, which never matches a letter, so such a contact
        // starts its own group.
        val nextCharStr = nextChar?.toString()?.lowercase() ?: " "
        val compare = charStr.compareTo(nextCharStr)
        return compare != 0
    }

    /**
     * Case-insensitive substring match using hypeLocale; a null field never matches.
     */
    private fun queryCheck(check: String?, query: CharSequence) =
        check?.let { nameOrAlias ->
            nameOrAlias.lowercase(hypeLocale).contains(query.toString().lowercase(hypeLocale))
        } ?: false

    fun deleteContact(contactId: String?) {
        coroutineScope.launch {
            // A null id is sent as an empty string, while the view still receives the original
            // value.
            repository.removeContact(contactId ?: "")
                .onSuccess {
                    view?.removedSuccessful(contactId)
                }
                .onError { _, _, _ ->
                    view?.showError()
                }
                .onAppException {
                    view?.showError()
                }
                .onException {
                    view?.showError()
                }
        }
    }

    fun getContactList() {
        coroutineScope.launch {
            // Captured so the loader is hidden on the same view that showed it, even if
            // unsubscribe clears view first.
            val loaderView = view
            loaderView?.showLoader(true)
            try {
                repository.getAllContacts()
                    .onSuccess {
                        contacts.clear()
                        contacts.addAll(it ?: emptyList())
                        val list = it ?: emptyList()
                        if (list.isEmpty()) {
                            // An empty load and every failure path both show the empty-list state.
                            view?.startEmptyList()
                        } else {
                            val finalList = it?.let { contactList -> prettyListOfContact(contactList) }
                            view?.showContactList(finalList ?: emptyList())
                        }
                    }
                    .onError { _, _, _ ->
                        view?.startEmptyList()
                    }
                    .onAppException {
                        view?.startEmptyList()
                    }
                    .onException {
                        view?.startEmptyList()
                    }
            } finally {
                loaderView?.showLoader(false)
            }
        }
    }

    fun searchContacts(query: CharSequence?) {
        val contactsFilterLists = contacts.filter {
            // A null or blank query keeps every cached contact.
            query.isNullOrBlank() || queryCheck(
                it.firstName,
                query
            ) ||
                queryCheck(it.lastName, query) ||
                queryCheck(it.alias, query)
        }

        // This also covers an empty cache, which reports no results instead of the empty-list
        // state.
        if (contactsFilterLists.isEmpty()) {
            view?.showSearchHasNoResults()
        } else {
            view?.showContactList(prettyListOfContact(contactsFilterLists))
        }
    }

    fun subscribe(view: BContactListViewV2) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // Running launches are cancelled, but the scope stays usable, so the presenter can be
        // subscribed again after this.
        coroutineScope.coroutineContext.cancelChildren()
    }
}
