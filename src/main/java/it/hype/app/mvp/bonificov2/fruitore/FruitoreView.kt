/*
 * UI callbacks driven by the presenter: loading state, generic and per-field errors, moving on to
 * the summary, showing the available beneficiary types, and reporting changes to the
 * natural-persons list.
 */
package it.hype.app.mvp.bonificov2.fruitore

import androidx.annotation.StringRes
import it.hype.core.model.vo.paymentresource.BeneficiaryType

interface FruitoreView {

    fun showLoading(isLoading: Boolean)

    fun showErrorResId(@StringRes id: Int)

    fun showError(errorText: String?)

    fun toRiepilogo()

    fun showErrorType()

    fun showTipoFuitore(types: List<BeneficiaryType>)

    fun errorCondominioDifferente()
    fun errorCondominioUguale()
    fun errorAmministratoreCondominio()
    fun errorFruitoreCondominio()
    fun errorPersonaGiuridica(errorText: String? = null)
    fun errorPersoneFisiche(indexes: List<Int>)
    fun onPersonaAdded(listSize: Int, element: String)
    fun onPersoneFisicheUpdated(listSize: Int)
}
