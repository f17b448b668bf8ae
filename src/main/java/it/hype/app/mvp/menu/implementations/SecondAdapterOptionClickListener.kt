/*
 * Maps a second-row option's id to its action when clicked, and ids other than 1 to 4 do nothing.
 */
package it.hype.app.mvp.menu.implementations

import android.view.View
import androidx.navigation.fragment.findNavController
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.menu.HypeOptionButton

class SecondAdapterOptionClickListener(private val button: HypeOptionButton, private val fragment: MenuFragment) :
    (View) -> Unit {
        override fun invoke(it: View){
            when (button.id) {
                1 -> fragment.doUpgrade()
                2 -> {
                    // Id 2 sends the SHARE_FRIENDS_MENU event with MENU_ICON as
                    // point_of_engagement before starting the activity.
                    val provider = mutableMapOf("point_of_engagement" to "MENU_ICON")
                    HypeMixPanel.track("SHARE_FRIENDS_MENU", provider)
                    fragment.startInvitaActivity()
                }
                3 -> fragment.startAiutoSupporto()
                // Id 4 reaches the same profile screen as ProfileClickListener.
                4 -> fragment.findNavController().navigate(MenuFragmentDirections.toProfile())
            }
        }
}
