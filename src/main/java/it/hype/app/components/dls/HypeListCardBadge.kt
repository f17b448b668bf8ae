/*
 * Shows a horizontal list of badge cards, binding each CardInfo onto the cardbadge view of a
 * dashboard_card item. The adapter exists from construction, but it is connected to the recycler
 * and given item spacing only when XML attributes are present. Assigning listCardInfo replaces the
 * adapter's data. setMarginTo16 adjusts the recycler's margins.
 */
package it.hype.app.components.dls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DashboardCardBinding
import it.hype.app.databinding.DlsListbadgecardBinding
import it.hype.app.util.addHorizontalItemSpace
import it.hype.app.util.setAllMargins
import it.hype.app.util.toDp

@Deprecated("Con le nuove cardine di firebase!")
class HypeListCardBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null for views created without attributes, which makes setMarginTo16 a no-op for them.
     */
    private var binding: DlsListbadgecardBinding? = null
    var listCardInfo: List<CardInfo>? = null
        set(value) {
            // Null becomes an empty list, so the adapter is cleared rather than left with old
            // cards.
            field = value ?: listOf()
            cardAdapter.updateData(field ?: listOf())
        }

    private val cardAdapter: GenericHypeAdapter<CardInfo> =
        GenericHypeAdapter.create<CardInfo>()
            .register(R.layout.dashboard_card, CardInfo::class.java) { data, injector ->
                val info = data as CardInfo
                DashboardCardBinding.bind(injector.holder.itemView).cardbadge.apply {
                    // Each optional field overwrites the card's value only when present, so absent
                    // values keep what the reused view already had.
                    info.videoUrl?.let { videoUrl = it }
                    info.imageBackgroundUrl?.let { imageBackgroundUrl = it }
                    info.imageId?.let { icon = it }
                    info.imageCode?.let { iconString = it }
                    isFullScreen = info.isFullScreen
                    title = info.title
                    subtitle = info.body
                    // The card type travels on the view's tag, where other code can read it back.
                    setTag(info.cardType)
                    info.imageUrl?.let { imageurl = it }
                    setCardColor(info.background)
                    // The clicked view is passed to the card's action, and a null action makes the
                    // click do nothing.
                    setOnClickListener { info.action?.invoke(it) }
                }
            }

    init {
        attrs?.let {
            binding = DlsListbadgecardBinding.inflate(LayoutInflater.from(context), this, true)
            binding?.recycler?.adapter = cardAdapter
            // The spacing between items is the value 8 passed through toDp and truncated to Int.
            binding?.recycler?.addHorizontalItemSpace(8.toDp().toInt())
        }
    }

    fun setMarginTo16() {
        binding?.recycler?.let {
            // The same 16-based value, converted the same way, is applied to all four margins of
            // the recycler.
            it.setAllMargins(16.toDp().toInt())
        }

    }
}
