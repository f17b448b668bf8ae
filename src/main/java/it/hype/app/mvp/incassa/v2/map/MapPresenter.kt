/*
 * Drives the map screen. It asks MapLogic for the city on a coroutine and for nearby stores
 * through RxJava, then passes each outcome to the attached MapView. Every callback goes through
 * the nullable view, so results that arrive after unsubscribe are dropped.
 */
package it.hype.app.mvp.incassa.v2.map

import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.disposables.CompositeDisposable
import it.hype.core.model.vo.incassa.StoreNearby
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapPresenter(private val logic: MapLogic) {

    private val subscriptions = CompositeDisposable()
    /**
     * unsubscribe cancels this scope, which stops a city lookup that is still running.
     */
    private val coroutineScope = CoroutineScope(Job())
    private var view: MapView? = null

    fun getCity() {
        coroutineScope.launch(Dispatchers.Main) {
            // The profile lookup runs on the IO dispatcher, and the branch after it resumes on
            // Main.
            val city = withContext(Dispatchers.IO) { logic.getCity() }
            if (city != null)
                view?.showCity(city)
            else
                view?.errorCity()
        }
    }

    fun getNearbyStoreWithinBounds(bounds: LatLngBounds?) {
        subscriptions.add(logic.getNearbyStoreWithinBounds(bounds).subscribe(
            {
                onNearbyStoreSuccess(it)
            },
            {
                onNearbyStoreFailed(it)
            }
        ))
    }

    private val onNearbyStoreSuccess = { storesNearby: List<StoreNearby> ->
        view?.getNearbyStoreSuccess(storesNearby)
    }

    /**
     * A NullPointerException, such as the one MapLogic raises for a missing result list, never
     * reaches the view.
     */
    private val onNearbyStoreFailed = { t: Throwable ->
        if (t !is NullPointerException)
            view?.getNearbyStoreFailed(t)
    }

    fun subscribe(view: MapView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        subscriptions.clear()
        coroutineScope.cancel()
    }
}
