/*
 * Turns either an info-content bean or an empty-state bean into the Epoxy models of one vertical
 * list. With content, each section becomes a title row followed by its rows, and then a
 * description and one model per link. With no content, only a single empty-state model is built.
 * The activity passed in is handed on to each link model.
 */
package it.hype.app.ui.cashback.supercashback

import android.app.Activity
import com.airbnb.epoxy.Typed2EpoxyController
import it.hype.app.util.genericinfo.DescriptionSmallModel_
import it.hype.app.util.genericinfo.EmptyStateModel_
import it.hype.app.util.genericinfo.InfoContentTitle_
import it.hype.app.util.genericinfo.InfoRowItem_
import it.hype.app.util.genericinfo.LinkDescriptionSmallModel_
import it.hype.core.model.vo.InfoContentViewBean
import it.hype.core.model.vo.cashback.SuperCashBackEmptyState

class SuperCashBackController(
    private val activity: Activity,
) : Typed2EpoxyController<InfoContentViewBean?, SuperCashBackEmptyState?>() {

    override fun buildModels(content: InfoContentViewBean?, emptyState: SuperCashBackEmptyState?) {
        if (content != null) {
            val sections = content.sections
            sections.forEach {
                val titleRow = it.titleRow
                // A null title gives a hash of 0 and is shown as an empty string.
                InfoContentTitle_()
                    .id(titleRow.hashCode())
                    .title(titleRow ?: "")
                    .addTo(this)

                it.rows.forEachIndexed { idx, row ->
                    InfoRowItem_()
                        .id(row.hashCode())
                        .row(row)
                        .apply {
                            // A section with one row gets both flags, because index 0 is also size
                            // - 1.
                            if (idx == 0) {
                                first(true)
                            }

                            if (idx == it.rows.size - 1) {
                                last(true)
                            }
                        }
                        .addTo(this)
                }
            }

            DescriptionSmallModel_()
                .id(content.description.hashCode())
                .descriptionSmall(content.description)
                .addTo(this)

            // Combining the list hash with the index keeps ids distinct even when two links are
            // equal.
            content.links?.forEachIndexed { idx, link ->
                LinkDescriptionSmallModel_()
                    .id(content.links.hashCode(), idx)
                    .linkSmall(link)
                    .activity(activity)
                    .addTo(this)
            }
        } else {
            // The fixed id suits a single model. A null emptyState leaves the title, body and
            // image url null.
            EmptyStateModel_()
                .id(-1)
                .title(emptyState?.title)
                .body(emptyState?.description)
                .url(emptyState?.image)
                .addTo(this)
        }
    }

}
