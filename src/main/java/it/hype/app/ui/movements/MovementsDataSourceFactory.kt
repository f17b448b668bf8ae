/*
 * Creates a new MovementsDataSource, with the same scope and loading callback, each time the
 * paging library asks for one, for example after the previous source is invalidated.
 */
package it.hype.app.ui.movements

import androidx.paging.DataSource
import it.hype.core.model.vo.movement.MovementElementV2
import kotlinx.coroutines.CoroutineScope

class MovementsDataSourceFactory(private val scope: CoroutineScope,
                                 private val loadingCallback: (Boolean, Boolean) -> Unit = { _, _ -> }) :
    DataSource.Factory<Int, MovementElementV2>() {

    override fun create(): DataSource<Int, MovementElementV2> {
        return MovementsDataSource(scope, loadingCallback)
    }
}
