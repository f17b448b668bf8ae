package it.hype.app.ui.wolf.entrypoint

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.newwalkthrough.NewWalkthrough
import it.hype.app.ui.newwalkthrough.toEntity
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import it.hype.core.model.vo.wolf.WolfEntryPointDataResponse
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import it.hype.core.repository.wolf.WolfRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The premium content entry point shown in the menu and on the dashboard: its contents come from the
 * CMS, only when the WOLF service is available; the Wolf walkthrough is loaded before leaving for it.
 */
class WolfEntryPointViewModel : ViewModel(), KoinComponent {

    private val wolfRepository: WolfRepository by inject()
    private val availableServiceRepository: AvailableServiceRepository by inject()
    private val newWalkthroughRepository: NewWalkthroughRepository by inject()

    /** The entry point's contents; null while loading, when the service is off or the CMS fails. */
    var data by mutableStateOf<WolfEntryPointDataResponse?>(null)
        private set

    val walkthrough = SingleLiveEvent<NewWalkthrough?>()

    fun loadData() = viewModelScope.launch {
        data = if (availableServiceRepository.checkServices(EnumAvailableServices.WOLF))
            runCatching { wolfRepository.getEntryPointData().body() }.getOrNull()
        else null
    }

    /** Observers get null when the walkthrough was already seen or can't be had. */
    fun loadWalkthrough(key: NewWalkthroughKey) = viewModelScope.launch {
        walkthrough.value = runCatching {
            newWalkthroughRepository.getWalkthrough(key)?.body()?.toEntity()
        }.getOrNull()
    }
}
