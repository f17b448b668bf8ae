/*
 * Shows a material bottom sheet with a vertical list of tappable text rows, one per element, and
 * passes the tapped element to a listener. The constructor inflates the layout, wires the app
 * bar's close icon and prepares the RecyclerView. The adapter is then built from itemLayout.
 * addAll attaches and fills the adapter, show and dismiss drive the dialog, and a tap calls the
 * listener and then closes the sheet.
 */
package it.hype.app.dialogs

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import net.idik.lib.slimadapter.SlimAdapter
import net.idik.lib.slimadapter.SlimInjector
import net.idik.lib.slimadapter.viewinjector.IViewInjector

class GenericBottomSheet<T: Any>(val context: Context, val title: String? = null, @LayoutRes var itemLayout: Int = R.layout
    .generic_button_element, listener: ((item: T) -> Unit)?) {

    class Item<T: Any>(val text: String, val element: T)

    private var mBottomSheetDialog: BottomSheetDialog? = null

    var recycler: RecyclerView? = null

    init {
        val popup = View.inflate(context, R.layout.layout_generic_bottom_dialog, null)

        mBottomSheetDialog = BottomSheetDialog(context)
        mBottomSheetDialog?.setContentView(popup)

        //toolbar dell'appbar
        popup.findViewById<HypeAppBar>(R.id.bottomsheet_topbar)?.run {
            // Only a non-null title replaces the app bar's own title.
            this@GenericBottomSheet.title?.let { title = it }

            //click sull'icona 'x' di chiusura
            setNavigationOnClickListener { mBottomSheetDialog?.dismiss() }
        }
        val recyclerView = popup.findViewById<RecyclerView>(R.id.botton_list)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recycler = recyclerView
    }

    /**
     * This is mutable so the callback can be swapped after construction, because rows read it at
     * tap time.
     */
    var listener: ((item: T) -> Unit)? = listener

    // il click usa il listener attualmente assegnato alla proprietà
    private val mAdapter: SlimAdapter = SlimAdapter.create().registerDefault(itemLayout, object : SlimInjector<Item<T>> {
        override fun onInject(data: Item<T>, injector: IViewInjector<*>) {
            injector.text(R.id.element, data.text)
                    .clicked(R.id.element) {
                        // If the listener throws, the exception is printed and dismiss is skipped,
                        // so the sheet stays open.
                        try {
                            this@GenericBottomSheet.listener?.invoke(data.element)
                            this@GenericBottomSheet.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
        }
    })


    /**
     * Maps each element to an Item whose text comes from elementToString, so listOf(1, 2) gives
     * the rows "1" and "2". It replaces any earlier rows and returns this so show can be chained.
     */
    fun addAll(list: List<T>, elementToString: (T) -> String = { it.toString() }): GenericBottomSheet<T> {
        mAdapter.attachTo(recycler)
        val items = list.map { element -> Item<T>(elementToString(element), element) }

        mAdapter.updateData(items)
        return this
    }



    fun dismiss() {
        mBottomSheetDialog?.dismiss()
    }

    fun show() {
        mBottomSheetDialog?.show()
    }

}
