/*
 * Stand-in for the contacts library (com.quadevan.androidcontacts, a renamed library whose classes
 * are missing but for ContactsDeleterImpl), which no registry here serves. Written from the
 * calls of the app and of ContactsDeleterImpl; only the members they use.
 */
package com.quadevan.androidcontacts.contactgetter.entity

/** A contact of the device: its lookup key, phone numbers and e-mail addresses. */
data class ContactData(
    val lookupKey: String,
    val phoneList: List<PhoneNumber>,
    val emailList: List<String>
)
