package it.hype.app.ui.wolf.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.wolf.WolfCardBottomSheetType
import it.hype.core.repository.wolf.WolfRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Remembers that the card sheet of a type was seen, so it is not offered again. */
class WolfCardBottomSheetViewModel : ViewModel(), KoinComponent {

    private val wolfRepository: WolfRepository by inject()

    fun setWolfCardBottomSheetSeen(type: WolfCardBottomSheetType) {
        viewModelScope.launch { wolfRepository.setWolfCardBottomSheetSeen(type) }
    }
}
