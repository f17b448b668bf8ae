/*
 * Declares the suspend operations for linking, listing, renaming, renewing and removing bank
 * connections and their accounts, plus terms acceptance, PDF download and detail lookups. The
 * Boolean methods report only whether a call succeeded, while the others wrap their result or
 * error in a HypeResponse.
 */
package it.hype.core.repository.mmh

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.mmh.BankAccountsFromProfile
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.model.vo.mmh.BodyEnrollment2
import it.hype.core.model.vo.mmh.MmhWevViewUrl2
import it.hype.core.model.vo.mmh.Profile
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.movement.MovementDetailBean

import java.io.File

interface MmhRepository {
    suspend fun deleteBank(id: String): Boolean
    suspend fun renameAccount(id: String, name: String): Boolean
    suspend fun acknowledgeLinkBankAccount(id: String): Boolean
    suspend fun downloadPDF(url: String): HypeResponse<File>
    suspend fun getDetailGeneric(url: String): HypeResponse<MovementDetailBean>
    suspend fun getProfiles(id: String, bankProfile: String? = null): HypeResponse<Profile>
    suspend fun renewBank(id: String): HypeResponse<Profile>
    suspend fun linkedBank(): HypeResponse<BEDModel>
    suspend fun otherLinkedBank(): HypeResponse<BEDModel>
    suspend fun getMainBanks(): HypeResponse<List<BankRow>>
    suspend fun getSecondaryBanks(): HypeResponse<List<BankRow>>
    suspend fun acceptTerms(): HypeResponse<Any>
    suspend fun secondEnrollment(
        bankId:String,
        body: BodyEnrollment2
    ): HypeResponse<MmhWevViewUrl2>
    suspend fun getBankAccountsFromProfile(
        profileId:String
    ): HypeResponse<BankAccountsFromProfile>

    /**
     * The filter map is passed through by the implementation unchanged, and the empty default adds
     * no filter flags.
     */
    suspend fun getLinkedAccounts(filter:Map<String,Boolean> = emptyMap()): HypeResponse<List<UserBankAccount>>

    /**
     * Returns a plain list rather than a HypeResponse, so there is no error channel. The
     * implementation treats the second flag as a secondary-banks-only filter.
     */
    suspend fun getQueriedString(
        query: String,
        useMock: Boolean = false
    ): List<BankRow>
}
