/*
 * MapPresenter calls these methods to send the city and nearby-store results, or their failures,
 * to the map screen.
 */
package it.hype.app.mvp.incassa.v2.map

import it.hype.core.model.vo.incassa.StoreNearby

interface MapView {
    fun showCity(city: String)
    fun errorCity()
    fun getNearbyStoreSuccess(storesNearby: List<StoreNearby>)
    fun getNearbyStoreFailed(t: Throwable)

    fun loading(loading: Boolean)
}
