/*
 * Stand-in for the contacts library (com.quadevan.androidcontacts, a renamed library whose classes
 * are missing but for ContactsDeleterImpl), which no registry here serves. Written from the
 * calls of the app and of ContactsDeleterImpl; only the members they use.
 */
package com.quadevan.androidcontacts.contactgetter.main.contactsGetter

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import com.quadevan.androidcontacts.contactgetter.entity.ContactData
import com.quadevan.androidcontacts.contactgetter.entity.PhoneNumber
import com.quadevan.androidcontacts.contactgetter.interfaces.ListFilter

/**
 * Reads the device's contacts through the ContentResolver: each with its lookup key, and with
 * allFields() its phone numbers and e-mail addresses too; keeps those that pass every filter.
 */
class ContactsGetterBuilder(private val context: Context) {
    private val filters = mutableListOf<ListFilter<*, *>>()
    private var allFields = false

    fun applyCustomFilter(filter: ListFilter<*, *>): ContactsGetterBuilder = apply { filters += filter }

    fun allFields(): ContactsGetterBuilder = apply { allFields = true }

    fun buildList(): List<ContactData> {
        val resolver = context.contentResolver
        val keys = linkedMapOf<Long, String>()
        val phones = mutableMapOf<Long, MutableList<PhoneNumber>>()
        val emails = mutableMapOf<Long, MutableList<String>>()
        resolver.query(Contacts.CONTENT_URI, arrayOf(Contacts._ID, Contacts.LOOKUP_KEY), null, null, null)?.use {
            while (it.moveToNext()) keys[it.getLong(0)] = it.getString(1)
        }
        if (allFields) {
            resolver.query(Phone.CONTENT_URI, arrayOf(Phone.CONTACT_ID, Phone.NUMBER), null, null, null)?.use {
                while (it.moveToNext()) phones.getOrPut(it.getLong(0)) { mutableListOf() } += PhoneNumber(it.getString(1) ?: "")
            }
            resolver.query(Email.CONTENT_URI, arrayOf(Email.CONTACT_ID, Email.ADDRESS), null, null, null)?.use {
                while (it.moveToNext()) emails.getOrPut(it.getLong(0)) { mutableListOf() } += it.getString(1) ?: ""
            }
        }
        return keys.map { (id, key) -> ContactData(key, phones[id].orEmpty(), emails[id].orEmpty()) }
            .filter { contact -> filters.all { it.passedFilter(contact) } }
    }
}
