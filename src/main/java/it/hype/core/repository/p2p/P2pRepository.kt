/*
 * Wraps the P2P contact, favourite and payment calls so each suspending call runs on the IO
 * dispatcher, and keeps P2PSessionStorage in step with what the service returns. getContact
 * resolves a single contact into a SuperContact and puts it in the cleared session list.
 * readContactFromServer loads the device's filtered contacts into storage, uploads them in batches
 * and stores every hyper the service sends back. The read-contacts dialog flag lives in
 * P2pPermissionDataSource.
 */
package it.hype.core.repository.p2p

import android.content.ContentResolver
import android.content.Context

import it.hype.core.api.p2p.P2pCloudService
import it.hype.core.api.p2p.P2pService
import it.hype.core.data_sources.p2p.getSystemFilteredContacts
import it.hype.core.data_sources.p2p.P2pPermissionDataSource
import it.hype.core.model.util.exception.NoHypeResourceException
import it.hype.core.model.vo.p2p.P2pAliasDto
import it.hype.core.model.vo.p2p.RequestBodyDto
import it.hype.core.model.vo.p2p.SimpleContact
import it.hype.core.model.vo.p2p.SuperContact

import kotlin.random.Random
import kotlin.random.nextLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class P2pRepository(
    private val service: P2pService,
    private val cloudService: P2pCloudService,
    private val context: Context,
    private val p2pPermissionDataSource: P2pPermissionDataSource,
) {
    /**
     * Read from context on every access instead of being cached.
     */
    private val contentResolver: ContentResolver
        get() = context.contentResolver

    suspend fun addFavourite(contactId: String) = withContext(Dispatchers.IO) {
        service.addFavourite(contactId)
    }

    suspend fun getContact(contactId: String, toContactName: String? = null) =
        withContext(Dispatchers.IO) {
            var currentContact: SuperContact? = null

            service.getContact(contactId).let {
                if (it.isSuccess()) {
                    // Both localID and the copied hyper get the hypeId with "899" in front. The
                    // display name is toContactName if given; otherwise it is the first email
                    // alias, or the first phone alias when the email list is null or empty, or "".
                    currentContact = SuperContact(
                        localID = "899${it.data?.hypeId}",
                        displayName = toContactName ?: (it.data?.email.takeUnless { it.isNullOrEmpty() }
                            ?: it.data?.phoneNumber)?.first()?.alias ?: "",
                        hyper = it.data?.copy(
                            "899${it.data.hypeId}",
                        ),
                        emails = it.data?.email?.map { hypeAlias -> hypeAlias?.alias.toString() },
                        phones = it.data?.phoneNumber?.map { hypeAlias ->
                            hypeAlias?.alias.toString()
                        },
                    )
                } else if (it.exception is NoHypeResourceException) {
                    // A missing resource still yields a contact with a random localID in
                    // 111..4729847 inclusive, keeping contactId as receiverAlias.
                    currentContact = SuperContact(
                        localID = Random.nextLong(111L..4729847L).toString(),
                        displayName = toContactName,
                        hyper = null,
                        emails = null,
                        phones = null,
                        receiverAlias = contactId
                    )
                } else if (it.isFailure()) {
                    // TODO handle error
                }

                // isEmpty is read after clearList but before the new contact is added.
                // currentContact stays null on other failures.
                P2PSessionStorage.clearList()
                val isEmpty = P2PSessionStorage.isEmpty()
                currentContact?.let { contact ->
                    P2PSessionStorage.addNewSessionContact(contact)
                }

                Pair(currentContact, isEmpty)
            }
        }

    /**
     * Stays true until setPermissionDialogShown sets the flag.
     */
    fun permissionDialogWasNotShown() =
        !p2pPermissionDataSource.dialogReadContacts

    suspend fun readContactFromServer() = withContext(Dispatchers.IO) {

        // Cached session contacts skip the device read and the upload, and the method reports
        // true.
        if (P2PSessionStorage.getSessionContacts().isNotEmpty()) {
            return@withContext true
        }

        P2PSessionStorage.removeAllContacts()
        // Each contact is stored as it is mapped, then batched in chunks of at most 60, so 130
        // contacts become 60, 60 and 10.
        val list = contentResolver.getSystemFilteredContacts().map {
            P2PSessionStorage.add(it)
            it
        }.map(::SimpleContact).toList().chunked(60)

        // No device contacts means no upload and a false result.
        if (list.isEmpty()) {
            return@withContext false
        }

        // Batches go out one after another. A response with null data is skipped and the loop goes
        // on.
        for (chunked in list) {
            service.updateContacts(chunked).let {
                if (it.data != null) {
                    it.data.forEach { hyper ->
                        P2PSessionStorage.addHyper(hyper)
                    }
                }
            }
        }
        true
    }

    suspend fun removeFavourite(contactId: String) = withContext(Dispatchers.IO) {
        service.removeFavourite(contactId)
    }

    /**
     * Payment calls use cloudService, while contact and favourite calls use service.
     */
    suspend fun request(dto: RequestBodyDto) = withContext(Dispatchers.IO) {
        cloudService.requestPayment(dto)
    }

    suspend fun send(dto: P2pAliasDto) = withContext(Dispatchers.IO) {
        cloudService.makePayment(dto)
    }

    fun setPermissionDialogShown() {
        p2pPermissionDataSource.dialogReadContacts = true
    }
}
