/*
 * Runs each P2B service call on the IO dispatcher and returns the service's NetworkResult
 * unchanged. It covers three calls: shop lookup by code, nearby shops from coordinates, and
 * payment built from a PayShopBean.
 */
package it.hype.core.repository.p2b

import it.hype.core.api.p2b.P2BService
import it.hype.core.generics.OTPStorage
import it.hype.core.model.network.requestbody.p2b.PayBody
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.p2b.P2BPaymentResult
import it.hype.core.model.vo.p2b.PayShopBean
import it.hype.core.model.vo.p2b.Shop
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class P2BRepository(private val service: P2BService) {

    suspend fun getShop(codShop: String): NetworkResult<Shop> {
        return withContext(Dispatchers.IO) {
            service.getShop(codShop)
        }
    }

    suspend fun getShopList(latitude: Double, longitude: Double): NetworkResult<List<Shop>> {
        return withContext(Dispatchers.IO) {
            // The pattern keeps at most four fractional digits and drops trailing zeros, so
            // 45.123456 becomes 45.1235 and 45.5 stays 45.5.
            val decimalFormat: NumberFormat = DecimalFormat("##.####")
            // The locale may use a comma as decimal separator; the service expects a dot
            val lat = decimalFormat.format(latitude).replace(",", ".")
            val lng = decimalFormat.format(longitude).replace(",", ".")
            service.getShopList(lat, lng)
        }
    }

    suspend fun pay(payShopBean: PayShopBean): NetworkResult<P2BPaymentResult> {
        return withContext(Dispatchers.IO) {
            // Null bean fields fall back to an empty string or 0.0. The request ID is read from
            // the shared OTPStorage, so if it was not set first, an empty ID is sent.
            val payBody = PayBody(
                payShopBean.aliasShop ?: "",
                payShopBean.amount?.toDouble() ?: 0.0,
                payShopBean.otp ?: "",
                OTPStorage.requestID ?: ""
            )
            service.pay(payBody)
        }
    }
}
