/*
 * Shows each app counter as a RecyclerView row with a range label, a description and an animated
 * arc gauge. addAll replaces the backing list. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the item at that position to the holder's bind. bind picks the label
 * format from the counter type and rebuilds the arc from the counter's value and limit.
 */
package it.hype.app.mvp.profile.appcounter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hookedonplay.decoviewlib.charts.SeriesItem
import com.hookedonplay.decoviewlib.events.DecoEvent
import it.hype.app.R
import it.hype.app.databinding.AppCounterRowBinding
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.profile.AppCounter
import it.hype.core.model.vo.profile.CounterType

class AppCounterListAdapter : RecyclerView.Adapter<AppCounterListAdapter.AppCounterViewHolder>() {

    /**
     * The adapter owns this list; 20 is only an initial capacity.
     */
    private val items: ArrayList<AppCounter> = ArrayList(20)

    /**
     * Clears the old items before adding, so it replaces the list rather than appending. It calls
     * no notify method, so the caller must refresh the RecyclerView afterwards.
     */
    fun addAll(collections: List<AppCounter>): Int {
        items.clear()
        items.addAll(collections)
        return itemCount
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AppCounterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppCounterViewHolder {
        val binding = AppCounterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppCounterViewHolder(binding)
    }

    inner class AppCounterViewHolder(private val binding: AppCounterRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(appCounter: AppCounter) {

            when (appCounter.enumType) {

                // For these two types both numbers are formatted by getSum with the app locale,
                // then all whitespace and every '.' are removed, so a formatted "1.000" becomes
                // "1000". The first placeholder of R.string.su takes the counter's value and the
                // second its limit.
                CounterType.DR, CounterType.DW -> {

                    val limitDecimalLessString = getSum(appCounter.value, hypeLocale)
                            .replace("\\s".toRegex(), "").replace(".", "")

                    val countDecimalLessString = getSum(appCounter.limit, hypeLocale)
                            .replace("\\s".toRegex(), "").replace(".", "")

                    binding.counterRange.text = itemView.context.getString(R.string.su, limitDecimalLessString, countDecimalLessString)
                }

                // Outside the business flavor the range text is left empty for this type.
                CounterType.YR -> {

                    if (isBusinessFlavor())
                        binding.counterRange.text = itemView.context.getString(R.string.su, "${appCounter.value?.toInt()}", "${appCounter.limit?.toInt()}")
                    else
                        binding.counterRange.text = ""
                }

                else -> {

                    // Other types show value and limit truncated to integers; the string template
                    // prints a null value or limit as the text "null".
                    binding.counterRange.text = itemView.context.getString(R.string.su, "${appCounter.value?.toInt()}", "${appCounter.limit?.toInt()}")
                }
            }

            // Stays null when the counter has no type; otherwise it is resolved to a localized
            // description.
            binding.counterType.text = appCounter.enumType?.let {
                getCountersDescription(it, itemView.context)
            }

            // Holders are recycled, so the previous item's series must be cleared first or the
            // arcs would pile up.
            binding.dynamicArcView.deleteAll()

            // Grey background track with range 0–100 starting at 100, so it draws as a full ring.
            binding.dynamicArcView.addSeries(SeriesItem.Builder(getColorFromAttr(R.attr.greyLightBackground, itemView.context))
                    .setRange(0f, 100f, 100f)
                    .setInitialVisibility(true)
                    .setLineWidth(20f)
                    .build())

            // A null limit becomes 0, which gives the foreground series the empty range 0..0.
            val limit = appCounter.limit ?: 0f
            // The foreground series starts hidden at 0 within 0..limit and only shows through the
            // event below. For example, limit 50 and value 25 animate the arc to half its range.
            val seriesItem = SeriesItem.Builder(getColorFromAttr(R.attr.blueAppIcon, itemView.context))
                    .setRange(0f, limit, 0f)
                    .setInitialVisibility(false)
                    .setCapRounded(true)
                    .setLineWidth(20f)
                    .build()

            val seriesIndex = binding.dynamicArcView.addSeries(seriesItem)
            // Only a positive value starts the animation; a null, zero or negative value leaves
            // the foreground series hidden.
            val seriesValue: Float? = appCounter.value?.takeIf { it > 0f }

            seriesValue?.let {
                // The event targets the foreground series by the index that addSeries returned.
                binding.dynamicArcView.addEvent(
                        DecoEvent.Builder(it)
                                .setIndex(seriesIndex)
                                .build())
            }

            (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                itemView.layoutParams = this
            }
        }

        /**
         * Because this when is an expression with no else, it must cover every CounterType, so any
         * new counter type needs its description string here.
         */
        private fun getCountersDescription(type: CounterType, context: Context): String {

            return context.getString(when (type) {
                CounterType.DR -> {
                    R.string.dr_description
                }
                CounterType.DW -> {
                    R.string.dw_description
                }
                CounterType.YR -> {
                    R.string.yr_description
                }
                CounterType.DNR -> {
                    R.string.dnr_description
                }
            })
        }
    }
}
