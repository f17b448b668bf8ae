/*
 * Stand-in for the contacts library (com.quadevan.androidcontacts, a renamed library whose classes
 * are missing but for ContactsDeleterImpl), which no registry here serves. Written from the
 * calls of the app and of ContactsDeleterImpl; only the members they use.
 */
package com.quadevan.androidcontacts.contactgetter.interfaces

import com.quadevan.androidcontacts.contactgetter.entity.ContactData

/**
 * Keeps the contacts that pass: by default those with an item (of the list that a() picks from
 * the contact) whose data meets the condition for the pattern.
 */
abstract class ListFilter<T, V> {
    abstract fun a(contact: ContactData?): List<T>

    abstract fun getFilterData(data: T): V

    abstract fun getFilterPattern(): String

    abstract fun getFilterCondition(data: V, pattern: String): Boolean

    open fun passedFilter(item: ContactData?): Boolean =
        a(item).any { getFilterCondition(getFilterData(it), getFilterPattern()) }
}
