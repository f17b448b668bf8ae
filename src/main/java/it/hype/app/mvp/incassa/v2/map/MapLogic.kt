/*
 * Supplies data for the map screen: the user profile's city, and the stores inside a map rectangle
 * loaded from the server. The store lookup is a deferred Single, so the request is built and sent
 * only on subscription. It runs on an IO thread, and its result arrives on the main thread.
 */
package it.hype.app.mvp.incassa.v2.map

import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.incassa.StoreNearby
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.repository.UserRepository

class MapLogic(private val userRepository: UserRepository) {

    /**
     * Returns null both when there is no profile and when the profile has no city.
     */
    suspend fun getCity(): String? {
        return userRepository.getUserProfile()?.city
    }

    fun getNearbyStoreWithinBounds(bounds: LatLngBounds?): Single<List<StoreNearby>> {
        return Single.defer {
            // Top-left uses the north latitude and west longitude, and bottom-right uses the south
            // latitude and east longitude. For example, bounds from (45.4, 9.1) to (45.5, 9.2)
            // give top_left 45.5/9.1 and bottom_right 45.4/9.2.
            val topLeftLat: Double? = bounds?.northeast?.latitude
            val topLeftLng: Double? = bounds?.southwest?.longitude
            val downRightLat: Double? = bounds?.southwest?.latitude
            val downRightLng: Double? = bounds?.northeast?.longitude

            val result =
                HypeDataManager.get(
                    "/incassa/stores/within_bounds?top_left_lat=$topLeftLat&top_left_lng=$topLeftLng&bottom_right_lat=$downRightLat&bottom_right_lng=$downRightLng",
                    StoreNearby::class.java
                )

            // A null result list throws NullPointerException inside defer, so it reaches
            // subscribers as an error, just as a reported exception does.
            if (result.exception != null)
                Single.error(result.exception!!)
            else
                Single.just(result.resultList!!.requireNoNulls())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
