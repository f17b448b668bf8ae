/*
 * Adds the input to the presenter's fruitoreList and returns the result that addElement gives for
 * it. Before adding, the current list is stored in SessionBonifico.listOfPerson.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.vo.bonifico.FruitoreType
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult

internal fun addPerson(
    type: FruitoreType,
    presenter: FruitorePresenter,
    input: String,
): InfoFruitoreActionResult {
    // A persona giuridica empties the list before the input is added.
    if (type == FruitoreType.PERSONA_GIURIDICA) {
        presenter.fruitoreList.clear()
    }
    SessionBonifico.listOfPerson = presenter.fruitoreList.getListOfElement()

    return presenter.fruitoreList.addElement(input)
}
