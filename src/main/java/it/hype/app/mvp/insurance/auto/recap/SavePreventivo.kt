/*
 * Saves the currently selected auto insurance quote to the server and keeps the server's reply in
 * PreventiveStorage. savePreventivo builds the request body through toInsuranceQuoteBean, which
 * reads AutoInsuranceOptionStorage, marks the chosen main and additional guarantees and their
 * options as selected, and wraps them in a quote with one guarantee and one option. The stored
 * selection must be filled in before savePreventivo is subscribed, because both the request and
 * the selection flags come from that shared state.
 */
package it.hype.app.mvp.insurance.auto.recap

import android.content.Context
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.PreventiveStorage
import it.hype.app.mvp.insurance.auto.parseException
import it.hype.core.model.vo.insurance.auto.GuaranteeBean
import it.hype.core.model.vo.insurance.auto.GuaranteeDetailBean
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.OptionBean
import it.hype.core.model.vo.insurance.auto.PreventivoBean
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

fun savePreventivo(context: Context): Completable {
    // Deferring builds the body and makes the post on each subscription rather than at call time.
    // subscribeOn runs that work on the io scheduler, and observeOn delivers completion or error
    // on the main thread.
    return Completable.defer {
        val result = HypeDataManager.post(
                "/insurance/vehicle/fastquote/save", Bundle(toInsuranceQuoteBean()), PreventivoBean::class.java
        )
        val exception = result.exception
        if (exception == null) {
            // On success the reply replaces the stored preventive bean. An error leaves it
            // untouched and is passed through parseException.
            PreventiveStorage.preventiveBean = result.result as PreventivoBean
            Completable.complete()
        } else {
            Completable.error(parseException(exception))
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Converts a local structure of insurance options to a server-side object which is later used to save data to the Server.
 *
 * @return An [InsuranceQuoteBean] object created from the data of the local storage [AutoInsuranceOptionStorage].
 */
private fun toInsuranceQuoteBean(): InsuranceQuoteBean {
    val insuranceQuoteBean = AutoInsuranceOptionStorage.insuranceQuoteBean
    val additionalQuoteBean = AutoInsuranceOptionStorage.additionalQuoteBean
    val selectedOption = AutoInsuranceOptionStorage.selectedOption

    // Picks the main guarantee whose payment frequency matches the selected period, then the
    // option in it with the selected server id.
    val selectedMain = AutoInsuranceOptionStorage.insuranceQuoteBean
            ?.guarantees
            ?.find {
                it?.paymentFrequency == selectedOption?.period?.serverPeriod
            }
    val selectedMainGuarantee = selectedMain
            ?.options
            ?.find {
                it?.id == selectedOption?.idServer
            }

    // The list is new, but its elements are the stored bean objects, so the selected flags set
    // below change AutoInsuranceOptionStorage itself. The !! requires the matched option to have a
    // guarantee list.
    val selectedMainGuaranteeDetail = mutableListOf<GuaranteeDetailBean?>()
            .apply { addAll(selectedMainGuarantee?.guarantee!!) }
            .onEach { guaranteeDetail: GuaranteeDetailBean? ->
                guaranteeDetail?.selected = true
                val selectedPlan = selectedOption
                        ?.guarantees
                        ?.find { it.code == guaranteeDetail?.code }
                // A detail with exactly one option always gets that option selected. Otherwise
                // each option copies the selected flag of the plan with the same code: plans A
                // true and B false give options A true and B false, and an option with no matching
                // plan gets null.
                if (guaranteeDetail
                                ?.options
                                ?.size == 1
                ) {
                    guaranteeDetail
                            .options!![0]
                            ?.selected = true
                } else {
                    guaranteeDetail
                            ?.options
                            ?.forEach { optionsForMainGuarantee ->
                                optionsForMainGuarantee?.selected = selectedPlan
                                        ?.plans
                                        ?.find { it.code == optionsForMainGuarantee?.code }
                                        ?.selected
                            }
                }
            }

    val selectedAdditional = additionalQuoteBean
            ?.guarantees
            ?.find {
                it?.paymentFrequency == selectedOption?.period?.serverPeriod
            }

    // If the selection has no additionals this is null, so the contains check below is never true
    // and no additional guarantee is sent.
    val allSelectedAdditionalForPeriod = selectedOption
            ?.additionals
            ?.map { it.code }
    // Keeps only the guarantee items whose code is among the selected additionals and marks them
    // the same way as the main ones. It then joins the lists from every option, and options
    // without a guarantee list contribute nothing.
    val selectedAdditionalGuarantee = selectedAdditional
            ?.options
            ?.map { optionsForAdditionalGuarantee ->
                optionsForAdditionalGuarantee
                        ?.guarantee
                        ?.let { guaranteesForAdditionalOption ->
                            guaranteesForAdditionalOption
                                    .filter { guaranteeItem -> allSelectedAdditionalForPeriod?.contains(guaranteeItem?.code) == true }
                                    .onEach { guaranteeDetail ->
                                        guaranteeDetail?.selected = true
                                        val selectedPlan = selectedOption
                                                ?.additionals
                                                ?.find { it.code == guaranteeDetail?.code }

                                        if (guaranteeDetail
                                                        ?.options
                                                        ?.size == 1
                                        ) {
                                            guaranteeDetail
                                                    .options!![0]
                                                    ?.selected = true
                                        } else {
                                            guaranteeDetail?.options?.forEach { optionsForMainGuarantee ->
                                                optionsForMainGuarantee?.selected = selectedPlan
                                                        ?.plans
                                                        ?.find { it.code == optionsForMainGuarantee?.code }
                                                        ?.selected
                                            }
                                        }
                                    }
                        }
            }
            ?.flatMap { it.orEmpty() }
            ?: listOf()

    val selectedGuaranteeOptions = mutableListOf<GuaranteeDetailBean?>()
            .apply { addAll(selectedMainGuaranteeDetail) }
            .apply { addAll(selectedAdditionalGuarantee) }

    // Main and additional details go into one option, with nulls dropped, under one guarantee that
    // carries the selected period.
    val optionBean = OptionBean(
            guarantee = selectedGuaranteeOptions.filterNotNull().toMutableList(),
    )

    val guaranteeBean = GuaranteeBean(
            mutableListOf(optionBean),
            selectedOption?.period?.serverPeriod
    )

    // Quote id, payment frequency, save flag and vehicle come from the stored quote, not from the
    // selection.
    return InsuranceQuoteBean(
            mutableListOf(guaranteeBean),
            insuranceQuoteBean?.paymentFrequency,
            insuranceQuoteBean?.quoteId,
            insuranceQuoteBean?.canBeSaved,
            vehicle = insuranceQuoteBean?.vehicle,
    )
}
