/*
 * RxJava BiFunction, usable as a zip combiner, that wraps the movement cells and the requests
 * bundle into one MovementsBundle unchanged.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.BiFunction
import it.hype.app.mvp.model.dashboard.MovementsBundle
import it.hype.app.mvp.model.dashboard.RequestsBundle
import java.util.ArrayList

object MovementsBundleCombiner : BiFunction<ArrayList<PrettyCell>, RequestsBundle, MovementsBundle> {

    override fun apply(movs: ArrayList<PrettyCell>, rb: RequestsBundle): MovementsBundle {
        return MovementsBundle(movs, rb)
    }

}
