/*
 * Wraps the legacy HypeDataManager calls for bank transfers. Fixed GET endpoints supply help
 * texts, the CMS subsidized-transfer text and the available transfer types, while disclaimers are
 * fetched from a caller-supplied path. A POST submits the transfer. Every method returns the
 * manager's Result as it comes, except the CMS one, which reshapes it into a Result of plain
 * strings. The submit call reads OTPStorage, so the OTP reaches the server only if a request ID
 * was stored before the call.
 */
package it.hype.core.repository.bonifico

import it.hype.core.generics.OTPStorage
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.bonifico.BonificoModel
import it.hype.core.model.vo.bonifico.BonificoResultBean
import it.hype.core.model.vo.bonifico.BonificoTypeBean
import it.hype.core.model.vo.bonifico.CMSBean
import it.hype.core.model.vo.bonifico.InfoBonifici
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager

class OldBonificoRepository {

    fun getAgevolazioneFiscaleInfo(): Result<String> {
        // The lambda turns the CMSBean result into a String result. It keeps each bean's value,
        // drops null entries, uses an empty list when there is none, and carries the exception
        // over.
        return HypeDataManager.get("/cms/json/subsidized/help", CMSBean::class.java)
            .reduce { oldCMSResult ->
                Result(
                    oldCMSResult.result?.value,
                    oldCMSResult.resultList?.mapNotNull { it?.value } ?: listOf(),
                    oldCMSResult.exception
                )
            }
    }

    fun bonificiHelpInfo(): Result<InfoBonifici> {
        return HypeDataManager.get("/payments/sct-transfers/help", InfoBonifici::class.java)
    }

    fun bonificiHelpInfoRecurrent(): Result<InfoBonifici> {
        return HypeDataManager.get(
            "/payments/sct-transfers/recurrent/help",
            InfoBonifici::class.java
        )
    }

    /**
     * @param url - Is an URL
     */
    fun getDisclaimer(url: String): Result<DisclaimerPage> {
        return HypeDataManager.get(url, DisclaimerPage::class.java)
    }

    fun getBonificoType(): Result<BonificoTypeBean> {
        return HypeDataManager.get("/system/available/money-transfer", BonificoTypeBean::class.java)
    }

    /**
     * If otpcode is non-null but no request ID is stored, the post goes to the bare path and the
     * OTP is not sent.
     */
    fun makeBonifico(bm: BonificoModel, otpcode: String?): Result<BonificoResultBean> =
        HypeDataManager.post(
            if (otpcode != null && OTPStorage.hasRequestID())
                "/payments/sct-transfers?requestId=${OTPStorage.requestID}&otp=${otpcode}"
            else
                "/payments/sct-transfers",
            Bundle(bm),
            BonificoResultBean::class.java
        )
}
