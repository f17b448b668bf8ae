/*
 * Maps a matrix data scan response to a bollettino and posts it to liveBollettinoMatrix, without
 * caching it or checking its payment state.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.CheckResponseMatrixMapper
import it.hype.core.model.network.responsebody.bollettino.MatrixDataScanResponseBody

class CheckMatrixResponseHandler(private val model: CompileBollettinoViewModel) {

    suspend operator fun invoke(body: MatrixDataScanResponseBody?) {
        val mapper = CheckResponseMatrixMapper()
        val bollettino = mapper.fromRemote(body)
        model.liveBollettinoMatrix.postValue(bollettino)
    }

}
