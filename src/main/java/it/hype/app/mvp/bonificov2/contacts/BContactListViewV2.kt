/*
 * Declares the callbacks of a contact list screen for loading, results, errors and removals.
 */
package it.hype.app.mvp.bonificov2.contacts

interface BContactListViewV2 {
    fun showLoader(loading: Boolean)

    fun showContactList(contacts: List<Any>)

    fun showError()

    fun showSearchHasNoResults()

    fun startEmptyList()

    fun removedSuccessful(message: String?)

}
