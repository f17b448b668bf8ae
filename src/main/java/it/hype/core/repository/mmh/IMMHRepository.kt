/*
 * Declares a coroutine-based contract for bank-linking data: listing linked accounts and banks,
 * searching bank lists, fetching profiles and account details, and acting on a bank through a
 * given URL. Most calls wrap results in HypeResponse, while acknowledge, delete and rename return
 * only a Boolean, and search returns a plain list.
 */
package it.hype.core.repository.mmh

import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.mmh.BankAccountsFromProfile
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.model.vo.mmh.BodyEnrollment2
import it.hype.core.model.vo.mmh.MmhWevViewUrl2
import it.hype.core.model.vo.mmh.Profile
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.movement.MovementDetailBean

interface IMMHRepository  {
    /**
     * The empty map default lets callers omit every flag.
     */
    suspend fun getLinkedAccounts(parameters: Map<String, Boolean> = mapOf()): HypeResponse<List<UserBankAccount>>
    suspend fun otherLinkedBank() : HypeResponse<BEDModel>
    suspend fun acknowledgeLinkBankAccount(bankProfileId: String) : Boolean
    /**
     * Returns a bare list with no HypeResponse wrapper, so callers get no response envelope around
     * the results.
     */
    suspend fun getQueriedString(query : String, justOtherBanks: Boolean = false) : List<BankRow>
    suspend fun getMainBanks() : HypeResponse<List<BankRow>>
    suspend fun getSecondaryBanks() : HypeResponse<List<BankRow>>
    suspend fun getBankAccountsFromProfile(bankProfileId: String) : HypeResponse<BankAccountsFromProfile>
    /**
     * serviceCode may be left null, its default.
     */
    suspend fun getProfiles(bankId: String, serviceCode: String? = null) : HypeResponse<Profile>
    suspend fun linkedBank() : HypeResponse<BEDModel>
    /**
     * This and the next three calls take a caller-supplied url rather than an id.
     */
    suspend fun getDetailGeneric(url: String) : HypeResponse<MovementDetailBean>
    suspend fun deleteBank(url: String) : Boolean
    suspend fun renewBank(url: String) : HypeResponse<Profile>
    suspend fun renameAccount(url: String, name: String) : Boolean
    suspend fun secondEnrollment(bankProfileId: String, bodyEnrollment: BodyEnrollment2) : HypeResponse<MmhWevViewUrl2>
}
