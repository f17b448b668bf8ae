package it.hype.core.model.vo.merchant

/**
 * The shop of a movement, as the movement models keep it.
 */
data class Merchant(
    val id: Int?,
    val name: String?,
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val province: String?,
    val city: String?,
    val distance: Int?,
    val imageValue: String?,
    val alias: String?
) {
    constructor(bean: MerchantBean) : this(
        bean.id, bean.name, bean.address, bean.latitude, bean.longitude,
        bean.province, bean.city, bean.distance, bean.imageValue, bean.alias
    )
}
