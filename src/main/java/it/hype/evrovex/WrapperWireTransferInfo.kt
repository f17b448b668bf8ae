/*
 * Holds the wire transfer holder, IBAN and reason copied from the SDK. Parcelize generates the
 * Parcelable code.
 */
package it.hype.evrovex

import android.os.Parcelable
import com.evrovex.sdk.models.exchange.WiretransferInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class WrapperWireTransferInfo(
    val holder: String,
    val iban: String,
    val reason: String,
): Parcelable {

    constructor(sdkInfo: WiretransferInfo): this(
        holder = sdkInfo.holder,
        iban = sdkInfo.iban,
        reason = sdkInfo.reason,
    )
}
