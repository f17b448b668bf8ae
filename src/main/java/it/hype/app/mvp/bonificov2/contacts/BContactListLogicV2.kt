/*
 * Loads the user's transfer contacts from the repository, keeps the last successful list in
 * memory, and turns it into a flat list where each contact is preceded by a one-letter header
 * String whenever the first letter changes. getContactList and deleteContact do the repository
 * work on the io scheduler and deliver results on the Android main thread, while searchContacts
 * filters the cached list without choosing any scheduler. deleteContact forces a reload after a
 * successful delete, so the cache is refetched rather than edited locally.
 */
package it.hype.app.mvp.bonificov2.contacts

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.util.SortedList
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.repository.bonifico.OldBonificoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BContactListLogicV2 : KoinComponent {

    /**
     * Cache of the last loaded contacts, where null means the next subscription must ask the
     * repository. A failed load leaves it null, so the next call retries.
     */
    private var resultContactList: List<BonificoContact>? = null

    val dataProvider: OldBonificoRepository = get()

    private fun listOfContact(refresh: Boolean = false): Observable<List<BonificoContact>> {
        // defer postpones the cache check and the blocking repository call until subscription, so
        // they run on whichever scheduler the caller subscribes on.
        return Observable.defer {
            if (refresh) this.resultContactList = null

            if (this.resultContactList == null) {
                val contactListResponse = dataProvider.getContactList(refresh)
                if (contactListResponse.exception != null) {
                    return@defer Observable.error<List<BonificoContact>>(contactListResponse.exception)
                } else {
                    resultContactList = contactListResponse.resultList
                }
            }

            return@defer Observable.just(resultContactList!!)
        }
    }

    private fun prettyListOfContact(list: List<BonificoContact>): List<Any> {

        val prettyList = mutableListOf<Any>()

        var lastHeader: String? = null

        // Header letters compare case-insensitively: for contacts arriving as Anna, alberto,
        // Bruno, the output is A, Anna, alberto, B, Bruno. A missing first name gives the header "
        // " and is compared as a space.
        SortedList(list).forEach {
            if (lastHeader == null || !lastHeader!![0].equals(it.firstName?.get(0) ?: ' ', ignoreCase = true)) {
                lastHeader = it.firstName?.get(0)?.toString()?.toUpperCase(hypeLocale) ?: " "
                prettyList.add(lastHeader!!)
            }
            prettyList.add(it)
        }

        return prettyList.toList()
    }

    // Case-insensitive comparison; a missing character compares as a space.
    fun Char.equals(c: Char?): Boolean {
        return this.toLowerCase() == (c?.toLowerCase() ?: ' ')
    }

    fun getContactList(refresh: Boolean): Observable<List<Any>> {
        return listOfContact(refresh)
            .map {
                prettyListOfContact(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteContact(contact: BonificoContact): Observable<List<Any>> {
        return Observable
            .defer<Any> {
                val contactListResponse = dataProvider.deleteContact(contact.id.toString())
                if (contactListResponse.exception != null) {
                    return@defer Observable.error<Any>(contactListResponse.exception)
                } else {
                    return@defer Observable.just(contact)
                }
            }
            .flatMap {
                listOfContact(refresh = true)
                    .map { prettyListOfContact(it) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun searchContacts(searchBar: CharSequence?): Observable<List<Any>> {
        return listOfContact()
            .map {
                // A null or blank query keeps every contact. Otherwise the test is a lowercase
                // substring match on firstName, and contacts without a first name are dropped.
                it.filter { superContact ->
                    if (searchBar == null || searchBar.isBlank()) true
                    else superContact.firstName?.toLowerCase(hypeLocale)
                        ?.contains(searchBar.toString().toLowerCase(hypeLocale)) ?: false
                }
            }
            .map {
                prettyListOfContact(it)
            }
    }
}
