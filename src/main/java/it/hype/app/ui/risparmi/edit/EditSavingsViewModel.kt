package it.hype.app.ui.risparmi.edit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.bed.generateBEDModelFrom
import it.hype.core.model.vo.risparmi.EditBoxResponse
import it.hype.core.model.vo.risparmi.GoalTitle
import it.hype.core.repository.risparmi.RisparmiRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditSavingsViewModel : ViewModel(), KoinComponent {

    // dependency injection
    private val repo: RisparmiRepository by inject()
    private val context: Context by inject()

    /*
        ----------------
        LIVE DATA
        ----------------
    */

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    val eventDeleteGoal = SingleLiveEvent<Boolean>()
    val revertSwitch = MutableLiveData<Boolean>()
    val eventFetchData = SingleLiveEvent<Boolean>()


    // livedata BED Components

    val liveGoalTitle = MutableLiveData<GoalTitle>()
    val liveGoalEdit = MutableLiveData<Row>()
    val liveGoalPause = MutableLiveData<Pair<Row?, Boolean>>()
    val liveFooterText = MutableLiveData<Description>()
    val liveFooterButton = MutableLiveData<Button>()

    /*
        ----------------
        LOGIC
        ----------------
    */

    /**
     * Una volta ricevuta dal backend la response,
     * provvediamo a pubblicare
     * i modelli all'interno degli opportuni livedata
     * @param response: la response del getInfo
     */
    private fun handleGoalResponse(response: EditBoxResponse) {
        // Only a non-null title is published, so an earlier title stays. The fields below are
        // overwritten with null when they are missing or of the wrong BED type.
        response.goalTitle?.let { title ->
            liveGoalTitle.value = title
        }
        liveGoalEdit.value = response.goalEdit?.takeIf {
            it.type == BEDIdentifierType.ROW
        }?.let {
            generateBEDModelFrom(it) as Row
        }
        // Always publishes a pair, even when the row is missing or not a ROW. The first item is
        // then null, and the switch state is false when goalPause or isActive is missing.
        liveGoalPause.value = response.goalPause?.row?.takeIf {
            it.type == BEDIdentifierType.ROW
        }?.let {
            generateBEDModelFrom(it) as Row
            // creiamo il pair in combo con lo stato attuale salvadanaio (pausa / non pausa) per sapere
            // in quale stato va messo lo switch.
        }.let { it to (response.goalPause?.isActive ?: false) }
        liveFooterText.value = response.footerText?.takeIf {
            it.type == BEDIdentifierType.DESCRIPTION
        }?.let {
            generateBEDModelFrom(it) as Description
        }
        liveFooterButton.value = response.footerButton?.takeIf {
            it.type == BEDIdentifierType.BUTTON
        }?.let {
            generateBEDModelFrom(it) as Button
        }
    }

    /*
        ------------------------
        REPO CALLS
        ------------------------
    */

    /**
     * Repo call per la cancellazione del salvadanaio
     */
    fun deleteSaving(endpoint: String) {
        viewModelScope.launch {
            // Loading is reset after both the success and the error branch.
            loading.value = true
            val response = repo.delete(endpoint)
            if (response.isSuccessful) {
                eventDeleteGoal.value = true
            } else {
                // The backend message is preferred, with the generic error string as the fallback.
                error.value = response.toNewErrorWrapper?.errorMessage
                    ?: context.getString(R.string.errore_generico)
            }
            loading.value = false
        }
    }

    /**
     * Repo call per ottenere le informazioni necessarie alla costruzione della activity
     * @param boxId: identifier salvadnaio
     */
    fun getInfo(boxId: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getEditBox(boxId)
            val payload = response.payload
            // A successful response with a null payload is still treated as an error.
            if (response.isSuccess() && payload != null) {
                handleGoalResponse(payload)
            } else {
                error.value = response.error ?: context.getString(R.string.errore_rete)
            }
            loading.value = false
        }
    }

    /**
     * Repo call per stoppare o far ripartire la generazione salvadaniao
     * @param path: path della risorsa
     * @param isActive: stato dello switch, ripristinato in caso di errore
     */
    fun pauseResume(path: String, isActive: Boolean) {
        viewModelScope.launch {
            loading.value = true
            val res = repo.pauseResume(path)
            if (!res.isSuccessful) {
                // Posts the opposite of the requested state, so the switch goes back to where it
                // was before the user toggled it.
                revertSwitch.value = !isActive
                error.value = res.toNewErrorWrapper?.errorMessage ?: context
                    .getString(R.string.errore_rete)
            } else {
                // On success nothing changes locally. Observers are asked to fetch the data again.
                eventFetchData.value = true
            }
            loading.value = false
        }
    }
}
