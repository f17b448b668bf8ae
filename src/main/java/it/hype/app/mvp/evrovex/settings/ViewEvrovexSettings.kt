/*
 * Receives what PresenterEvrovexSettings loads for the settings screen. The address arrives as a
 * pair of its text and a bitmap, together with the other parts from one getAll call.
 */
package it.hype.app.mvp.evrovex.settings

import android.graphics.Bitmap
import it.hype.core.model.vo.evrovex.EvrovexSettingsInfo
import it.hype.evrovex.WrappedLegalAcceptances

/**
 * Evrovex Settings View Interface
 */
interface ViewEvrovexSettings {

    fun loading(loading: Boolean)

    fun showBitCoinAddress(address: Pair<String, Bitmap>)

    fun showError(t: Throwable)

    fun showSettings(settings: EvrovexSettingsInfo)

    fun showTermsUrl(settings: WrappedLegalAcceptances)
}
