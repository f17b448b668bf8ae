/*
 * Turns one InfoContentViewBean into the info screen list. The list holds the description, then
 * one link row per link, then for each section a title followed by its rows. Null data adds no
 * models, and null links add no link rows. The Activity given at construction is passed into every
 * link model.
 */
package it.hype.app.util.genericinfo

import android.app.Activity
import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.InfoContentViewBean

class InfoContentController(private val activity: Activity) : TypedEpoxyController<InfoContentViewBean>() {
    override fun buildModels(data: InfoContentViewBean?) {
        data?.let {

            description {
                // Ids come from the data's hashCode, so equal content gets the same id across
                // rebuilds.
                id(data.description.hashCode())
                description(data.description)
            }

            data.links?.forEach {
                linkDescription {
                    id(it.hashCode())
                    link(it)
                    activity(activity)
                }
            }

            //Sections
            data.sections.forEach {

                infoContentTitle {
                    // A section with a null titleRow gets id 0 and an empty title.
                    id(it.titleRow?.hashCode() ?: 0)
                    title(it.titleRow ?: "")
                }
                // In the builder block, it still refers to the section, because the row lambda
                // names its parameters index and row.
                it.rows.forEachIndexed { index, row ->
                    infoRowItem {
                        id(row.hashCode())
                        row(row)
                        // For 3 rows, index 0 is first and index 2 is last, while the middle row
                        // is neither. A section with one row is both first and last.
                        if (index == 0) first(true)
                        if (index == it.rows.size - 1) last(true)
                    }
                }
            }

        }
    }


}
