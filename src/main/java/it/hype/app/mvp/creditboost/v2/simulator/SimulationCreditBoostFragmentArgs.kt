/*
 * Holds the three navigation arguments for the credit boost simulation screen and converts them to
 * and from a Bundle or a SavedStateHandle. The write methods store each value under a fixed string
 * key, and the read methods look up the same keys, so the names must match on both sides. A
 * missing key falls back to the constructor default: a null simulation, false, or -1. The
 * simulation is stored as Parcelable or as Serializable, depending on which interface
 * SimulationModel implements, and this is checked at runtime through reflection.
 */
package it.hype.app.mvp.creditboost.v2.simulator

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.creditboost.SimulationModel
import java.io.Serializable

/**
 * These defaults repeat the fallbacks in fromBundle and fromSavedStateHandle, so changing one
 * means changing the other to keep the results the same.
 */
data class SimulationCreditBoostFragmentArgs(
    val simulation: SimulationModel?= null,
    val isInstallment: Boolean = false,
    val movementId: Long = -1,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both interfaces is written as
        // Parcelable. If it implements neither, the simulation key is not written at all.
        if (Parcelable::class.java.isAssignableFrom(SimulationModel::class.java)) {
            result.putParcelable("simulation", this.simulation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimulationModel::class.java)) {
            result.putSerializable("simulation", this.simulation as Serializable?)
        }

        result.putBoolean("isInstallment", this.isInstallment)
        result.putLong("movementId", this.movementId)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SimulationModel::class.java)) {
            result.set("simulation", this.simulation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimulationModel::class.java)) {
            result.set("simulation", this.simulation as Serializable?)
        }

        result.set("isInstallment", this.isInstallment)
        result.set("movementId", this.movementId)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimulationCreditBoostFragmentArgs {
            // Sets the class loader so the bundle can resolve SimulationModel when it unmarshals
            // the stored value.
            bundle.classLoader = SimulationCreditBoostFragmentArgs::class.java.classLoader
            val simulation : SimulationModel?
            if (bundle.containsKey("simulation")) {
                if (Parcelable::class.java.isAssignableFrom(SimulationModel::class.java) || Serializable::class.java.isAssignableFrom(SimulationModel::class.java)) {
                    // A key that is present but holds null gives a null simulation, because the
                    // cast is nullable.
                    simulation = bundle.get("simulation") as SimulationModel?
                } else {
                    throw UnsupportedOperationException(SimulationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                simulation = null
            }
            val isInstallment = if (bundle.containsKey("isInstallment")) {
                bundle.getBoolean("isInstallment")
            } else {
                false
            }
            // The key is checked first because getLong returns 0 for a missing key. For example, a
            // bundle without "movementId" yields -1 here instead of 0.
            val movementId = if (bundle.containsKey("movementId")) {
                bundle.getLong("movementId")
            } else {
                -1
            }
            return SimulationCreditBoostFragmentArgs(simulation, isInstallment, movementId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimulationCreditBoostFragmentArgs {
            val simulation : SimulationModel?
            if (savedStateHandle.contains("simulation")) {
                // Applies the same interface check as fromBundle, so a model that is neither
                // Parcelable nor Serializable throws here as well.
                if (Parcelable::class.java.isAssignableFrom(SimulationModel::class.java) || Serializable::class.java.isAssignableFrom(SimulationModel::class.java)) {
                    simulation = savedStateHandle.get<SimulationModel?>("simulation")
                } else {
                    throw UnsupportedOperationException(SimulationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                simulation = null
            }
            val isInstallment : Boolean
            if (savedStateHandle.contains("isInstallment")) {
                // Unlike the simulation, a key that is present with a null value throws here,
                // because the primitive Boolean field cannot hold null.
                isInstallment = savedStateHandle["isInstallment"] ?: throw IllegalArgumentException("Argument \"isInstallment\" of type boolean does not support null values")
            } else {
                isInstallment = false
            }
            val movementId : Long
            if (savedStateHandle.contains("movementId")) {
                // A stored null is rejected here too, while a missing key gives -1, the same as in
                // fromBundle.
                movementId = savedStateHandle["movementId"] ?: throw IllegalArgumentException("Argument \"movementId\" of type long does not support null values")
            } else {
                movementId = -1
            }
            return SimulationCreditBoostFragmentArgs(simulation, isInstallment, movementId)
        }
    }
}
