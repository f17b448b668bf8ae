/*
 * Loads the user's email and phone aliases from the repository and hands them to the screen as
 * one-shot events. getAliases runs in viewModelScope, so the request is cancelled when the view
 * model is cleared. It sets loading to true, builds the email and phone lists with each primary
 * entry first, and then posts either the aliases or an error. It ends by setting loading back to
 * false. Each value is set with postValue, so observers get it on the main thread.
 */
package it.hype.app.ui.profile.aliases_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.profile.AliasesEntity
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.alias.AliasType
import it.hype.core.model.vo.alias.PrettyAliasDto
import it.hype.core.repository.profile.PersonalInfoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AliasesListViewModel : ViewModel(), KoinComponent {
    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    val liveAliases = SingleLiveEvent<AliasesEntity>()

    /**
     * Koin supplies the repository lazily, the first time getAliases reads it.
     */
    private val personalInfoRepo: PersonalInfoRepository by inject()

    fun getAliases() {
        viewModelScope.launch {
            liveLoading.postValue(true)
            // Suspends the coroutine until the repository answers. Loading stays true during the
            // wait.
            val response = personalInfoRepo.getAliases()
            // A null data posts an error instead of aliases.
            response.data?.run {
                // The primary alias comes first, followed by the secondary ones
                val mails = listOf(
                    PrettyAliasDto(primaryMail, true, true, AliasType.EMAIL.value),
                    *secondaryMail.map {
                        // Secondary emails are lowercased with the app locale, and a null value
                        // stays null. The primary email is kept exactly as received.
                        PrettyAliasDto(it.value?.lowercase(hypeLocale), false, it.active, it.type)
                    }.toTypedArray()
                )
                val phones = listOf(
                    PrettyAliasDto(primaryPhone, true, true, AliasType.PHONE.value),
                    *secondaryPhone.map {
                        // Phone values are copied as received, without any case change.
                        PrettyAliasDto(it.value, false, it.active, it.type)
                    }.toTypedArray()
                )
                AliasesEntity(mails, phones)
            }.let {
                when {
                    it != null ->  liveAliases.postValue(it)
                    else -> liveError.postValue(true)
                }
            }
            // Reached after both the success and the error branches, so the screen gets false in
            // either case.
            liveLoading.postValue(false)
        }
    }
}
