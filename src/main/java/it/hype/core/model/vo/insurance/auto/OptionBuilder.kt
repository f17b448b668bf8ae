/*
 * Collects one insurance option's fields, mostly through populate, and turns them into an Option
 * through build. populate maps each GuaranteeDetailBean to a Guarantee with its plans and help
 * entries, then sums the guarantee prices into the option totals. build formats those totals and
 * passes every field to Option. Call populate before build, or the totals stay at 0.0.
 */
package it.hype.core.model.vo.insurance.auto

import it.hype.core.generics.ModelUtil
import it.hype.core.generics.hypeLocale
import java.util.Locale

class OptionBuilder() {
    /**
     * -1 means no id was assigned; populate never sets it, so build passes -1 unless a caller
     * assigns id.
     */
    var id: Int = -1
    var idserver: String? = ""

    var imageUri: String? = ""
    var title: String = ""

    var codeOption: String = ""
    var price: Double = 0.0
    var priceOriginal: Double = 0.0
    var period: PaymentFrequency? = null
    var provider: ProviderBean? = null

    var guarantees = mutableListOf<Guarantee>()

    var selected = false

    /**
     * Uppercases the first character with Locale.ROOT and lowercases the rest with hypeLocale, so
     * "kASKO" becomes "Kasko"; a blank string comes back unchanged.
     */
    private fun firstLetterToUpperCase(string: String): String {
        return if (string.isNotBlank())
            "${string.substring(0, 1).uppercase(Locale.ROOT)}${string.substring(1).lowercase(hypeLocale)}"
        else string
    }

    fun populate(
        idserver: String?,
        paymentFrequency: PaymentFrequency,
        imageUri: String? = null,
        title: String,
        guarantees: List<GuaranteeDetailBean>,
        provider: ProviderBean?,
        codeOption: String
    ) {
        this.idserver = idserver
        this.imageUri = imageUri
        this.period = paymentFrequency
        this.title = firstLetterToUpperCase(title)
        this.provider = provider
        this.codeOption = codeOption
        // This appends rather than replaces, so a second populate call keeps the earlier
        // guarantees and counts them in the totals again. Each !! throws NullPointerException when
        // the bean lacks that value.
        this.guarantees.addAll(guarantees.map { guaranteeDetail ->
            guarantee {
                this.code = guaranteeDetail.code!!
                this.description = guaranteeDetail.description ?: ""
                this.prettyPriceOriginal = ModelUtil.getFormattedAmount(guaranteeDetail.priceOriginal?.toBigDecimal()).toString()
                this.prettyPrice = ModelUtil.getFormattedAmount(guaranteeDetail.priceDiscounted?.toBigDecimal()).toString()
                this.price = guaranteeDetail.priceDiscounted!!
                this.priceOriginal = guaranteeDetail.priceOriginal!!
                // The selection flag is kept on the option, not on the single guarantee
                this@OptionBuilder.selected = guaranteeDetail.selected!!
                this.icon = guaranteeDetail.icon ?: ""
                this.plans.addAll((guaranteeDetail.options ?: listOf())
                    .mapIndexed { index, planBean ->
                        val planPrettyPrice = ModelUtil.getFormattedAmount(planBean?.priceDiscounted!!.toBigDecimal()).toString()
                        val planPrettyPriceOriginal = ModelUtil.getFormattedAmount(planBean.priceOriginal!!.toBigDecimal()).toString()
                        // The last three arguments come from the plan's position: with three
                        // options, index 0 gets true, false, false and index 2 gets false, true,
                        // false. A lone option gets true, true, true.
                        Plan(
                            planBean.code ?: "",
                            planBean.description ?: "",
                            planPrettyPrice,
                            this@OptionBuilder.period,
                            planBean.selected!!,
                            planPrettyPriceOriginal,
                            planBean.priceOriginal!!,
                            planBean.priceDiscounted!!,
                            index == 0,
                            index == (guaranteeDetail.options ?: listOf()).count() - 1,
                            (guaranteeDetail.options ?: listOf()).count() == 1
                        )
                    }
                )
                this.help.addAll((guaranteeDetail.help ?: listOf()).map { help ->
                    Help(help!!.code!!, help.description!!)
                })
            }
        })

        // Sums discounted and original prices in one pass. Guarantees at 10.0/12.0 and 5.0/6.0
        // give price 15.0 and priceOriginal 18.0, and an empty list gives 0.0 for both.
        val (prezzo, prezzoOriginal) = this.guarantees
            .fold(Pair(0.0, 0.0)) {
                    sum,
                    element -> Pair(sum.first + element.price, sum.second + element.priceOriginal)
            }
        this.price = prezzo
        this.priceOriginal = prezzoOriginal
    }

    /**
     * Formats the stored totals when build is called, so any later change to price shows in both
     * the number and its pretty string.
     */
    fun build(): Option {
        return Option(
            id = id,
            idServer = idserver,
            imageUri = imageUri,
            title = title,
            prettyPrice = ModelUtil.getFormattedAmount(price.toBigDecimal()).toString(),
            prettyPriceOriginal = ModelUtil.getFormattedAmount(priceOriginal.toBigDecimal()).toString(),
            priceOriginal = priceOriginal,
            price = price,
            period = period,
            provider = provider,
            guarantees = guarantees,
            selected = selected,
            code = codeOption,
        )
    }

}
