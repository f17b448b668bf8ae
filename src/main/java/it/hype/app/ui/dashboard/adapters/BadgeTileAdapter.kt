/*
 * Shows dashboard badge tiles in a RecyclerView. addBadges replaces the whole list and orders it
 * by badge type. setBlur switches every tile between showing its amount and showing a masking
 * string. Every change triggers a full rebind. Each bound tile reports its BadgeType to the
 * constructor's click callback, and its icon and circle background are chosen from that same type.
 */
package it.hype.app.ui.dashboard.adapters

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.databinding.DashboardBadgeRowBinding
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.dashboard.BadgeType
import it.hype.core.model.vo.dashboard.PrettyBadge

class BadgeTileAdapter(private val onBadgeTileClick: (BadgeType) -> Unit) : RecyclerView.Adapter<BadgeTileAdapter.BadgeViewHolder>() {

    /**
     * This is the only backing list for getItemCount and onBindViewHolder. Only addBadges and
     * setBlur change it, and each of them ends with notifyDataSetChanged so the visible rows match
     * the list.
     */
    private val badgeList: ArrayList<PrettyBadge> = ArrayList()

    /**
     * Replaces rather than appends: the previous badges are dropped, so an empty iterable leaves
     * no tiles at all.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addBadges(elements: Iterable<PrettyBadge>) {
        badgeList.clear()
        badgeList.addAll(elements)

        // Sorting puts tiles in BadgeType declaration order, whatever order the caller supplied.
        // sortBy is stable, so two badges of the same type keep their input order. With zero or
        // one badge there is nothing to reorder.
        if (badgeList.size > 1) {
            badgeList.sortBy {
                it.badgeType.ordinal
            }
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return badgeList.size
    }

    /**
     * The blur flag is stored on the badges themselves, so it covers only the current list. A
     * later addBadges shows whatever activeBlurEffect the new badges carry.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBlur(shouldBlur: Boolean) {
        // replaceAll is only available from API 24; older devices mutate the badges in place
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                badgeList.replaceAll { element -> element.copy(activeBlurEffect = shouldBlur) }
            }
            else -> {
                for (part in badgeList)
                    part.activeBlurEffect = shouldBlur
            }
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BadgeViewHolder,
        position: Int
    ) {
        // The click callback is handed over on each bind rather than stored in the holder.
        holder.bind(badgeList[position], onBadgeTileClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BadgeViewHolder {
        val binding = DashboardBadgeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BadgeViewHolder(binding)
    }

    inner class BadgeViewHolder(private val binding: DashboardBadgeRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(badgeData: PrettyBadge, onBadgeTileClick: (BadgeType) -> Unit) {
            val context = binding.root.context

            binding.title.setText(badgeData.title)

            // When blurred, the value shows the R.string.hint_oscurato text instead of
            // prettyAmount. The title is shown either way.
            binding.value.setText(when {
                badgeData.activeBlurEffect -> context.getString(R.string.hint_oscurato)
                else -> badgeData.prettyAmount
            })

            // This is set on every bind because holders are recycled. The lambda captures this
            // badge's type, so a reused row reports the badge it currently shows.
            binding.root.setOnClickListener {
                onBadgeTileClick(badgeData.badgeType)
            }

            // The first three types share the spyroIcon attribute and the same circle background,
            // and STATISTICS uses mushroomIcon. CREDIT_BOOST_EXPIRED passes a color resource
            // through a getHypeDrawable call that takes no context. Types not listed get no image
            // or background set here.
            when (badgeData.badgeType) {
                BadgeType.AGGREGATED_BALANCE -> {
                    binding.image.run {
                        setImageDrawable(getHypeDrawable("e94d", R.attr.spyroIcon, context))
                        setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                    }
                }
                BadgeType.SAVINGS -> {
                    binding.image.run {
                        setImageDrawable(getHypeDrawable(R.drawable.icon_risparmio, R.attr.spyroIcon, context))
                        setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                    }
                }
                BadgeType.CASHBACK -> {
                    binding.image.run {
                        setImageDrawable(getHypeDrawable(R.drawable.icon_offerte, R.attr.spyroIcon, context))
                        setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                    }
                }
                BadgeType.STATISTICS -> {
                    binding.image.run {
                        setImageDrawable(getHypeDrawable(R.drawable.icon_invia_denaro, R.attr.mushroomIcon, context))
                        setBackgroundResource(R.drawable.circle_light_mushroom)
                    }
                }
                BadgeType.CREDIT_BOOST_EXPIRED -> {
                    binding.image.run {
                        setImageDrawable(getHypeDrawable(R.drawable.cb_rockets, R.color.star))
                        setBackgroundResource(R.drawable.circle_yellow_opacity30)
                    }
                }
                else -> Unit
            }
        }
    }
}
