/*
 * Groups an address as a string paired with a bitmap, the Evrovex settings info and the wrapped
 * legal acceptances into one non-Parcelable value.
 */
package it.hype.core.model.vo.evrovex

import android.graphics.Bitmap
import it.hype.evrovex.WrappedLegalAcceptances

data class SettingModel(val address: Pair<String, Bitmap>,
                        val evrovexInfoSetting : EvrovexSettingsInfo,
                        val legalAcceptance : WrappedLegalAcceptances
                        )
