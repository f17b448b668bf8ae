package it.hype.app.ui.details

import it.hype.core.model.vo.p2p.SuperContact
import timber.log.Timber

/**
 * Matches a contact by hype id when [query] is numeric, otherwise by its
 * e-mail or phone number aliases.
 */
internal class GetScContactFilter(
    private val query: String,
) : (SuperContact) -> Boolean {
    /**
     * toInt throws for non-numeric queries and for numbers outside Int range (for example
     * "3331234567"), so those queries are matched through the aliases. A numeric query never
     * checks aliases.
     */
    override fun invoke(sc: SuperContact): Boolean = try {
        Timber.d("${sc.hyper}")
        sc.hyper?.let { hyper -> hyper.hypeId == query.toInt() } ?: false
    } catch (ex: Exception) {
        Timber.d("${sc.hyper}")
        // A phone alias matches if it contains the query, or if the query contains it with spaces
        // removed. A null alias becomes "#".
        sc.hyper?.email?.any { email -> email?.alias == query.lowercase() }
            ?: false ||
                sc.hyper?.phoneNumber?.any { phone ->
                    phone?.alias?.contains(query) == true ||
                            query.contains((phone?.alias?.replace(" ", "") ?: "#"))
                } ?: false
    }
}
