package it.hype.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes.RESOLUTION_REQUIRED
import com.google.android.gms.location.SettingsClient
import it.hype.app.R
import timber.log.Timber

/**
 * The class [LocationManager] is used to initialize the location services and to start the location requesting.
 * It also provide callbacks and errors in order to stop the location requesting.
 *
 * @param [activity] the live location manager uses the activity context
 */
class LocationManager(
    private val activity: Activity,
) {

    /**
     * Callback used to retrieve the location when it's acquired.
     */
    private var mLastLocationAction: (Location) -> Unit = {}

    /**
     * This callback is invoked when we have a new location.
     */
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            // Updates stop after the first result, so the action runs at most once per start call;
            // a result without a location still ends the request.
            locationResult.lastLocation?.let(mLastLocationAction)
            fusedLocationProviderClient?.removeLocationUpdates(this)
        }
    }

    /**
     * Provides access to the Fused Location Provider API.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? =
        LocationServices.getFusedLocationProviderClient(activity)

    /**
     * A data object that contains quality of service parameters for requests to the FusedLocationProviderApi.
     */
    private var mLocationRequest: LocationRequest? = LocationRequest.create()

    /**
     * Provides access to the device location settings. The main method is checkLocationSettings(),
     * which you can use to determine if the device location settings are adequate for your location needs.
     */
    private var settingsClient: SettingsClient? = LocationServices.getSettingsClient(activity)

    /**
     * Initialize the location manager.
     */
    fun initializeLocationManager(action: (Boolean, Throwable?, Int) -> Unit) {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        // The action gets (true, null, -1) on success, or (false, exception, status code) on
        // failure, with 0 when the exception is no ApiException. It runs before any resolution
        // dialog appears.
        settingsClient?.checkLocationSettings(builder.build())
            ?.addOnSuccessListener { action(true, null, -1) }
            ?.addOnFailureListener { exception ->
                action(false, exception, (exception as? ApiException)?.statusCode ?: 0)
                Timber.e("checkLocationSetting onFailure:%s", exception.message)
                if ((exception as? ApiException)?.statusCode == RESOLUTION_REQUIRED) {
                    // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                    try { // Show the dialog by calling startResolutionForResult().
                        val rae = exception as ResolvableApiException
                        // The user's choice in the dialog comes back to the activity's result
                        // callback with request code 0.
                        rae.startResolutionForResult(activity, 0)
                    } catch (sie: IntentSender.SendIntentException) {
                        Timber.e("PendingIntent unable to execute request.")
                    }
                }
            }
    }

    /**
     * Request location updates, delivered through the location callback.
     */
    @SuppressLint("MissingPermission")
    fun startLocationRequest(action: (Location) -> Unit) {
        // Stored before registering so the shared callback uses it; a later call replaces the
        // previous action.
        mLastLocationAction = action
        // Results arrive on the main looper, so the action runs on the UI thread.
        fusedLocationProviderClient?.requestLocationUpdates(
            LocationRequest.create().apply {
                interval = UPDATE_INTERVAL_TIME
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            },
            locationCallback,
            Looper.getMainLooper()
        )
            ?.addOnSuccessListener {
                // The toast marks that the request was registered, not that a location arrived.
                activity.showToast(R.string.we_are_waiting_for_location, duration = Toast.LENGTH_LONG)
            }
    }

    companion object {

        /**
         * Update interval in milliseconds: 10000 is 10 seconds.
         */
        const val UPDATE_INTERVAL_TIME = 10000L
    }
}
