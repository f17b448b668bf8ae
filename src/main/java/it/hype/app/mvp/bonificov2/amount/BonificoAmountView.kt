/*
 * Contract the transfer amount screen implements so presenter helpers can drive it: loader
 * toggling, errors by resource id or message, date and type lists, instant transfer state, and
 * navigation callbacks.
 */
package it.hype.app.mvp.bonificov2.amount

import androidx.annotation.StringRes
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.paymentresource.SubsidizedType

interface BonificoAmountView {

    // loader
    fun showLoading(visibile: Boolean)

    // error
    fun showErrorResId(@StringRes stringResId: Int)
    fun showError(message: String? = null)

    fun goToPay()

    fun showTipologia(data: List<SubsidizedType>?)

    fun toFruitore()
    fun toRiepilogo()
    // date
    fun populateDateList(data: List<DateBean>)

    // instant transfer
    fun isInstantTransferAvailable(isAvailable: Boolean, message: String?)
    fun instantTile(description: String?)
    fun instantLoader(visible: Boolean)
}
