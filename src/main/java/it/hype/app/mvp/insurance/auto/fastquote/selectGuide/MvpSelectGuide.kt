/*
 * Builds one InsuranceQuoteBean from fixed literals: one monthly guarantee with one option, whose
 * single detail is priced "1".
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectGuide

import it.hype.core.model.vo.insurance.auto.GuaranteeBean
import it.hype.core.model.vo.insurance.auto.GuaranteeDetailBean
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.OptionBean
import it.hype.core.model.vo.insurance.auto.ProviderBean

/**
 * As a top-level val, this is built once when the file's class is first loaded, and every reader
 * gets that same object.
 */
val i = InsuranceQuoteBean(
    listOf( /** Contiene la lista delle opzioni assicurative **/
        GuaranteeBean(
            listOf( /** Contiene le specifiche di ogni opzione della garanzia in aggiunta ad altre info **/
                OptionBean(
                    periodicity = ",",
                    totalPrice = "PROVA",
                    insurance = ProviderBean(),
                    insuranceName = "PROVA PROVA",
                    guaranteesAddress = listOf(
                        GuaranteeDetailBean(
                            price = "1",
                            name = "detail prova"
                        )
                    )
                )
            ),
            type = "monthly",
        )
    )
)
