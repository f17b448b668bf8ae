/*
 * A false first flag shows the administrator error, a false second flag the fruitore error, and
 * both may show.
 */
package it.hype.app.mvp.bonificov2.fruitore

internal fun FruitorePresenter.proseguiCondominioEsito(pair: Pair<Boolean, Boolean>) {
    if (!pair.first) view?.errorAmministratoreCondominio()
    if (!pair.second) view?.errorFruitoreCondominio()
}
