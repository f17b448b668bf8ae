/*
 * Mutable holder whose fields are all nullable or defaulted. It groups the entrate and uscite
 * SpannableStrings and Cell lists with a date range, a hasDates flag, prettyString and a
 * SearchBean.
 */
package it.hype.core.model.vo.dashboard

import android.text.SpannableString

import it.hype.core.model.vo.dashboard.movementlist.Cell

data class PrettySearchHomeData(
    var entrate: SpannableString? = null,
    var uscite: SpannableString? = null,
    var dateRange: String? = null,
    var hasDates: Boolean = false,
    var prettyString: String? = null,
    var usciteList: List<Cell>? = null,
    var entrateList: List<Cell>? = null,
    var searchBean: SearchBean? = null
)
