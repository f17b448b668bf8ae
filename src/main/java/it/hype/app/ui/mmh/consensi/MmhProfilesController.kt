/*
 * Drives a consent list whose adapter shows two row layouts: icon rows with a title, subtitle and
 * icon, and check rows with a checkbox and text that can hold tappable links. Each checkbox change
 * goes through checkRow into a set of checked positions, and after every change the toEnable
 * callback learns whether all check rows are checked. Callers attach callbacks with the chaining
 * listener setters, then pass rows to setData, which counts check rows before refreshing the
 * adapter. A link tap hands the link's value and type to the link callback.
 */
package it.hype.app.ui.mmh.consensi

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.MenuListTypeRowBinding
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.mmh.MmhConsensiRow

/**
 * Both callbacks default to no-ops, so nothing is reported until the listener setters replace
 * them.
 */
class MmhProfilesController(
    private var toEnable: (toEnabled: Boolean) -> Unit = { },
    internal var link: (String, String) -> Unit = { _, _ -> },
) {

    // Count of CheckRow items in the last list given to setData; isEnabled compares the checked
    // set's size against it.
    private var numberOfCheckBox = 0

    // Positions of the checked consent boxes; a rebind or a reload sets each box from them.
    private val checkedRows = mutableSetOf<Int>()

    // Built on first access, whether from setData or from a caller attaching it, and reused for
    // the controller's lifetime.
    val adapter by lazy {
        GenericHypeAdapter.create<MmhConsensiRow>()
            .register(
                R.layout.menu_list_type_row,
                MmhConsensiRow.IconRow::class.java,
                { bRow, injector ->
                    with(MenuListTypeRowBinding.bind(injector.holder.itemView).element) {

                        // A failed cast leaves row null, giving an empty title, no subtitle and
                        // the fallback icon and colours.
                        val row = bRow as? MmhConsensiRow.IconRow
                        title = row?.title.orEmpty()
                        subtitle = row?.subtitle
                        left(
                            getHypeDrawable(
                                row?.icon ?: "e913",
                                row?.iconColor?.parseHexColor() ?: "#00A5FF",
                            ),
                            backgroundDrawable = getHypeDrawable(
                                R.drawable.circle_spyro_alpha_20,
                                row?.iconBackground?.parseHexColor() ?: "#F5F4F7",
                            ),
                        )
                        right(HypeRow.Type.NONE)
                    }
                },
            ).register(
                R.layout.check_row,
                MmhConsensiRow.CheckRow::class.java,
                { bRow, injector ->
                    var isWithLink = false
                    // The position is captured at bind time and used as the key into checkedRows.
                    val position = injector.holder.bindingAdapterPosition
                    val row = bRow as? MmhConsensiRow.CheckRow
                    val spannableStringBuilder = SpannableStringBuilder()
                    injector.with<CheckBox>(R.id.check) {
                        // The listener is cleared first so that setting isChecked from saved state
                        // does not call checkRow through a listener left from an earlier bind.
                        it.setOnCheckedChangeListener(null)
                        it.isChecked = position in checkedRows
                        it.setOnCheckedChangeListener { _, isChecked ->
                            checkRow(position, isChecked)
                        }
                    }
                    row
                        ?.fields
                        ?.forEach {
                            spannableStringBuilder.append(it.first)
                            it.second?.let {
                                isWithLink = true
                                val link = SpannableString(it.title.orEmpty())
                                val linkHref = it
                                // The span runs from 0 to the title's length; a null title gives
                                // an empty string and a span from 0 to 0.
                                link.setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            this@MmhProfilesController.link(
                                                linkHref.value.orEmpty(),
                                                linkHref.type.orEmpty(),
                                            )
                                        }
                                    },
                                    0,
                                    it.title?.length ?: 0,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                                spannableStringBuilder.append(link)
                            }
                        }
                    // Tapping anywhere on the row flips the box, which fires the change listener
                    // and so updates the checked rows.
                    injector.holder.itemView.setOnClickListener {
                        injector.with<CheckBox>(R.id.check) {
                            it.isChecked = !it.isChecked
                        }
                    }
                    // LinkMovementMethod is what lets the ClickableSpans receive taps, so it is
                    // set only on the link view; rows without links use the plain text view.
                    if (isWithLink) {
                        injector.gone(R.id.text)
                        injector.with<HypeTextView>(R.id.textWithLink) {
                            it.text = spannableStringBuilder
                            it.visibility = View.VISIBLE
                            it.isClickable = true
                            it.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } else {
                        injector.gone(R.id.textWithLink)
                        injector.visible(R.id.text)
                        injector.text(R.id.text, spannableStringBuilder)
                    }
                },
            )
    }

    // Because checkedRows is a set, checking position 3 twice still leaves one entry, so the count
    // stays correct.
    internal fun checkRow(position: Int, isChecked: Boolean) {
        if (isChecked) {
            checkedRows.add(position)
        } else {
            checkedRows.remove(position)
        }
        isEnabled()
    }

    fun isEnabled() {
        // Enables only when checked boxes equal check rows. With no check rows and none checked,
        // this reports true.
        toEnable(checkedRows.size == numberOfCheckBox)
    }

    // Returns the controller so calls can be chained.
    fun onCheckClickListener(toEnable: (toEnabled: Boolean) -> Unit = { }) =
        apply { this.toEnable = toEnable }

    fun onLinkClickListener(link: (String, String) -> Unit = { _, _ -> }) =
        apply { this.link = link }

    fun setData(list: List<MmhConsensiRow>?) {
        // A null list counts as zero check rows.
        numberOfCheckBox = list.orEmpty().count { it is MmhConsensiRow.CheckRow }
        // Reports before the refresh; with two check rows and nothing checked, it passes false.
        isEnabled()
        adapter.updateData(list.orEmpty())
        adapter.notifyDataSetChanged()
    }
}

/**
 * Colours come from the backend with or without the leading '#'; Color.parseColor wants it.
 */
private fun String.parseHexColor(): String = if (startsWith("#")) this else "#$this"
