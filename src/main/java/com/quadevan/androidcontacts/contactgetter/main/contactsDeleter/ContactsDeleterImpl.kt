/*
 * Deletes contacts through the contacts provider in one batch and reports the outcome through
 * ACResult callbacks. deleteContacts turns each contact's lookup key into a lookup URI, applies
 * one delete operation per contact, and sorts the contacts by the row count each operation
 * reports. deleteContact wraps one contact in a list, forwards the batch callbacks and unwraps the
 * first item or exception. Callbacks fire in this order: failure, then result, then completed, and
 * completed fires only when no contact failed.
 */
package com.quadevan.androidcontacts.contactgetter.main.contactsDeleter

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.quadevan.androidcontacts.contactgetter.acresult.ACResult
import com.quadevan.androidcontacts.contactgetter.acresult.ACResult.Companion.completed
import com.quadevan.androidcontacts.contactgetter.acresult.ACResult.Companion.failure
import com.quadevan.androidcontacts.contactgetter.acresult.ACResult.Companion.result
import com.quadevan.androidcontacts.contactgetter.entity.ContactData

private class ContactsDeleterImpl (context: Context) : ContactsDeleter {

    private val resolver: ContentResolver = context.contentResolver

    override fun deleteContact(contact: ContactData, func: (ACResult<ContactData, Exception>) -> Unit) {
        deleteContacts(listOf(contact)) { result ->
            result.onCompleted {
                func.completed()
            }
            result.onResult {
                // Only one contact was submitted, so a non-empty result list holds exactly that
                // contact.
                func.result(it.first())
            }
            result.onFailure {
                // If the failure map is empty, the lambda returns without notifying func.
                // Otherwise only the first contact's exception is passed on.
                func.failure(it.values.firstOrNull() ?: return@onFailure)
            }
        }
    }

    override fun deleteContacts(contacts: List<ContactData>, func: (ACResult<List<ContactData>, Map<ContactData, Exception>>) -> Unit) {
        // Once callbacks start, any exception comes from the caller's own callback code and is
        // rethrown instead of being reported as a delete failure.
        var callbacksStarted = false
        try {

            // An empty list fires only completed. No batch is applied, and neither failure nor
            // result fires.
            if (contacts.isEmpty()) {
                func.completed()
                return
            }

            val contentUri = ContactsContract.Contacts.CONTENT_LOOKUP_URI
            val uris = contacts.map { Uri.withAppendedPath(contentUri, it.lookupKey) }

            val ops = ArrayList<ContentProviderOperation>()

            uris.forEach {
                ops.add(ContentProviderOperation.newDelete(it).build())
            }

            // Each result sits at the same index as its operation, and so at the same index as the
            // contact in contacts.
            val patchResult: Array<ContentProviderResult> = resolver.applyBatch(ContactsContract.AUTHORITY, ops)

            // A count of 0 means no row was removed for that lookup key, so that contact gets an
            // UnsuccessfulDeleteException.
            val notUpdated = patchResult
                    .filter { it.count == 0 }
                    .mapNotNull { contacts.getOrNull(patchResult.indexOf(it)) }
                    .associate { it to UnsuccessfulDeleteException() }

            // Only a count of exactly 1 counts as deleted. A count of 2 or more puts the contact
            // in neither list.
            val updated = patchResult
                    .filter { it.count == 1 }
                    .mapNotNull { contacts.getOrNull(patchResult.indexOf(it)) }

            callbacksStarted = true
            notUpdated.takeIf {
                it.isNotEmpty()
            }?.let { failure ->

                func.failure(failure)

            }

            updated.takeIf {
                it.isNotEmpty()
            }?.let { result ->

                func.result(result)

            }

            // Completed follows a non-empty result only when every operation removed something.
            notUpdated.takeIf {
                it.isEmpty()
            }?.let {

                func.completed()

            }

        } catch (e: Exception) {
            if (callbacksStarted) throw e
            // An exception raised before any callback, for example by applyBatch, marks every
            // contact as failed with that same exception.
            func.failure(contacts.associate { it to e })
        }
    }

}
