/*
 * Stores the chosen ProviderType, built from a name; reading provider before setProvider throws
 * NullPointerException.
 */
package it.hype.app.mvp.incassa.v2

import it.hype.core.model.vo.incassa.ProviderType

class SessionProviderSelected {

    private var providerType: ProviderType? = null

    val provider: ProviderType
        get() = providerType!!

    fun setProvider(name: String?) {
        providerType = ProviderType(name)
    }
}
