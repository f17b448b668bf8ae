/*
 * Builds the Epoxy rows from the list made by BContactListLogicV2: String items become section
 * headers, BonificoContact items become contact rows, and a null or empty list shows a single
 * placeholder instead.
 */
package it.hype.app.mvp.bonificov2.contacts

import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.bonifico.BonificoContact

class BonificoContractController(private val listener: OnContactActionListener) :
    TypedEpoxyController<List<Any>>() {

    override fun buildModels(data: List<Any>?) {
        if (data.isNullOrEmpty()) {
            EmptyPlaceHolder_()
                .id(-1L)
                .addTo(this)
        } else {
            // Items of any other type are skipped, and each model id comes from its item's
            // hashCode.
            data.forEach {
                if (it is String) {
                    SectionModel_()
                        .id(it.hashCode())
                        .title(it)
                        .addTo(this)
                } else if (it is BonificoContact) {
                    ContactModel_()
                        .id(it.hashCode())
                        .contact(it)
                        .listener(listener)
                        .addTo(this)
                }
            }
        }
    }
}
