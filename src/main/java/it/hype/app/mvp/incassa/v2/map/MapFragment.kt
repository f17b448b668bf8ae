/*
 * Shows stores on a Google map and loads them for whatever area is visible. Once the map is ready
 * the fragment asks for location permission. If it is granted, the map turns on my-location,
 * centers on the last known position and sends the visible bounds to the presenter each time the
 * camera stops moving. If it is refused, or the user declines to enable location,
 * `presenter.getCity` is called instead, and the `showCity` and `errorCity` callbacks center the
 * map and push the bounds themselves. Stores for those bounds come back through
 * `getNearbyStoreSuccess`. The presenter is attached only between `onStart` and `onStop`.
 */
package it.hype.app.mvp.incassa.v2.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.VectorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.permission.allPermissionGranted
import it.hype.app.util.permission.getLocalPermission
import it.hype.app.util.showToast
import it.hype.core.model.vo.incassa.StoreNearby

import java.util.concurrent.TimeUnit

import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class MapFragment : Fragment(R.layout.fragment_map), MapView, KoinScopeComponent, AndroidScopeComponent {
    /**
     * The Koin scope is tied to this fragment, and `presenter` is resolved from it lazily the
     * first time it is used.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: MapPresenter by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Assigned only inside the `getMapAsync` callback, so every method that touches `mMap` must
     * run after the map is ready.
     */
    private lateinit var mMap: GoogleMap
    private var mapView: View? = null
    private lateinit var subject: PublishSubject<LatLngBounds>
    /**
     * Starting center of the map. It is replaced by the last known location or by a geocoded city,
     * and it is also the origin of the directions URL.
     */
    private var coordinate = LatLng(41.896977, 12.4867685)

    /**
     * If a provider check throws, both flags stay false and the dialog is still shown. Declining
     * the dialog falls back to the presenter's city lookup.
     */
    private fun checkIfGpsActive() {
        var gpsEnabled = false
        var networkEnabled = false

        try {
            val lm: LocationManager? = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            gpsEnabled = lm!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!gpsEnabled && !networkEnabled) {
            AlertDialog.Builder(activity as Activity)
                .setMessage(R.string.active_gps)
                .setPositiveButton(R.string.attiva) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }.setNegativeButton(R.string.no_thanks) { _, _ -> presenter.getCity() }
                .show()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The permission request is started only after the map exists, because the grant path
        // leads to `permissionGrant`, which uses `mMap` straight away.
        mapFragment.getMapAsync { gMap ->
            this.mMap = gMap
            this.mapView = mapFragment.view
            geoPermission.launch(getLocalPermission())
        }

        val tgbMarker = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        tgbMarker.title = getString(R.string.punti_vendita_abilitati)

        tgbMarker.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        subject = PublishSubject.create()

        // Camera idle events can arrive in quick bursts. Only the bounds that are followed by 1000
        // ms of silence go through, and a value equal to the one before it is dropped. For
        // example, three idle events within one second produce a single store request.
        subject.debounce(1000, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter.getNearbyStoreWithinBounds(it) }, { it.printStackTrace() })
    }

    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    override fun getNearbyStoreSuccess(list: List<StoreNearby>) {
        // At most 50 markers are shown: a list of 120 is cut to its first 50, while a list of 12
        // is shown whole. Each call adds its markers on top of those already on the map.
        val displayedStore = if (list.size < 50) { list.size } else { 50 }
        list.subList(0, displayedStore).forEach {
            val latLng = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            val markerOptions = MarkerOptions().apply {
                position(latLng)
                title(it.title)
                snippet("${it.address}, ${it.city}")
                icon(marker)
            }
            mMap.addMarker(markerOptions)
        }
    }

    override fun getNearbyStoreFailed(t: Throwable) {
        showToast(R.string.enabled_to_load_store, Toast.LENGTH_LONG)
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. It is launched from the map-ready callback.
     */
    private val geoPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->

        val locationPermissionGranted = allPermissionGranted(map, *getLocalPermission())
        // Every requested permission must be granted. Otherwise the map is centered through the
        // city lookup.
        if (locationPermissionGranted) {
            permissionGrant()
        } else {
            presenter.getCity()
        }
    }

    /**
     * Built on first use, when the first marker is drawn, by turning the vector resource into a
     * 70×85 bitmap. The cast needs the resource to load as a `VectorDrawable`.
     */
    private val marker: BitmapDescriptor by lazy {
        (getHypeDrawable(R.drawable.ic_marker) as VectorDrawable).toBitmap(70, 85).let {
            BitmapDescriptorFactory.fromBitmap(it)
        }
    }

    /**
     * This is reached only from the permission callback after a grant, so the lint check for
     * location permission is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun permissionGrant() {
        checkIfGpsActive()
        LocationServices.getFusedLocationProviderClient(activity as Activity).lastLocation.addOnCompleteListener {
            val result = it.result
            // `lastLocation` can complete with no location when none is cached. In that case the
            // camera is not moved and `coordinate` keeps its earlier value.
            if (result != null) {
                coordinate = LatLng(result.latitude, result.longitude)
                moveCamera(coordinate)
            }
        }

        mMap.isMyLocationEnabled = true
        // The map's "my location" button is looked up by its raw view id
        val locationButton = mapView?.findViewById<ImageView>("2".toInt())

        // `PADDING` is passed to `setPadding`, which takes raw pixels.
        locationButton?.setPadding(
            PADDING,
            PADDING,
            PADDING,
            PADDING
        )

        locationButton?.setBackgroundColor(
            ContextCompat.getColor(
                activity as Activity,
                R.color.white
            )
        )

        locationButton?.setImageResource(R.drawable.ic_maps_arrow)

        // Returning true consumes the click, so the map's own recentering does not run and the
        // camera goes to the stored `coordinate` instead.
        mMap.setOnMyLocationButtonClickListener {
            moveCamera(coordinate)
            true
        }

        // On this path, bounds reach the presenter only through this listener.
        mMap.setOnCameraIdleListener {
            subject.onNext(mMap.projection.visibleRegion.latLngBounds)
        }

        // Tapping a marker's info window builds a directions request from `coordinate` to the
        // marker's position and asks for confirmation before opening it.
        mMap.setOnInfoWindowClickListener { marker ->
            val directionUrl = "https://www.google.com/maps/dir/?api=1&origin=${coordinate.latitude},${coordinate.longitude}&destination=${marker.position.latitude},${marker.position.longitude}"
            doUWantOpenMaps(directionUrl)
        }
    }

    private fun doUWantOpenMaps(directionUrl: String) {
        AlertDialog.Builder(
            activity as Activity,
            android.R.style.Theme_Material_Dialog_Alert
        ).apply {
            setTitle(R.string.title_directions)
            setMessage(R.string.body_want_open_maps)
            setPositiveButton(R.string.vai) { _, _ ->
                val gmmIntentUri = Uri.parse(directionUrl)
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        gmmIntentUri
                    )
                )
            }
            // The empty handler only closes the dialog.
            setNegativeButton(R.string.annulla) { _, _ -> }
            show()
        }
    }

    /**
     * Jumps with no animation to zoom 14, with no tilt and no bearing.
     */
    private fun moveCamera(lng: LatLng) {
        mMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    lng,
                    STANDARD_ZOOM, 0f, 0f
                )
            )
        )
    }

    /**
     * The camera idle listener is set only after a permission grant, so on the fallback path the
     * bounds are sent to the subject directly.
     */
    override fun errorCity() {
        moveCamera(coordinate)
        subject.onNext(mMap.projection.visibleRegion.latLngBounds)
    }

    override fun showCity(city: String) {
        // An empty geocoder result leaves the camera and `coordinate` unchanged, and no stores are
        // requested.
        fun handlesAddress(maps: List<Address>) {
            if (maps.isNotEmpty()) {
                coordinate = LatLng(maps[0].latitude, maps[0].longitude)
                moveCamera(coordinate)
                subject.onNext(mMap.projection.visibleRegion.latLngBounds)
            }
        }

        activity?.let {
            // From API 33 the callback overload is used. Older levels call the blocking overload on
            // a background thread, and it may return null. Only the first match is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Geocoder(it)
                    .getFromLocationName(city, 1) { address -> it.runOnUiThread { handlesAddress(address) } }
            } else {
                Single.fromCallable { Geocoder(it).getFromLocationName(city, 1) ?: emptyList<Address>() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ address -> handlesAddress(address) }, { e -> e.printStackTrace() })
            }
        }
    }

    companion object {
        private const val PADDING = 16
        private const val STANDARD_ZOOM = 14f
    }
}
