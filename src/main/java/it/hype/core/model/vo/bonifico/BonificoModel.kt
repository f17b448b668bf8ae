/*
 * Mutable, nullable form data passed as Parcelable; date stays a String, amount a BigDecimal.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonificoModel(
    var iban: String? = null,
    var name: String? = null,
    var date: String? = null,
    var amount: BigDecimal? = null,
    var causal: String? = null
): Parcelable
