/*
 * Holds the details of one payment slip as a Parcelable value, so it can move between Android
 * components. Every field except type and alreadyPay can be changed after construction, and all of
 * them have defaults.
 */
package it.hype.core.model.vo.bollettini

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bollettino(
    val type: BollettinoType = BollettinoType.MAV,
    var codiceIdentificativo: String? = null,
    var importo: String? = null,
    var date: String? = null,
    var causale: String? = null,
    var contoCorrente: String? = null,
    var intestatario: String? = null,
    var esecutoreName: String? = null,
    var esecutoreAddress: String? = null,
    var esecutoreCap: String? = null,
    var esecutoreCity: String? = null,
    var esecutoreProvince: String? = null,
    var billType: String? = null,
    var fee: String? = null,
    var recipient: String? = null,
    val alreadyPay: Boolean = false,
    var errorMessage: String? = null,
) : Parcelable
