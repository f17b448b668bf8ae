/*
 * Builds a category picker bottom sheet in the background and shows it on demand.
 * initGenericBottomSheetWithCategory loads categories on the io scheduler. Then, on the main
 * thread, it maps each category to a row whose action passes that category to onCategoryChoose.
 * The sheet is stored only after loading finishes, so showBottomSheetDialog does nothing until
 * then. A failed load leaves it null and only prints the stack trace.
 */
package it.hype.app.loaders.rxobservable

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.core.model.vo.category.Category

class GenericBottomSheetWithCategory {
    private var categoryBottomSheet: HypeBottomSheet? = null

    @SuppressLint("CheckResult")
    fun initGenericBottomSheetWithCategory(context: Context, onCategoryChoose: (Category) -> Unit) {
        categoryListRxMethodMultiHype()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val bottomItems: List<BottomItem> = result.map { category ->
                        BottomItem(
                            title = category.name ?: "",
                            right = RightView(HypeRow.Type.NONE),
                            action = { onCategoryChoose.invoke(category) }
                        )
                    }
                    // Each successful load replaces any earlier sheet.
                    categoryBottomSheet = HypeBottomSheet(
                        context = context,
                        listItem = bottomItems
                    )
                },
                { it.printStackTrace() }
            )
    }

    fun showBottomSheetDialog() {
        categoryBottomSheet?.showBottomSheetDialog()
    }
}
