/*
 * Handles a click by navigating from the menu to the profile screen through the toProfile
 * direction.
 */
package it.hype.app.mvp.menu.implementations

import android.view.View
import androidx.navigation.fragment.findNavController

class ProfileClickListener(private val fragment: MenuFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.findNavController().navigate(MenuFragmentDirections.toProfile())
    }

}
