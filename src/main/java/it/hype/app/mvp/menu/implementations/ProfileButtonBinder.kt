/*
 * Sets the profile button's title and a default icon, then starts ProfileImageLoader when the
 * option has an image URI.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.R
import it.hype.app.components.views.HypeImageButton
import it.hype.app.mvp.model.menu.ProfileHypeOptionButton
import it.hype.app.util.getHypeDrawable

class ProfileButtonBinder(private val hypeOption: ProfileHypeOptionButton, private val fragment: MenuFragment) :
    (HypeImageButton) -> Unit {

        override fun invoke(button : HypeImageButton){
            button.setText(hypeOption.title)
            // The generated placeholder is used only if the drawable lookup returns null, and the
            // !! throws if that is null too.
            val icon = getHypeDrawable(R.drawable.ic_profile_full) ?: fragment.getProfilePlaceHolderImage(hypeOption.profileName, hypeOption.pixels)!!
            button.imageAndBackground(icon)
            if (hypeOption.imgUri != null) {
                button.setImage(ProfileImageLoader(fragment,hypeOption,button))
            }
        }

}
