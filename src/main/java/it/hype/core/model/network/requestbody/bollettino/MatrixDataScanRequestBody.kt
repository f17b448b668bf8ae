/*
 * Wraps a single data matrix string, which must be given and cannot be null.
 */
package it.hype.core.model.network.requestbody.bollettino

data class MatrixDataScanRequestBody(
    val dataMatrix: String
)
