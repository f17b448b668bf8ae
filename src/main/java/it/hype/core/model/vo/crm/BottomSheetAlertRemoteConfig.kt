/*
 * Carries the content of a CRM bottom sheet alert, either parsed by Gson or copied from a
 * CrmGenericBean.
 */
package it.hype.core.model.vo.crm

import com.google.gson.annotations.SerializedName

data class BottomSheetAlertRemoteConfig(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("list") val list: List<BottomSheetAlertWhatsNewRow>?,
    @SerializedName("logoPartnerImage") val logoPartnerImage: String?,
    @SerializedName("button") val button: BottomSheetAlertButton?,
) {
    /**
     * Copies the six matching fields one to one from the bean, so both sources give the same
     * shape. Unlike the button it holds, this class is not Parcelable.
     */
    constructor(crmGenericBean: CrmGenericBean) : this(
        icon = crmGenericBean.icon,
        title = crmGenericBean.title,
        body = crmGenericBean.body,
        list = crmGenericBean.list,
        logoPartnerImage = crmGenericBean.logoPartnerImage,
        button = crmGenericBean.button
    )
}
