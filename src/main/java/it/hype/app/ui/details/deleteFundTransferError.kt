package it.hype.app.ui.details

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal suspend fun deleteFundTransferError(
    model: DettaglioMovimentoViewModel,
    code: Int,
    string: String?,
    newErrorWrapper: NewErrorWrapper?
) = with(model) {
	val errorCode = newErrorWrapper?.errorCode
	if (newErrorWrapper == null || errorCode == null) {
		// No error code to look up: show the given message or the generic error
		error.postValue(string ?: context.getString(R.string.errore_generico))
	} else {
		// Posts every message the lookup emits; a null message falls back to the given string,
		// which may itself be null.
		errorRepo.getSingleError(errorCode).collect { errorMessage ->
			loading.postValue(false)
			error.postValue(errorMessage ?: string)
		}
	}
}
