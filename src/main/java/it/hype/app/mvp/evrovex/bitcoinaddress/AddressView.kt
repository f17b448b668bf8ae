/*
 * Callbacks the presenter uses to update the address screen.
 */
package it.hype.app.mvp.evrovex.bitcoinaddress

import android.graphics.Bitmap

/**
 * Address View Interface
 */
interface AddressView {

    /**
     * The first value in the pair is the address text, and the second is its QR bitmap.
     */
    fun plotImage(address: Pair<String, Bitmap>)

    fun loading(loading: Boolean)

    fun onError()

    fun underMaintenance()
}
