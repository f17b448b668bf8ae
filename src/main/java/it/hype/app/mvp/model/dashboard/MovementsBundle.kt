/*
 * Pairs a list of movement cells with a requests bundle.
 */
package it.hype.app.mvp.model.dashboard

import it.hype.app.mvp.dashboard.PrettyCell

data class MovementsBundle(val movements: ArrayList<PrettyCell>, val requests: RequestsBundle)
