package it.hype.app.ui.wolf.hint

import it.hype.core.model.vo.wolf.WolfServiceStatus

/**
 * What the dashboard's Wolf hint shows: nothing yet, nothing, or the hint for an inactive or a
 * suspended service, visible until the user closes it.
 */
sealed class WolfHintState {
    object Loading : WolfHintState()
    object Hidden : WolfHintState()
    data class Inactive(val visible: Boolean) : WolfHintState()
    data class Suspended(val visible: Boolean) : WolfHintState()
}

/**
 * An inactive or suspended service gets its hint, shown while it may still be closed and the
 * dashboard is not in its empty state; any other status hides it.
 */
fun WolfServiceStatus.toWolfHintState(closeable: Boolean, isEmpty: Boolean): WolfHintState = when (this) {
    WolfServiceStatus.INACTIVE -> WolfHintState.Inactive(visible = closeable && !isEmpty)
    WolfServiceStatus.SUSPENDED -> WolfHintState.Suspended(visible = closeable && !isEmpty)
    else -> WolfHintState.Hidden
}
