/*
 * Loads the profile settings data in one coroutine. Addresses, aliases, identity documents and a
 * remote-config flag are requested concurrently. Each result is then awaited in a fixed order and
 * posted to its own SingleLiveEvent. The loading flag is posted true at the start and false only
 * after the final service check. Callers observe the events and call getData to start each load.
 */
package it.hype.app.ui.profile.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.ui.profile.AliasesEntity
import it.hype.app.ui.profile.DocumentEntity
import it.hype.app.ui.profile.toEntity
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.alias.AliasType
import it.hype.core.model.vo.alias.PrettyAliasDto
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.profile.AddressRepository
import it.hype.core.repository.profile.PersonalInfoRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ProfileSettingsViewModel : ViewModel(), KoinComponent {
    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    val liveAddresses = SingleLiveEvent<Array<AddressDto>>()
    val liveAliases = SingleLiveEvent<AliasesEntity>()
    val liveIdDocuments = SingleLiveEvent<List<DocumentEntity>>()
    val liveChiudiConto = SingleLiveEvent<Boolean>()
    val livePrivacyConsents = SingleLiveEvent<Boolean>()

    private val personalInfoRepo: PersonalInfoRepository by inject()
    private val addressRepo: AddressRepository by inject()
    private val availableServiceRepository: AvailableServiceRepository by inject()

    fun getData() {
        viewModelScope
            .launch {
                liveLoading.postValue(true)

                // The four async blocks all start in viewModelScope before any await, so the
                // requests overlap. The await order below only decides the order in which results
                // are posted.
                val addresses = async {
                    addressRepo.getAllAddresses()
                }

                val alias = async {
                    personalInfoRepo.getAliases()
                }

                val documents = async {
                    personalInfoRepo.getDocuments()
                }

                val privacyConsentsEnabled = async {
                    RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_PRIVACY_CONSENTS)
                }

                alias.await()
                    .map {
                        // Each list starts with the primary entry, flagged as primary and active,
                        // followed by the secondary entries. Secondary mail values are lowercased
                        // with hypeLocale, while phone values are kept as they are. When it is
                        // null, each list holds just one primary entry with a null value.
                        val mailList = listOf(PrettyAliasDto(it?.primaryMail, true, true, AliasType.EMAIL.value)) +
                            (it?.secondaryMail?.map { PrettyAliasDto(it.value?.lowercase(hypeLocale), false, it.active, it.type) }
                                ?: listOf())
                        val phoneList = listOf(PrettyAliasDto(it?.primaryPhone, true, true, AliasType.PHONE.value)) +
                            (it?.secondaryPhone?.map { PrettyAliasDto(it.value, false, it.active, it.type) }
                                ?: listOf())
                        liveAliases.postValue(AliasesEntity(mailList, phoneList))
                    }

                val documentsResponse = documents.await()

                // On an unsuccessful response only the message is logged, and no document event is
                // posted.
                if (documentsResponse.isSuccessful) {
                    val result = documentsResponse.body()?.map { it.toEntity() } ?: listOf()
                    // Documents without rawExpiringDate are dropped, so the posted list may be
                    // empty.
                    liveIdDocuments.postValue(result.filter{
                        it.rawExpiringDate != null
                    })
                } else {
                    Timber.d(documentsResponse.message())
                }

                val call = addresses.await()

                if (call.isSuccessful) {
                    val result = call.body()

                    // Only a non-null, non-empty array is posted. A missing or empty body posts
                    // nothing, so observers keep their previous value.
                    if (result?.isNullOrEmpty() == false) {
                        liveAddresses.postValue(result)
                    }
                } else {
                    Timber.d(call.message())
                }
                livePrivacyConsents.postValue(privacyConsentsEnabled.await())
                // This check runs only after all earlier awaits have finished, and its boolean
                // becomes the liveChiudiConto value.
                val result = availableServiceRepository.checkServices(
                    arrayOf(EnumAvailableServices.CHIUSURA_APP_WITH_MINORI),
                )
                liveChiudiConto.postValue(result)
                // Loading ends only after every other event in this method has been posted.
                liveLoading.postValue(false)
            }
    }
}
