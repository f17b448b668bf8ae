/*
 * Simulation data that Gson maps from JSON keys and that @Parcelize makes Parcelable; only id has
 * a default, so the other fields must be passed.
 */
package it.hype.app.mvp.model.creditboost

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimulationModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("action")
    val action: String?,
    @SerializedName("initialAmount")
    val initialAmount: String?,

    @SerializedName("newCB")
    val newCB: Boolean

) : Parcelable
