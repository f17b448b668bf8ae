/*
 * Epoxy model that shows one reward entry in a HypeRow. Bind copies the RowRewards attribute's
 * left content, title, subtitle, right-side icon and amount onto the row. A tap on the row stores
 * the download URL and PDF name, then requests the storage permission through the supplied
 * launcher.
 */
package it.hype.app.ui.mgm.rewards.premi

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.pdfNameFormat
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.core.model.vo.mgm.RowRewards
import it.hype.core.model.vo.movement.IdentifierType

@EpoxyModelClass
abstract class RewardsItemRow : EpoxyModelWithHolder<RewardsItemRow.RewardsItemViewHolder>() {

    @EpoxyAttribute
    lateinit var row: RowRewards

    @EpoxyAttribute
    lateinit var askPermission:ActivityResultLauncher<String>

    override fun getDefaultLayout(): Int = R.layout.movement_detail_row_more_info

    override fun bind(holder: RewardsItemViewHolder) {
        super.bind(holder)
            holder.itemView.findViewById<HypeRow>(R.id.detailrow).apply {
                row.left?.let { left(it) }
                title = row.title
                subtitle = row.subtitle
                setSeparatorVisibility(true)
                // Uses the first right-side identifier of type ICON for the drawable and the first
                // of type VALUE for the amount; a null list or no match gives a null value.
                right(
                    HypeRow.Type.ICON,
                    right = row.right?.firstOrNull { it.type == IdentifierType.ICON }?.value.getHypeDrawable(
                        R.color.blue_app
                    ),
                    amount = row.right?.firstOrNull { it.type == IdentifierType.VALUE }?.value
                )
                // Missing URL or title become empty strings, and both are set before the launch so
                // they hold this row's values when the request starts.
                action = {
                    downloadUrl = row.downloadUrl.orEmpty()
                    pdfFileName = row.title?.pdfNameFormat().orEmpty()
                    askPermission.launch(getWriteStoragePermission())
                }
            }
    }

    /**
     * Keeps only the root view, so bind looks up the detailrow view on every bind.
     */
    inner class RewardsItemViewHolder : EpoxyHolder() {
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }
}
