/*
 * Holds the state for a savings-operation screen in four LiveData fields: a loading flag, an error
 * message, the operations menu, and an execution-success flag. Each public method starts a
 * coroutine on viewModelScope and calls the injected repository. It sets the loader to true before
 * the request and back to false after it. The result goes to either the data field or the error
 * field.
 */
package it.hype.app.ui.risparmi.operations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.risparmi.EnumSavingOperation
import it.hype.core.model.vo.risparmi.OperationMenuResponse
import it.hype.core.repository.risparmi.RisparmiRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OperationViewModel : ViewModel(), KoinComponent {
    /**
     * Stays true from just before a repository call until its response has been handled, whether
     * that call succeeded or failed.
     */
    val loader = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val liveOperations = MutableLiveData<OperationMenuResponse>()
    val liveExecute = MutableLiveData<Boolean>()

    private val repo: RisparmiRepository by inject()

    fun executeOperation(typeOperation: EnumSavingOperation, boxId: String, amount: String){
        viewModelScope.launch {
            // A decimal comma is accepted; an amount that still does not parse as a Double is
            // rejected without calling the server.
            val parsedAmount = amount.replace(',', '.').toDoubleOrNull()
            // For example, "12,50" becomes "12.50" and parses to 12.5. "1.234,5" becomes "1.234.5"
            // and fails to parse, so it takes this branch.
            if (parsedAmount == null) {
                error.value = ""
                return@launch
            }
            // The loader is only raised after validation, so a rejected amount never toggles it.
            loader.value = true
            val response = repo.boxOperation(typeOperation,boxId,parsedAmount)

            if (response.isSuccessful) {
                liveExecute.value = true
            } else {
                // Falls back to an empty message when no error wrapper or message can be read from
                // the response.
                error.value = response.toNewErrorWrapper?.errorMessage ?: ""
            }

            loader.value = false
        }
    }

    fun getOperations(operationMenuUrl: String){
        viewModelScope.launch {
            loader.value = true
            val response = repo.getOperations(operationMenuUrl)

            if (response.isSuccessful) {
                // The body is asserted non-null, so a successful response without a body throws a
                // NullPointerException inside the coroutine, and the loader is not reset.
                liveOperations.value = response.body()!!
            } else {
                error.value = response.toNewErrorWrapper?.errorMessage ?: ""
            }

            loader.value = false
        }
    }
}
