/*
 * Builds the navigation actions that leave the cash top-up screen, each as a NavDirections holding
 * an action id and an argument Bundle. Actions without arguments use ActionOnlyNavDirections. The
 * barcode and error actions use private data classes that build their Bundle each time arguments
 * is read. Callers get all of them through the companion factory functions.
 */
package it.hype.app.mvp.incassa.v2.ricaricacontanti

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.incassa.BarcodeBundle
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way to obtain directions.
 */
class RicaricaContantiFragmentDirections private constructor() {
    private data class ActionToBarcodeFragment(
        val barcodeBundle: BarcodeBundle
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_barcodeFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is made on each read, so callers never share one instance.
                val result = Bundle()
                // The argument is stored according to the interface BarcodeBundle implements
                if (Parcelable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
                    result.putParcelable("barcodeBundle", this.barcodeBundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
                    result.putSerializable("barcodeBundle", this.barcodeBundle as Serializable)
                } else {
                    // Reached only when BarcodeBundle implements neither interface, so reading
                    // arguments fails instead of returning an empty Bundle.
                    throw UnsupportedOperationException(BarcodeBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionToErrorInCassaFragment(
        val errorCode: String?,
        val errorText: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_errorInCassaFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null errorCode or errorText is stored as a null value under its key, so both
                // keys are always present.
                result.putString("errorCode", this.errorCode)
                result.putString("errorText", this.errorText)
                return result
            }
    }

    companion object {
        fun actionToInCassaInfoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_inCassaInfoFragment)

        fun toDisclaimerNoMap(): NavDirections =
                ActionOnlyNavDirections(R.id.to_disclaimerNoMap)

        /**
         * The bundle is kept as given and is only put into a Bundle when arguments is read.
         */
        fun actionToBarcodeFragment(barcodeBundle: BarcodeBundle): NavDirections =
                ActionToBarcodeFragment(barcodeBundle)

        fun actionToErrorInCassaFragment(errorCode: String?, errorText: String?): NavDirections =
                ActionToErrorInCassaFragment(errorCode, errorText)

        fun actionToMapFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_mapFragment)
    }
}
