/*
 * Pairs a QarConfig with an auth token string so both pass along as one value.
 */
package it.hype.app.mvp.model.getdocument

data class QarWebViewBundle(
    val qarConfig: QarConfig,
    val authToken: String
)
