/*
 * Describes one bottom sheet row: its texts, optional side views, mutable check, last and id
 * state, and an optional action that receives the tapped view.
 */
package it.hype.app.components.dls.bottomsheet

import android.view.View

data class BottomItem(
    val title: String,
    val subtitle: String? = null,
    val left: LeftView? = null,
    val right: RightView? = null,
    var checked: Boolean? = null,
    var isLast: Boolean? = null,
    var id: String? = null,
    val titleMultiline: Boolean = false,
    val subtitleMultiline: Boolean = false,
    val showSeparator: Boolean = true,
    val action: ((View) -> Unit)? = null
)
