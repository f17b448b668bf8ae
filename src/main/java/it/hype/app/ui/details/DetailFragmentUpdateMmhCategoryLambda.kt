/*
 * Click listener that asks the fragment's view model to update the MMH category, passing the
 * action and the chosen category's name; the clicked view is not used.
 */
package it.hype.app.ui.details

import android.view.View
import it.hype.core.model.vo.movement.CategoryUpdateAction
import it.hype.core.model.vo.movement.MMHCategory

class DetailFragmentUpdateMmhCategoryLambda(private val fragment: DetailFragment, private val action: CategoryUpdateAction, private val category: MMHCategory) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.updateMMHCategory(action, category.name)
    }
}
