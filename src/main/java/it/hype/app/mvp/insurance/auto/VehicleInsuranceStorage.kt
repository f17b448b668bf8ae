/*
 * Holds the vehicle types and the one currently chosen.
 */
package it.hype.app.mvp.insurance.auto

import it.hype.core.model.vo.insurance.auto.VehicleType

object VehicleInsuranceStorage {
    var vehicleType: VehicleType? = null
    var listOfVehicleType: MutableList<VehicleType> = ArrayList()
    /**
     * vehicleType becomes null when no id matches.
     */
    fun chooseVehicleType(id: Int) {
        this.vehicleType = listOfVehicleType.find { it.id == id }
    }
}
