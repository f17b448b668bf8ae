/*
 * Emits the hypers that pass FavouriteHyperPredicate as a single-item Observable, reusing the list
 * stored in DataStorage under "hypersF" when present.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.Observable
import io.reactivex.ObservableSource
import it.hype.app.mvp.model.dashboard.PrettyHyperList
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.repository.p2p.P2PSessionStorage
import java.util.concurrent.Callable

class FavouritesHypersCallable(private val forceReload: Boolean) : Callable<ObservableSource<out PrettyHyperList?>> {

    override fun call(): ObservableSource<PrettyHyperList> {
        // The cast gives null when nothing is stored, but a stored value of another type would
        // throw.
        var hypers = DataStorage.get("hypersF") as PrettyHyperList?

        // The cached list is reused unless a reload is forced; only non-empty lists are cached
        if (hypers == null || forceReload) {
            // A null result from getAllHyper becomes an empty list, so the wrapper never holds
            // null.
            hypers = PrettyHyperList(
                    P2PSessionStorage.getAllHyper()
                            ?.asSequence()
                            ?.filter(FavouriteHyperPredicate::invoke)
                            ?.toList()
                            .orEmpty())

            // An empty list is still emitted but, being uncached, is rebuilt on the next call.
            if (hypers.listHyper.isNotEmpty()) {
                DataStorage.put("hypersF", hypers)
            }
        }

        return Observable.just(hypers)
    }

}
