/*
 * Shows a dashboard strip of favourite contacts: at most the first four appear as round avatars,
 * followed by one footer cell at the end. Tapping an avatar fills P2PSessionStorage with that
 * contact, sets the action to RESEND and navigates to the p2p graph. The footer's send images
 * clear the session, set the action to SEND and navigate without a chosen contact. updateData
 * swaps in a new list and redraws only when it judges the contents changed.
 */
package it.hype.app.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.setVisible
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreferitiAdapter(private var preferitiList: MutableList<SuperContact>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * The Context comes from Koin rather than from a view, so it can be used before any view
     * holder exists.
     */
    private val injectedContext: Context by inject()

    private fun getContext() = injectedContext

    /**
     * Built on first use, then reused for every avatar load so all of them go through
     * HypePicassoDownloader.
     */
    private val picassoInstance: Picasso by lazy {
        Picasso.Builder(getContext())
            .downloader(HypePicassoDownloader(getContext()))
            .build()
    }

    companion object {
        private const val FOOTER_VIEW = 1
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val foto: ImageView = view.findViewById(R.id.image)
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val footerText: TextView = view.findViewById(R.id.footerText)
        val footerImage: ImageView = view.findViewById(R.id.footerImage)
        val footerImageId: ImageView = view.findViewById(R.id.footerImageId)
        val footerImageOther: ImageView = view.findViewById(R.id.footerImageOthers)
        val footer: ConstraintLayout = view.findViewById(R.id.footer)
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer; every other position gets the default type 0 and
        // a contact row.
        return if (position + 1 == itemCount) FOOTER_VIEW else super.getItemViewType(position)
    }

    /**
     * One extra slot for the footer, so six favourites give 5 items and an empty list gives just
     * the footer.
     */
    override fun getItemCount(): Int = preferitiList.size.coerceAtMost(4) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        FOOTER_VIEW -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_footer_preferiti, parent, false)
            FooterViewHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_preferiti_row, parent, false)
            MyViewHolder(view)
        }
    }

    /**
     * Requires a non-null, non-empty displayName; a null name or empty string throws when the
     * first letter is read.
     */
    private fun setImagePreferiti(sc: SuperContact, i: ImageView) {
        val picasso = picassoInstance

        val imageMap = mutableMapOf<Char?, Drawable>()

        val imageSize = getContext().resources.getDimensionPixelSize(R.dimen.dim_pic_contact_row)

        var defaultImage = imageMap[sc.displayName?.get(0)]

        if (defaultImage == null) {
            defaultImage = ImageUtil.getTextDrawable(sc.displayName!!, R.color.dark_blue_grey, imageSize)
            imageMap[sc.displayName!![0]] = defaultImage
        }

        // Hyper contacts with an image load it by URI; in both branches the letter drawable is the
        // placeholder and the result is cropped to a circle.
        if (sc.isHyper && sc.hyper?.image != null) {
            picasso?.load(Uri.parse(sc.hyper!!.image))
                ?.transform(ImageUtil.CircleTransformation())
                ?.placeholder(defaultImage)
                ?.into(i)
        } else {
            picasso?.load(sc.displayName!![0].toString())
                ?.transform(ImageUtil.CircleTransformation())
                ?.placeholder(defaultImage)
                ?.into(i)
        }
    }

    /**
     * True when the second list has an element missing from the first, so [A, B] versus [B, A]
     * counts as equal.
     */
    private fun areDifferent(first: MutableList<SuperContact>, second: MutableList<SuperContact>) = !first.containsAll(second)

    /**
     * Returns the overflow label beyond the four shown avatars, e.g. seven favourites give "+ 3".
     */
    private fun getFooter(): String? = when (preferitiList.size) {
        0, 1, 2, 3, 4 -> null
        else -> "+ ${preferitiList.size - 4}"
    }

    fun updateData(listHyper: MutableList<SuperContact>) {
        // Equal-sized lists in a different order are treated as unchanged, so a pure reordering
        // does not redraw.
        if (listHyper.size != preferitiList.size || areDifferent(listHyper, preferitiList)) {
            preferitiList = listHyper
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // Safe to index directly because contact rows only occupy positions below min(size,
            // 4).
            val contact = preferitiList[position]
            setImagePreferiti(contact, holder.foto)
            holder.itemView.setOnClickListener {
                // The session is cleared before the contact is added, so exactly this one contact
                // is carried into the p2p flow.
                P2PSessionStorage.apply {
                    p2pSession.clear()
                    clearSessionContact()
                    addSessionContact(contact)
                    setAction(P2pAction.RESEND)
                }

                holder.foto.findNavController().navigate(R.id.p2p_navigation)
            }
        } else if (holder is FooterViewHolder) {
            // With four or fewer favourites the send images show; with more, the overflow text and
            // its image show instead.
            holder.footerImage.setVisible(preferitiList.size <= 4)
            holder.footerImageId.setVisible(preferitiList.size <= 4)
            holder.footerText.setVisible(getFooter() != null)
            holder.footerImageOther.setVisible(getFooter() != null)
            getFooter()?.let {
                holder.footerText.text = it
                holder.footerText.setVisible(true)
                holder.footerImageOther.setVisible(true)
            }

            // One listener shared by both footer images; it leaves the contact list empty, so the
            // p2p flow starts without a recipient.
            val sendMoney: (view: View) -> Unit = {
                P2PSessionStorage.apply {
                    p2pSession.clear()
                    clearSessionContact()
                    setAction(P2pAction.SEND)
                }
                it.findNavController().navigate(R.id.p2p_navigation)
            }

            holder.footerImageOther.setOnClickListener(sendMoney)
            holder.footerImage.setOnClickListener(sendMoney)
        }
    }
}
