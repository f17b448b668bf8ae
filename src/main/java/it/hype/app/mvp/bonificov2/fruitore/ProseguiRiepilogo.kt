/*
 * Stores the given people in SessionBonifico before calling toRiepilogo. Unlike the other helpers,
 * it calls the view directly on the caller's thread.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult

internal fun proseguiRiepilogo(
    listOfPerson: List<InfoFruitoreActionResult>,
    presenter: FruitorePresenter
) {
    SessionBonifico.listOfPerson = listOfPerson
    presenter.view?.toRiepilogo()
}
