package it.hype.app.mvp.menu.implementations

import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Picasso
import it.hype.app.components.views.HypeImageButton
import it.hype.app.mvp.model.menu.ProfileHypeOptionButton
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil

class ProfileImageLoader(private val fragment: MenuFragment, private val profileButton: ProfileHypeOptionButton, private val button: HypeImageButton) :
    (ImageView?) -> Unit {

        override fun invoke(b : ImageView?){
            // With no context, nothing is loaded and the default icon stays.
            fragment.context?.let {
                // A new Picasso instance with the custom downloader is built on every call.
                val picasso = Picasso.Builder(it)
                    .downloader(HypePicassoDownloader(fragment.activity)).build()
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
