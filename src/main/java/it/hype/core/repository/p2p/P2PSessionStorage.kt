/*
 * Keeps the state of one person-to-person flow in a single shared object. It holds a cached
 * contact list read from the contact DAO, with each contact joined to its hyper record. It also
 * holds a lazily created P2PSession, made of three parallel lists (ids, contact objects, user-type
 * strings) plus amount and description fields. Selecting a contact puts it at the front of the
 * session lists and flags it in the cache, and deselecting undoes both. DAO calls run on the
 * caller's thread, except in findSuspend.
 */
package it.hype.core.repository.p2p

import android.content.Context

import it.hype.core.cache.p2p.dao.ContactDataDao
import it.hype.core.cache.p2p.entity.P2PSession
import it.hype.core.cache.p2p.entity.RoomHyper
import it.hype.core.cache.p2p.entity.RoomSuperContact
import it.hype.core.model.vo.p2p.HypeAlias
import it.hype.core.model.vo.p2p.Hyper
import it.hype.core.model.vo.p2p.MakeModelV
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.SuperContact

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * KoinComponent lets get<Context>() in contactDB resolve the Context from Koin.
 */
object P2PSessionStorage : KoinComponent {
    /**
     * The contact cache. An empty list counts as not loaded, so getAll queries the DAO again.
     */
    private var listAll: MutableList<SuperContact> = arrayListOf()

    val p2pSession: P2PSession by lazy {
        P2PSession()
    }

    /**
     * Null when getInstance gives null. Every DAO call below is then skipped, and the caller gets
     * null, false or an empty result.
     */
    internal val contactDB: ContactDataDao? by lazy {
        ContactDatabaseImpl.getInstance(get<Context>())?.contactDataDao()
    }

    /**
     * The nullable toString gives the string "null" when the DAO or its last contact is null.
     */
    private fun getLastId(): String = contactDB?.getLastContact().toString()

    /**
     * Joins the stored contact with its hyper row. Gives null if the contact is missing or the DAO
     * is null; hyper is null when the contact has no hyper id or that row is missing.
     */
    private fun getSuperContact(contactId: String): SuperContact? =
        contactDB?.getSuperContact(contactId)?.let { roomSuperContact ->
            val hyper = roomSuperContact.hyper?.let {
                contactDB?.getHyper(it)?.convert()
            }
            roomSuperContact.convert()?.copy(hyper = hyper)
        }

    private fun removeSessionContact(superContact: SuperContact) {
        p2pSession.superConcacts.remove(superContact.localID)
        val indexOf = p2pSession.superContactsElement.indexOf(superContact)
        p2pSession.superContactsElement.remove(superContact)
        // The three session lists stay index-aligned. The user group is removed at the element's
        // index, read before the element is removed. A contact missing from superContactsElement
        // gives -1, and no user group is removed then.
        if (indexOf in p2pSession.superContactsUserGroup.indices) {
            p2pSession.superContactsUserGroup.removeAt(indexOf)
        }
    }

    private fun toggleSelection(superContact: SuperContact, boolean: Boolean) {
        // Matches by equals and flags only the first equal cached entry. Contacts that are not
        // cached are ignored.
        listAll.indexOf(superContact).let {
            if (it > -1) {
                listAll[it].selected =
                    boolean
            }
        }
    }

    /**
     * A null contact is ignored.
     */
    fun add(contact: SuperContact?) {
        contact?.let { contactDB?.insert(RoomSuperContact(contact)) }
    }

    /**
     * Looks the contact up by hyper.id, or by hypeId when id is null. It saves the hyper, then
     * points the contact at it. Returns true only when the contact exists; a missing contact, a
     * null DAO or any exception gives false.
     */
    fun addHyper(hyper: Hyper): Boolean =
        try {
            contactDB?.getSuperContact(hyper.id ?: hyper.hypeId?.toString())
                ?.let { superContact ->
                    RoomHyper(hyper).also {
                        superContact.hyper = it.id
                        contactDB?.saveHyper(it)
                        contactDB?.update(superContact)
                    }
                }?.let { true }
        } catch (e: Exception) {
            false
        } ?: false

