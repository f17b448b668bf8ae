/*
 * Holds owner detail values as an immutable data class that Parcelize makes Parcelable, so Android
 * can pass it in Intents or Bundles.
 */
package it.hype.core.model.vo.insurance.auto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DatiProprietarioDettaglio(
    val civilStatus: String,
    val dateOfBirth: String,
    val email: String,
    val owner: Boolean,
    val phone: String,
) : Parcelable
