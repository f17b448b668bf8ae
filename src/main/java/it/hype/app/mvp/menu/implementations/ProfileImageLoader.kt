package it.hype.app.mvp.menu.implementations

import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Picasso
import it.hype.app.components.views.HypeImageButton
import it.hype.app.mvp.model.menu.ProfileHypeOptionButton
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil

/** One Picasso with the custom downloader, shared by every bind of the profile button. */
private var profilePicasso: Picasso? = null

class ProfileImageLoader(private val fragment: MenuFragment, private val profileButton: ProfileHypeOptionButton, private val button: HypeImageButton) :
    (ImageView?) -> Unit {

        override fun invoke(b : ImageView?){
            // With no context, nothing is loaded and the default icon stays.
            fragment.context?.let {
                // The Picasso instance with the custom downloader is built on the first call only.
                val picasso = profilePicasso ?: Picasso.Builder(it.applicationContext)
                    .downloader(HypePicassoDownloader(fragment.activity)).build().also { profilePicasso = it }
                // The image is cropped to a circle before it reaches the target.
                val imageTarget = ProfileImageTarget(button, fragment, profileButton,b)
                // Picasso keeps only a weak reference to its target, so the button holds it.
                button.tag = imageTarget
                picasso.load(Uri.parse(profileButton.imgUri))
                    .transform(ImageUtil.CircleTransformation())
                    .into(imageTarget)
            }
        }

}
