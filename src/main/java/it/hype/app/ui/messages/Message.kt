/*
 * Sealed set of message kinds, each wrapping its data: a disclaimer page, walkthrough slides, new
 * walkthrough state or a bottom sheet alert config.
 */
package it.hype.app.ui.messages

import it.hype.app.ui.newwalkthrough.NewWalkthroughState
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.crm.BottomSheetAlertRemoteConfig

sealed class Message {
    data class Disclaimer(val data: DisclaimerPage) : Message()
    data class WalkTrough(val data: List<WalkThroughSlide>) : Message()
    data class NewWalkthrough(val data: NewWalkthroughState) : Message()
    data class BottomSheet(val data: BottomSheetAlertRemoteConfig): Message()
}