    /**
     * A new localID goes to the front if it is a hyper, or else to the end. A known one is moved
     * to the end. Either way it is then selected, with "HYPE_BUSINESS" when typeOfHyper.isBusiness
     * is true and "HYPE" otherwise.
     */
    fun addNewSessionContact(superContact: SuperContact) {
        if (listAll.indexOfFirst { it.localID == superContact.localID } < 0) {
            if (superContact.isHyper) {
                listAll.add(0, superContact)
            } else {
                listAll.add(superContact)
            }
        } else {
            listAll.remove(superContact)
            listAll.add(superContact)
        }
        selectContact(
            superContact,
            if (superContact.typeOfHyper.isBusiness) "HYPE_BUSINESS" else "HYPE"
        )
    }

    /**
     * Inserting at index 0 in all three lists keeps them aligned. A localID already present is
     * skipped, so the old user type stays.
     */
    fun addSessionContact(superContact: SuperContact, userType: String = "HYPE") {
        if (!p2pSession.superConcacts.contains(superContact.localID)) {
            p2pSession.superConcacts.add(0, superContact.localID ?: "")
            p2pSession.superContactsElement.add(0, superContact)
            p2pSession.superContactsUserGroup.add(0, userType)
        }
    }

    /**
     * Flips the flag on the stored hyper row. Nothing happens if the row is missing.
     */
    fun changeFavourite(hyperId: String) {
        contactDB?.getHyper(hyperId)?.let {
            it.isFavorite = !it.isFavorite
            contactDB?.update(it)
        }
    }

    /**
     * Resets only the money and description fields. Contacts and action stay.
     */
    fun clearData() {
        p2pSession.amount = 0.0
        p2pSession.dividedAmount = 0.0
        p2pSession.description = ""
        p2pSession.isDividiImporto = false
        p2pSession.isIncludedMe = false
    }

    /**
     * Empties the session lists but keeps the cache, so cached selected flags remain.
     */
    fun clearList() {
        p2pSession.superConcacts.clear()
        p2pSession.superContactsElement.clear()
        p2pSession.superContactsUserGroup.clear()
    }

    /**
     * Also drops the cache, so the next getAll reloads from the DAO.
     */
    fun clearSessionContact() {
        p2pSession.superConcacts.clear()
        p2pSession.superContactsElement.clear()
        p2pSession.superContactsUserGroup.clear()
        listAll.clear()
    }

    /**
     * Counts stored ids, not resolved contact objects.
     */
    fun countList() = p2pSession.superConcacts.size

    fun deselectContact(superContact: SuperContact) {
        toggleSelection(superContact, false)
        removeSessionContact(superContact)
    }

    /**
     * Loads the cache on the calling thread if it is empty, then returns the first match or null.
     */
    inline fun find(crossinline callback: (SuperContact) -> Boolean): SuperContact? =
        this.getAll().firstOrNull { callback(it) }

    suspend fun findSuspend(callback: (SuperContact) -> Boolean): SuperContact? =
        withContext(Dispatchers.IO) {
            this@P2PSessionStorage.getAll().firstOrNull { callback(it) }
        }

    /**
     * Each contact costs one extra getHyper query. An empty DAO result leaves the cache empty, so
     * the next call queries again.
     */
    fun getAll(refresh: Boolean = false): List<SuperContact> {
        if (refresh) {
            listAll.clear()
        }
        if (listAll.isEmpty()) {
            val queryResult = contactDB?.getAll()
            listAll = queryResult?.asSequence()?.map { them ->
                them.hyper.let { hyperId ->
                    them.convert().let {
                        it.copy(
                            hyper = contactDB?.getHyper(hyperId)?.convert()
                        )
                    }
                }.let { copy ->
                    // Logic to check if elements selected
                    if (p2pSession.enumAction.isReceive() && getSessionContacts().contains(copy)) {
                        copy.apply {
                            selected = true
                        }
                    } else {
                        copy
                    }
                }
            }?.toMutableList() ?: arrayListOf()
        }
        return listAll
    }

    /**
     * Not cached. A contact with a null hyper id is looked up with "".
     */
    fun getAllHyper(): List<SuperContact>? = contactDB?.getAllHyper()?.map { hyperModel ->
        hyperModel.convert().let {
            it.copy(
                hyper = contactDB?.getHyper(hyperModel.hyper ?: "")?.convert()
            )
        }
    }

