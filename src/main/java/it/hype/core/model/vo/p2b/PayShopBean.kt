package it.hype.core.model.vo.p2b

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A payment to a merchant being prepared: the amount, the merchant and, once asked, the OTP.
 */
@Parcelize
data class PayShopBean(
    val amount: String?,
    val aliasShop: String?,
    val nameShop: String?,
    val adressShop: String?,
    val city: String?,
    val otp: String? = null
) : Parcelable {
    constructor(amount: String?, shop: Shop) : this(amount, shop.alias, shop.name, shop.address, shop.city)
}
