/*
 * Builds the title, description and fee shown for a bollettino type: getInfo maps the type to a
 * fee type, fetches the system fee on the IO scheduler and hands it to getBundle, which resolves
 * the strings.
 */
package it.hype.app.mvp.bollettini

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

/**
 * Builds the info bundle (title, description and fee) for a bollettino type.
 */
class InfoBollettiniLogic : KoinComponent {

    /**
     * Injected by Koin, so a Context must be registered before getBundle resolves strings.
     */
    val context: Context by inject()

    /**
     * Both when expressions list each type with no else, so a new type needs a title and a
     * description string here before this compiles.
     */
    internal fun getBundle(type: BollettinoType, fee: String? = null): InfoBollettiniBundle {
        val title = when (type) {
            BollettinoType.MAV -> R.string.title_info_mav
            BollettinoType.RAV -> R.string.title_info_rav
            BollettinoType.PREMARCATO -> R.string.title_info_prem
            BollettinoType.VUOTO -> R.string.title_info_vuoto
            BollettinoType.PAGO_PA -> R.string.title_info_pago_pa
            BollettinoType.CBILL -> R.string.title_info_cbill
        }.let { stringResId ->
            context.getString(stringResId)
        }
        val desc = when (type) {
            BollettinoType.MAV -> R.string.desc_info_mav
            BollettinoType.RAV -> R.string.desc_info_rav
            BollettinoType.PREMARCATO -> R.string.desc_info_prem
            BollettinoType.VUOTO -> R.string.desc_info_vuoto
            BollettinoType.PAGO_PA -> R.string.desc_info_pago_pa
            BollettinoType.CBILL -> R.string.desc_info_cbill
        }.let { stringResId ->
            context.getString(stringResId)
        }
        return InfoBollettiniBundle(
            title,
            desc,
            fee
        )
    }

    fun getInfo(type: BollettinoType):
        Single<InfoBollettiniBundle> {

        // defer postpones the fee lookup until subscription, so it runs on the IO scheduler.
        return Single.defer {
            try {
                val feeType = when (type) {
                    // VUOTO and PREMARCATO share the BILL fee; each other type has its own.
                    BollettinoType.VUOTO, BollettinoType.PREMARCATO -> EnumFeeType.BILL
                    BollettinoType.PAGO_PA -> EnumFeeType.PAGOPA
                    BollettinoType.CBILL -> EnumFeeType.CBILL
                    BollettinoType.MAV -> EnumFeeType.MAV
                    BollettinoType.RAV -> EnumFeeType.RAV
                }

                getSystemFee(feeType)?.let {
                    Single.just(getBundle(type, it))
                } ?: Single.just(getBundle(type))

            } catch (e: Exception) {
                // An exception thrown in the try block is answered with a fee-less bundle instead
                // of an error.
                Single.just(getBundle(type))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