    /**
     * Resolves the stored ids only when the element list is empty. Nulls stay in the list for
     * alignment but are filtered from the returned list, so its positions may not match the user
     * groups.
     */
    fun getSessionContacts(): List<SuperContact> {
        if (p2pSession.superContactsElement.isEmpty()) {
            p2pSession.superConcacts.forEach { id ->
                p2pSession.superContactsElement.add(getSuperContact(id))
            }
        }
        return p2pSession.superContactsElement.asSequence().filterNotNull().toList()
    }

    fun getSessionContactsUserTypeSelected(): List<String> {
        // Gives each stored id the default "HYPE" type. The check is on both superContactsElement
        // and superContactsUserGroup.
        if (p2pSession.superContactsElement.isEmpty() && p2pSession.superContactsUserGroup.isEmpty()) {
            p2pSession.superConcacts.forEach { id ->
                p2pSession.superContactsUserGroup.add("HYPE")
            }
        }
        // If elements exist but no user groups do, this returns an empty list.
        return p2pSession.superContactsUserGroup.asSequence().filterNotNull().toList()
    }

    /**
     * superContactsElement keeps a null where a contact was not found, so its positions match
     * superContactsUserGroup. getSessionContacts fills it first when it is empty.
     */
    fun getSessionMakeModelV(amount: Double?): List<MakeModelV> {
        getSessionContacts()
        // The index counts null slots too. For example, with elements [A, null, B] and groups
        // ["HYPE_BUSINESS", "HYPE"], A gets "HYPE_BUSINESS" and B, at index 2, falls back to
        // "HYPE".
        return p2pSession.superContactsElement.mapIndexedNotNull { index, contact ->
            contact?.let { MakeModelV.get(it,p2pSession.description,p2pSession.superContactsUserGroup.getOrNull(index) ?: "HYPE",amount) }
        }
    }

    /**
     * Checks the cache only and never loads it.
     */
    fun isEmpty(): Boolean = listAll.isEmpty()

    /**
     * The next getAll call reloads from the DAO.
     */
    fun refreshContact() {
        listAll.clear()
    }

    /**
     * Deletes every stored contact, then clears the session and the cache.
     */
    fun removeAllContacts() {
        contactDB?.deleteAll()
        clearSessionContact()
    }

    /**
     * Adds the contact to the session, then flags it in the cache.
     */
    fun selectContact(superContact: SuperContact, userType: String = "HYPE") {
        addSessionContact(superContact, userType)
        toggleSelection(superContact, true)
    }

    fun setAction(action: P2pAction) {
        p2pSession.action = action.id
    }

    fun setAmount(amount: String?) {
        p2pSession.amount = amount?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Updates the hyper row before the contact row. It only updates and never inserts.
     */
    fun update(contact: SuperContact?) {
        contact?.let { hype ->
            hype.hyper?.let {
                contactDB?.update(RoomHyper(it))
            }
            contactDB?.update(RoomSuperContact(hype))
        }
    }

    /**
     * Takes the last session contact whose hyper phone or email list holds an equal HypeAlias. It
     * narrows each list to that one alias, or empties it. For example, phones [a1, a2] and emails
     * [e1] with a2 matched become [a2] and []. Only in-memory objects change; nothing is written
     * to the DAO. With no match, each step does nothing.
     */
    fun updateMultiAliasHYPE(alias: String, userType: String) {
        val getHypeNoUpdate: SuperContact? =
            getSessionContacts().findLast { it.hyper?.phoneNumber?.contains(HypeAlias(alias, userType)) == true || it.hyper?.email?.contains(HypeAlias(alias, userType)) == true }
        val isUserBelongNumber: Boolean =
            getHypeNoUpdate?.hyper?.phoneNumber?.contains(HypeAlias(alias, userType)) == true

        var isUserBelongEmail: Boolean = getHypeNoUpdate?.hyper?.email?.contains(HypeAlias(alias, userType)) == true

        val numberList = HypeAlias(alias, userType)

        if (isUserBelongNumber) {
            getHypeNoUpdate?.hyper?.phoneNumber = listOf(numberList)
        } else {
            getHypeNoUpdate?.hyper?.phoneNumber = emptyList()
        }

        if (isUserBelongEmail) {
            getHypeNoUpdate?.hyper?.email = listOf(numberList)
        } else {
            getHypeNoUpdate?.hyper?.email = emptyList()
        }

        // Keep the matched alias as the contact's receiver alias
        getHypeNoUpdate?.receiverAlias = alias
    }
}
