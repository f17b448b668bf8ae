/*
 * Turns a mixed list into Epoxy models. Any DetailButton entries are gathered into one horizontal
 * carousel, nested inside a centered container at the top. Each Row and RowMoreInfo then becomes
 * its own item in list order, and entries of other types are skipped. Row taps and button taps go
 * to the two constructor callbacks. A null or empty list calls emptyListAction instead of building
 * models.
 */
package it.hype.app.ui.details

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import it.hype.core.model.vo.movement.DetailButton
import it.hype.core.model.vo.movement.Row
import it.hype.core.model.vo.movement.RowMoreInfo

class MovementDetailController(
    private val clickActionRow: (Row) -> Unit,
    private val clickActionAction: (action: DetailButton) -> Unit,
    private val emptyListAction: () -> Unit
) : TypedEpoxyController<List<Any>>() {

    override fun buildModels(data: List<Any>?) {
        // The let block ends in forEach, which yields Unit, so the elvis branch runs only for null
        // or empty data. A non-empty list that holds no known types builds nothing and does not
        // call emptyListAction.
        data?.takeIf { it.isNotEmpty() }?.let { rows ->
            rows.filterIsInstance<DetailButton>().let { actions ->
                if (actions.isNotEmpty()) {
                    // Built only when at least one button exists, so a list of plain rows gets no
                    // carousel at all.
                    centeredContainer {
                        id("centered")
                        // The carousel is only nested in the container, not added to the controller on its own
                        carouselModel(
                            CarouselModel_().apply {
                                hasFixedSize(true)
                                id("carousel")
                                this.paddingDp(0)
                                this.padding(Carousel.Padding(0, 0, 0, 0, 0))
                                models(
                                    actions.map {
                                        // Each button gets its own item model, with an id taken
                                        // from its hashCode, and taps on it are forwarded to
                                        // clickActionAction.
                                        ActionItemRow_()
                                            .id(it.hashCode())
                                            .actionRow(it)
                                            .clickAction(this@MovementDetailController.clickActionAction)
                                    }
                                )
                            }
                        )
                    }
                }
            }

            rows.forEach {
                if (it is Row) {
                    detailItemRow {
                        id(it.hashCode())
                        row(it)
                        clickAction(this@MovementDetailController.clickActionRow)
                    }
                }
                if (it is RowMoreInfo) {
                    detailMoreInfoItemRow {
                        id(it.hashCode())
                        row(it)
                    }
                }
            }
        } ?: emptyListAction.invoke()
    }
}
