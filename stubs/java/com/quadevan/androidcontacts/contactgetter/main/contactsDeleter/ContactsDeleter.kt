/*
 * Stand-in for the contacts library (com.quadevan.androidcontacts, a renamed library whose classes
 * are missing but for ContactsDeleterImpl), which no registry here serves. Written from the
 * calls of the app and of ContactsDeleterImpl; only the members they use.
 */
package com.quadevan.androidcontacts.contactgetter.main.contactsDeleter

import com.quadevan.androidcontacts.contactgetter.acresult.ACResult
import com.quadevan.androidcontacts.contactgetter.entity.ContactData

/** Deletes contacts from the device, reporting through func. */
interface ContactsDeleter {
    fun deleteContact(contact: ContactData, func: (ACResult<ContactData, Exception>) -> Unit)

    fun deleteContacts(contacts: List<ContactData>, func: (ACResult<List<ContactData>, Map<ContactData, Exception>>) -> Unit)
}
