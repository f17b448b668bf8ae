/*
 * Mirrors an SDK acceptance detail as an app-side value. The SDK type is converted to the app
 * enum, while the title, body, their localization keys and the mandatory flag are copied
 * unchanged.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.user.AcceptanceDetail

data class WrappedAcceptanceDetail(val type: WrappedAcceptanceType,
                                   val title: String,
                                   val titleLocalizationKey: String,
                                   val body: String,
                                   val bodyLocalizationkey: String,
                                   val isMandatory: Boolean) {

    /**
     * Arguments follow the primary constructor's order, and the type goes through
     * WrappedAcceptanceType.cast, which maps each SDK constant to its same-named app constant.
     */
    constructor(sdkAcceptanceDetail: AcceptanceDetail) : this(
            WrappedAcceptanceType.cast(sdkAcceptanceDetail.type),
            sdkAcceptanceDetail.title,
            sdkAcceptanceDetail.titleLocalizationKey,
            sdkAcceptanceDetail.body,
            sdkAcceptanceDetail.bodyLocalizationkey,
            sdkAcceptanceDetail.isMandatory)
}
