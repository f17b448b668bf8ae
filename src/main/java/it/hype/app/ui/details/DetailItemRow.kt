/*
 * Shows one movement detail Row on a HypeDetailRow inside an Epoxy list. Epoxy inflates the layout
 * and gives the view to the holder. bind then fills the widget in three independent passes: the
 * first list element chooses the right-hand content, the first accessory may add a progress bar,
 * and the row's own type may add a note, tags or attachments. A tap sends the same row back
 * through clickAction.
 */
package it.hype.app.ui.details

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeDetailRow
import it.hype.app.components.dls.HypeDetailRow.Type.ATTACHMENT
import it.hype.app.components.dls.HypeDetailRow.Type.IMAGE_TEXT
import it.hype.app.components.dls.HypeDetailRow.Type.LINK
import it.hype.app.components.dls.HypeDetailRow.Type.LINKICON
import it.hype.app.components.dls.HypeDetailRow.Type.STANDARD
import it.hype.app.components.dls.HypeDetailRow.Type.STATEMOVEMENT
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.util.safeGet
import it.hype.core.model.vo.movement.Element
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.model.vo.movement.Row
import org.apache.commons.text.StringEscapeUtils

@EpoxyModelClass
abstract class DetailItemRow : EpoxyModelWithHolder<DetailItemRow.MovementItemViewHolder>() {
    /**
     * Both attributes must be set before bind runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var row: Row

    @EpoxyAttribute
    lateinit var clickAction: (Row) -> Unit

    override fun getDefaultLayout(): Int {
        return R.layout.movement_detail_row_new
    }

    /**
     * Keeps only the inflated root view, so bind looks up the detailrow child on every call
     * instead of caching it.
     */
    inner class MovementItemViewHolder : EpoxyHolder() {
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }

    override fun bind(holder: MovementItemViewHolder) {
            with(holder.itemView.findViewById<HypeDetailRow>(R.id.detailrow)) {
                val row = row
                // Only the first list element drives the right-hand content. It stays null when
                // list is null or empty, which falls to the else branch and leaves that side
                // unset.
                var listElement: Element? = null
                var imageUrl: String? = ""

                setSeparatorVisibility(true)
                row.title?.let { t -> title = t }
                row.list?.let { elements -> listElement = elements.getOrNull(0) }
                // Java-style escapes in the message are turned back into characters, so a literal
                // backslash followed by n becomes a newline.
                row.message?.let { message -> note = StringEscapeUtils.unescapeJava(message) }

                when (listElement?.type) {
                    IdentifierType.INFO_LABEL -> right(
                        type = STANDARD,
                        text = listElement?.title
                    )

                    // The status branches differ only in their arguments: INFO_CONTABILIZZATO and
                    // EXECUTED pass statusPayment true, the other four status types pass false,
                    // and PENDING and REJECTED also pass an icon name.
                    IdentifierType.INFO_CONTABILIZZATO -> right(
                        type = STATEMOVEMENT,
                        text = listElement?.title,
                        statusPayment = true
                    )

                    IdentifierType.INFO_DA_CONTABILIZZARE -> right(
                        type = STATEMOVEMENT,
                        text = listElement?.title,
                        statusPayment = false
                    )

                    IdentifierType.INFO_NON_CONTABILIZZATO -> right(
                        type = STATEMOVEMENT,
                        text = listElement?.title,
                        statusPayment = false
                    )

                    IdentifierType.PENDING -> right(
                        type = STATEMOVEMENT,
                        text = listElement?.title,
                        statusPayment = false,
                        iconName = "e931",
                    )

                    IdentifierType.REJECTED -> right(
                        type = STATEMOVEMENT,
                        text = listElement?.title,
                        statusPayment = false,
                        iconName = "e90d",
                    )

                    IdentifierType.EXECUTED -> right(
                        type = STATEMOVEMENT,
                        text = listElement?.title,
                        statusPayment = true
                    )

                    // The first element supplies the image URL but the second supplies the text,
                    // so this branch reads two list entries.
                    IdentifierType.LOGO_IMAGE -> {
                        val title = row.list?.get(1)?.title
                        imageUrl = row.list?.first()?.imageURL
                        right(
                            type = IMAGE_TEXT,
                            text = title,
                            imageUrl = imageUrl
                        )
                    }

                    IdentifierType.DETAIL_BUTTON_ROW -> {
                        // An element with a null or empty icon gets a plain link. Otherwise the
                        // icon is resolved through getHypeDrawable with the blueAppText attribute.
                        if (listElement?.icon.isNullOrEmpty()) {
                            right(type = LINK, text = listElement?.title)
                        } else {
                            right(
                                type = LINKICON,
                                text = listElement?.title,
                                drawable = listElement?.icon.getHypeDrawable(R.attr.blueAppText, context)
                            )
                        }
                    }

                    else -> {}
                }

                // Only the first accessory is checked, and missing bounds default to a 0 to 100
                // range: an accessory with only actualValue 40 leads to progress(0, 100, 40, "").
                when (row.accessories?.get(0)?.type) {
                    IdentifierType.DETAIL_PROGRESS_BAR -> {
                        val min = row.accessories?.get(0)?.minValue ?: 0
                        val max = row.accessories?.get(0)?.maxValue ?: 100
                        val progress = row.accessories?.get(0)?.actualValue ?: 0
                        val note = row.accessories?.get(0)?.progressValue ?: ""
                        progress(min, max, progress, note)
                    }

                    else -> {}
                }

                // This pass runs after the list-element pass, so any right call here follows the
                // one above, and the note assigned here replaces the unescaped message.
                when (row.type) {
                    IdentifierType.DETAIL_NOTE_TAGS -> {
                        note = row.list?.filter {element -> element?.identifier == "NOTE" }?.safeGet(0)?.note

                        right(
                            type = LINK,
                            text = row.action?.title
                        )

                        // Titles of the first "TAGS" element, null ones skipped
                        val listTag = row.list?.filter { element -> element?.identifier == "TAGS" }?.safeGet(0)?.list?.mapNotNull { tag -> tag?.title } as? ArrayList<String>

                        tags(listTag)
                    }

                    // The count of list entries is shown as text, for example "3" for three
                    // entries, together with the first entry's imageUrl.
                    IdentifierType.DETAIL_ROW_ATTACHMENETS -> {
                        right(
                            type = ATTACHMENT,
                            text = row.list?.size.toString(),
                            imageUrl = row.list?.get(0)?.imageUrl
                        )
                    }

                    else -> {}
                }

                // The explicit this@DetailItemRow is needed because the with block makes the
                // HypeDetailRow the receiver, so the callback receives the model's row.
                setOnClickListener {
                    clickAction.invoke(this@DetailItemRow.row)
                }
            }
    }
}
