/*
 * Serves as the Picasso target for the profile photo: it shows a default icon on the button while
 * the photo loads and puts the loaded bitmap into the given image view.
 */
package it.hype.app.mvp.menu.implementations

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import it.hype.app.R
import it.hype.app.components.views.HypeImageButton
import it.hype.app.mvp.model.menu.ProfileHypeOptionButton
import it.hype.app.util.getHypeDrawable

class ProfileImageTarget(private val button: HypeImageButton, private val fragment: MenuFragment, private val profileButton: ProfileHypeOptionButton, private val imageView: ImageView?) :
    Target {
        /**
         * A failed load keeps the icon that onPrepareLoad set.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Both calls are skipped when imageView is null, and the padding is cleared before the
            // bitmap is set.
            imageView?.setPadding(0, 0, 0, 0)
            imageView?.setImageBitmap(bitmap)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            var icon = getHypeDrawable(R.drawable.ic_profile_full, R.attr.spyroIcon, fragment.requireContext())
            // The placeholder is used only when the themed drawable is null, and the !! throws if
            // the placeholder is null too.
            if (icon == null) icon = fragment.getProfilePlaceHolderImage(profileButton.profileName, profileButton.pixels)!!
            button.imageAndBackground(icon)
        }

}
