/*
 * Reads the device address book and builds one SuperContact per contact id, merging the phone and
 * email data rows that belong to that contact. Rows come from the contacts data table in
 * display-name order. The first row for an id adds a new entry. Each later row for the same id
 * replaces that entry with a copy whose lists have the new values placed in front. Any exception
 * stops the scan and is reported to Sentry, and the contacts collected so far are still returned.
 */
package it.hype.core.data_sources.p2p

import android.content.ContentResolver
import android.provider.ContactsContract
import io.sentry.Sentry
import it.hype.core.model.vo.p2p.SuperContact

fun ContentResolver.getSystemFilteredContacts(): Sequence<SuperContact> {
    val contacts = arrayListOf<SuperContact>()

    // Query and loop for every phone number and email of each contact
    val cursor = query(
        ContactsContract.Data.CONTENT_URI,
        PROJECTION,
        SELECTION,
        SELECTION_ARGS,
        ORDER
    )

    try {
        cursor?.let {
            // A null cursor or an empty result skips the loop and gives an empty sequence.
            if (cursor.count > 0 && cursor.moveToFirst()) {
                do {
                    val localId =
                        cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                            .toString()
                    val name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val phone =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    val email =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))

                    // A row is kept when at least one of the two values is non-empty. The empty
                    // one is still added to its list.
                    if (phone.isNotEmpty() || email.isNotEmpty()) {
                        SuperContact(
                            localID = localId,
                            displayName = name,
                            emails = listOf(email),
                            phones = listOf(phone)
                        ).also {

                            // For contact id 7 with row values "a" and then "b", the first row
                            // gives phones [a] and the second gives [b, a].
                            if (contacts.any { contact -> contact.localID == localId }) {
                                // Fetch previously inserted contact and prepend the new phone number and email
                                contacts.find { contact -> contact.localID == localId }
                                    ?.also { contact ->

                                        contacts.remove(contact)

                                        // If the stored lists are null, the new copy starts fresh
                                        // lists with just the current values.
                                        val phoneNumbers =
                                            contact.phones?.let { phones -> listOf(phone) + phones }
                                                ?: listOf(phone)
                                        val emails =
                                            contact.emails?.let { emails -> listOf(email) + emails }
                                                ?: listOf(email)

                                        // The merged copy goes back at the end of the list, so
                                        // merged contacts can move out of display-name order.
                                        contacts.add(
                                            contact.copy(
                                                phones = phoneNumbers,
                                                emails = emails
                                            )
                                        )
                                    }
                            } else {
                                contacts.add(it)
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

    } catch (e: Exception) {
        Sentry.captureException(e)
    } finally {
        // Closing in finally releases the cursor on success and on a caught exception alike.
        cursor?.close()
    }

    // The list is already fully built, so the sequence does no lazy querying.
    return contacts.asSequence()
}

private const val ORDER = "DISPLAY_NAME"
private const val SELECTION =
    "mimetype = ? OR mimetype = ? OR mimetype = ?"
private val SELECTION_ARGS = arrayOf(
    "%@%",
    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
)
private val PROJECTION =
    arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.MIMETYPE
    )
