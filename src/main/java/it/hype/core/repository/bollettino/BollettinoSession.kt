/*
 * Process-wide singleton holding nullable name and address fields, shared by all callers; clear()
 * resets every one to null.
 */
package it.hype.core.repository.bollettino

object BollettinoSession {
    var name: String? = null
    var address: String? = null
    var city: String? = null
    var province: String? = null
    var cap: String? = null

    fun clear() {
        name = null
        address = null
        city = null
        province = null
        cap = null
    }

}
