/*
 * Epoxy model that shows the contact_empty_layout placeholder when the contact list has no items.
 */
package it.hype.app.mvp.bonificov2.contacts

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import it.hype.app.R

@EpoxyModelClass
abstract class EmptyPlaceHolder : EpoxyModel<ConstraintLayout>() {
    override fun getDefaultLayout(): Int {
        return R.layout.contact_empty_layout
    }
}
