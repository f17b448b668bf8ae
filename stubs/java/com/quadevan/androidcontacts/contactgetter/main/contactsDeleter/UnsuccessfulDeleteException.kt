/*
 * Stand-in for the contacts library (com.quadevan.androidcontacts, a renamed library whose classes
 * are missing but for ContactsDeleterImpl), which no registry here serves. Written from the
 * calls of the app and of ContactsDeleterImpl; only the members they use.
 */
package com.quadevan.androidcontacts.contactgetter.main.contactsDeleter

/** A contact that the delete left in place. */
class UnsuccessfulDeleteException : Exception("The contact was not deleted")
