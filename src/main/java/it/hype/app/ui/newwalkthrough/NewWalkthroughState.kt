/*
 * Tracks a walkthrough key as either not yet shown, which still holds its content, or already
 * shown, which keeps only the key.
 */
package it.hype.app.ui.newwalkthrough

import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey

sealed class NewWalkthroughState(val key: NewWalkthroughKey) {
  class NotShown(key: NewWalkthroughKey, val data: NewWalkthrough) : NewWalkthroughState(key)

  class Shown(key: NewWalkthroughKey) : NewWalkthroughState(key)
}
