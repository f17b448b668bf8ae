/*
 * Builds and caches a Recap summary of a car insurance quote from the PreventivoBean held in
 * preventiveBean and the totals in AutoInsuranceOptionStorage. populatePreventive works out the
 * shown, discounted and original amounts, then fills the Recap with labelled vehicle rows, user
 * rows, flattened guarantees and first-provider fields. Labels come from string resources read
 * through the injected Context. Assign preventiveBean before calling populatePreventive, since
 * every amount and row is read from it.
 */
package it.hype.app.mvp.insurance.auto

import android.annotation.SuppressLint
import android.content.Context
import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.core.generics.ModelUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.insurance.auto.GuaranteeBean
import it.hype.core.model.vo.insurance.auto.GuaranteeSimple
import it.hype.core.model.vo.insurance.auto.InsuranceData
import it.hype.core.model.vo.insurance.auto.PreventivoBean
import it.hype.core.model.vo.insurance.auto.Recap
import it.hype.core.model.vo.insurance.auto.Request
import it.hype.core.model.vo.insurance.auto.UserData
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PreventiveStorage : KoinComponent {

    /**
     * Resolved lazily through Koin and used only to read label strings.
     */
    private val context: Context by inject()
    /**
     * Cached result of populatePreventive, returned unchanged on later calls unless
     * forceRegenerate is true.
     */
    var preventive: Recap? = null
    var preventiveBean: PreventivoBean? = null

    /**
     * Uppercases only the first character, so "single" becomes "Single"; an empty word makes
     * substring throw.
     */
    private fun firstLetterToUpperCase(word: String): String {
        val split = word.substring(0, 1).uppercase(Locale.ROOT)
        return split + word.substring(1)
    }

    /**
     * Logo of the first provider, or an empty string when the bean, the provider list or the uri
     * is missing.
     */
    private fun getLogo(bean: PreventivoBean?): String =
        bean?.provider?.firstOrNull()?.logoImageUri ?: ""

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    private fun getUserData(request: Request): List<UserData> {

        // Reformats an ISO date such as "1990-05-21" to "21/05/1990"; the current date is used
        // only if parse returns null, while unparseable text throws ParseException to the caller.
        val converter = SimpleDateFormat("dd/MM/yyyy").format(SimpleDateFormat("yyyy-MM-dd").parse(request.dateOfBirth) ?: Date())

        return listOf(UserData(context.getString(R.string.date), converter),
                UserData(context.getString(R.string.occupazione), request.occupation.value?.let { firstLetterToUpperCase(it) } ?: ""),
                UserData(context.getString(R.string.stato_civile), request.civilStatus.value?.let { firstLetterToUpperCase(it) } ?: ""),
                UserData(context.getString(R.string.email), request.email),
                UserData(context.getString(R.string.cellulare), request.phone))
    }

    /**
     * Missing bean fields become empty strings; the plate is uppercased with hypeLocale and the
     * drive type text comes from DriveTypeInsuranceStorage.
     */
    private fun listInsuranceData(bean: PreventivoBean?): List<InsuranceData> =
        listOf(
            InsuranceData(context.getString(R.string.targa), bean?.request?.plate?.uppercase(hypeLocale) ?: ""),
            InsuranceData(context.getString(R.string.veicolo), bean?.vehicle?.description ?: ""),
            InsuranceData(context.getString(R.string.guida), DriveTypeInsuranceStorage.getDriveType(bean?.request?.driveType)),
            InsuranceData(context.getString(R.string.provider), bean?.provider?.firstOrNull()?.description ?: ""),
            InsuranceData(context.getString(R.string.rilascio_patente), bean?.request?.licenseYear ?: ""),
            InsuranceData(context.getString(R.string.preventivo_num), bean?.productId ?: ""),
        )

    /**
     * Flattens guarantees, then their options, then each option's inner guarantees into one list,
     * skipping null entries at every level; the !! throws if getHypeDrawable returns null for an
     * icon name.
     */
    fun List<GuaranteeBean?>.getSimpleGuarantee(): List<GuaranteeSimple> =
        mutableListOf<GuaranteeSimple>().also { guaranteeList ->
            this.forEach { guaranteeBean ->
                guaranteeBean?.options?.forEach { optionBean ->
                    optionBean?.guarantee?.forEach { guaranteeBean2 ->
                        guaranteeList.add(
                            GuaranteeSimple((guaranteeBean2?.icon ?: "").getHypeDrawable()!!, guaranteeBean2?.description ?: "")
                        )
                    }
                }
            }
        }

    @Throws(ParseException::class)
    fun populatePreventive(forceRegenerate: Boolean = false): Recap {
        val amountBean = preventiveBean?.let { BigDecimal(it.amount.toString()) }
        val amountDiscounted = preventiveBean?.amountDiscounted?.let { BigDecimal(it.toString()) }
        // Drops the last character and turns "1.234,56" into "1234.56"
        val totalAmount = AutoInsuranceOptionStorage.let {
            (
                it.total_amount_additional?.dropLast(1) ?: it.total_amount?.dropLast(1)
                )?.replace(".", "")?.replace(",", ".")?.let {
                    // total_amount_additional takes precedence over total_amount; totalAmount
                    // stays null when both are null.
                    BigDecimal(it)
                }
        }

        // forceRegenerate discards the cache so the run block rebuilds; otherwise an existing
        // Recap is kept even if the option totals have changed.
        preventive = when (forceRegenerate) {
            true -> null
            else -> preventive
        } ?: run {
            // Shows the option total when one is set, else the bean amount.
            val prettyAmount = ModelUtil.getFormattedAmount(totalAmount ?: amountBean).toString()

            // Set only when the total is greater than the bean amount, and then it holds the bean
            // amount: total 400 and amount 350 give the formatted 350, and the flag passed below
            // becomes true.
            val prettyDiscountedAmount = totalAmount?.takeIf {
                it > amountBean!!
            }?.let {
                ModelUtil.getFormattedAmount(amountBean).toString()
            }

            // Always the bean's own amount, whatever the option totals are.
            val prettyAmountOriginal =
                ModelUtil.getFormattedAmount(preventiveBean?.let { BigDecimal(it.amount.toString()) }).toString()

            Recap(
                prettyAmount,
                prettyDiscountedAmount,
                prettyAmountOriginal,
                listInsuranceData(preventiveBean),
                preventiveBean?.request?.let {
                    // A ParseException from the birth date passes out of populatePreventive.
                    getUserData(it)
                } ?: listOf(),
                preventiveBean?.guarantees?.getSimpleGuarantee(),
                getLogo(preventiveBean),
                prettyDiscountedAmount != null,
                preventiveBean?.provider?.firstOrNull(),
                preventiveBean?.provider?.firstOrNull()?.disclaimer ?: "",
                preventiveBean?.canBePay ?: false,
                preventiveBean?.provider?.firstOrNull()?.redirectUri ?: "",
                preventiveBean?.renewal ?: false
            )
        }
        // Non-null here, because either the cache was kept or the run block assigned a new Recap.
        return preventive!!
    }
}
