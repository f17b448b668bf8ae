package it.hype.app.mvp.bonificov2.amount

import it.hype.core.generics.toDateBean
import it.hype.core.model.vo.bonifico.DateBean
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the fetched date list. Converts the dates to DateBean objects
 * (using today and tomorrow for null) and populates the date picker.
 */
internal fun dateListHandler(
    scope: CoroutineScope,
    presenter: BonificoAmountPresenter
): suspend (List<String>?) -> Unit = { res ->
    val beans = ArrayList<DateBean>().apply {
        // Only a null list falls back to today and tomorrow; an empty list populates nothing.
        if (res != null) addAll(res.map { it.toDateBean() })
        else {
            add(Calendar.getInstance().toDateBean())
            // Adding one day rolls over month and year, e.g. December 31 becomes January 1.
            add(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.toDateBean())
        }
    }
    scope.launch(presenter.dispMain) {
        presenter.view?.populateDateList(beans)
    }
}
