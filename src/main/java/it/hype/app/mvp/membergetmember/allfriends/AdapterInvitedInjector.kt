/*
 * Binds one invited-friend cell to its list row. A shared Picasso loads the friend's image into
 * the icon view, showing a placeholder built from the first letter of the name until the image
 * arrives. The title and the status circle take their text, colour and drawable from the name and
 * the pending flag. SlimAdapter calls onInject for each row it binds; the first call builds the
 * Picasso instance and ties its shutdown to the fragment's lifecycle.
 */
package it.hype.app.mvp.membergetmember.allfriends

import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.mvp.model.membergetmember.InvitationCell
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.components.views.HypeTextView
import net.idik.lib.slimadapter.SlimInjector
import net.idik.lib.slimadapter.viewinjector.IViewInjector

internal class AdapterInvitedInjector(
    private val fragment: AllFriendsInvitedFragment
) : SlimInjector<InvitationCell.YourInvitedCell> {

    /**
     * One Picasso instance serves every row; it is shut down when the fragment is destroyed.
     */
    private val picasso: Picasso by lazy {
        // Built on the first onInject, so the fragment must be attached by then; requireContext
        // throws otherwise.
        Picasso.Builder(fragment.requireContext())
            .downloader(HypePicassoDownloader(fragment.context))
            .build()
            .also { p ->
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) p.shutdown()
                })
            }
    }

    override fun onInject(data: InvitationCell.YourInvitedCell, injector: IViewInjector<out IViewInjector<*>>) {

        // getDimension already returns pixels, and the value then goes through a dp-to-pixel
        // conversion and is truncated to Int; only the placeholder drawable uses it.
        val pxsize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            fragment.resources.getDimension(R.dimen.image_movement_row_size),
            fragment.resources.displayMetrics
        ).toInt()
        // Reads the first character of the name, so an empty name throws before any image is
        // requested.
        val drawableDefault = ImageUtil.getTextDrawable(
            data.name[0].toString(),
            ContextCompat.getColor(fragment.requireContext(), R.color.pale_sky_blue_alpha_50),
            ContextCompat.getColor(fragment.requireContext(), R.color.azure),
            pxsize
        )
        picasso
            .load(data.imageUrl)
            .placeholder(drawableDefault)
            .transform(ImageUtil.CircleTransformation())
            .into(injector.findViewById(R.id.icon) as ImageView)

        val title = injector.findViewById(R.id.title) as HypeTextView
        title.text = data.name

        // Pending invitations get a yellow marker, the others a green one
        title.setTextColor(
            ContextCompat.getColor(
                title.context,
                if (data.pending) R.color.cloudy_blue else R.color.grey_purple
            )
        )
        injector.image(
            R.id.circle,
            if (data.pending) R.drawable.yellow else R.drawable.green
        )
    }
}
