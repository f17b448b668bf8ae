/*
 * Builds the info shown for each bill payment type: a title, a description and an optional fee,
 * delivered asynchronously. Title and description come from string resources through an injected
 * Context, and the fee comes from getSystemFee. getInfo defers these lookups into a Single that
 * runs on the IO scheduler and emits on the Android main thread. If building the bundle with a fee
 * throws, it is built again with a null fee, so the info still appears without one.
 */
package it.hype.app.ui.bollettini

import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.util.EnumFeeType
import it.hype.app.util.getSystemFee
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.InfoBollettiniBundle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoBollettiniLogic : KoinComponent{

    /**
     * Resolved lazily by Koin on first access, so a Context definition must be registered before
     * getInfo runs.
     */
    private val context: Context by inject()

    private fun getTitle(type: BollettinoType) : String {
        // The when has no else branch, so adding a BollettinoType value will not compile until
        // every lookup here handles it.
        return when(type) {
            BollettinoType.VUOTO -> context.getString(R.string.title_info_vuoto)
            BollettinoType.PREMARCATO -> context.getString(R.string.title_info_prem)
            BollettinoType.PAGO_PA -> context.getString(R.string.title_info_pago_pa)
            BollettinoType.CBILL -> context.getString(R.string.title_info_cbill)
            BollettinoType.MAV -> context.getString(R.string.title_info_mav)
            BollettinoType.RAV -> context.getString(R.string.title_info_rav)
        }
    }

    private fun getDescription(type: BollettinoType) : String {
        return when(type) {
            BollettinoType.VUOTO -> context.getString(R.string.desc_info_vuoto)
            BollettinoType.PREMARCATO -> context.getString(R.string.desc_info_prem)
            BollettinoType.PAGO_PA -> context.getString(R.string.desc_info_pago_pa)
            BollettinoType.CBILL -> context.getString(R.string.desc_info_cbill)
            BollettinoType.MAV -> context.getString(R.string.desc_info_mav)
            BollettinoType.RAV -> context.getString(R.string.desc_info_rav)
        }
    }

    private fun getFee(type: BollettinoType) : String? {
        return when(type) {
            // Empty and pre-marked bills share the same BILL fee type.
            BollettinoType.VUOTO, BollettinoType.PREMARCATO -> getSystemFee(EnumFeeType.BILL)
            BollettinoType.PAGO_PA -> getSystemFee(EnumFeeType.PAGOPA)
            BollettinoType.CBILL -> getSystemFee(EnumFeeType.CBILL)
            BollettinoType.MAV -> getSystemFee(EnumFeeType.MAV)
            BollettinoType.RAV -> getSystemFee(EnumFeeType.RAV)
        }
    }

    /**
     * The fee defaults to null so the fallback path in getInfo can build a bundle without one.
     */
    private fun getBundle(type: BollettinoType, fee: String? = null): InfoBollettiniBundle {
        val title = getTitle(type)
        val description = getDescription(type)
        return InfoBollettiniBundle(title, description, fee)
    }

    fun getInfo(type: BollettinoType) : Single<InfoBollettiniBundle> {
        // Deferring moves the resource and fee lookups to subscription time, so they run on the IO
        // thread rather than on the caller's thread.
        return Single.defer {
            try {
                val fee = getFee(type)
                return@defer Single.just(
                    getBundle(
                        type = type,
                        fee = fee
                    )
                )
            } catch (e: Exception) {
                // If the fee lookup fails, the info is still shown without a fee
                return@defer Single.just(
                    getBundle(
                        type = type
                    )
                )
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
