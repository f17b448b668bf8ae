/*
 * Groups help contact entries with an info message and version details, all optional.
 */
package it.hype.app.mvp.model.help

data class PrettyHelpData(
    val wayToContact: List<HelpItemBean>? = null,
    val infoMsg: String? = null,
    val versionNumber: String? = null,
    val buildCode: String? = null
)
