/*
 * Shows a bottom sheet of occupation and civil-status choices in upper case and reports the tapped
 * bean to a listener, along with the request code given at construction. Each
 * showBottomSheetDialog call builds a fresh dialog bound to one adapter that handles both row
 * types. The dialog reference is cleared once the sheet closes, so dismiss only acts on an open
 * sheet.
 */
package it.hype.app.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.insurance.auto.CivilStatusBean
import it.hype.core.model.vo.insurance.auto.OccupationBean
import net.idik.lib.slimadapter.SlimAdapter
import net.idik.lib.slimadapter.SlimInjector
import net.idik.lib.slimadapter.viewinjector.IViewInjector

class OccupationListBottomSheet(private val context: Context, options: List<Any>, internal val listener: OnItemClickListener, internal val request: Int) {

    /**
     * Copies the given list so later changes to the caller's list do not alter the rows.
     */
    private val options = ArrayList<Any>(options)
    private var mBottomSheetDialog: BottomSheetDialog? = null


    fun dismiss() = mBottomSheetDialog?.dismiss()

    /**
     * Both bean types share one row layout and show value in upper case. A tap forwards the bean
     * and request but does not close the sheet.
     */
    private val adapterS = SlimAdapter.create()
            .register(R.layout.string_row_layout_normal, object : SlimInjector<OccupationBean> {
                override fun onInject(data: OccupationBean, injector: IViewInjector<*>) {
                    val string = data.value?.uppercase()
                    injector.text(R.id.text1, string)
                            .clicked(R.id.element) { listener.onItemClick(data, request) }
                }
            })
            .register(R.layout.string_row_layout_normal, object : SlimInjector<CivilStatusBean> {
                override fun onInject(data: CivilStatusBean, injector: IViewInjector<*>) {
                    val string = data.value?.uppercase()
                    injector.text(R.id.text1, string)
                            .clicked(R.id.element) { listener.onItemClick(data, request) }
                }
            })


    fun showBottomSheetDialog() {

        mBottomSheetDialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_list_choose_string, null)


        val toolbarList = view.findViewById<Toolbar>(R.id.toolbar_actionbar)
        toolbarList.setNavigationIcon(R.drawable.icon_cancel.getHypeDrawable(R.color.cloudy_blue))
        toolbarList.setNavigationOnClickListener { dismiss() }

        val list = view.findViewById<RecyclerView>(R.id.list)
        list.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(list.context)
        list.layoutManager = linearLayoutManager
        list.adapter = adapterS


        // Rows are filled only here, so options appear when the sheet is opened.
        adapterS.updateData(options)

        mBottomSheetDialog!!.setContentView(view)
        mBottomSheetDialog!!.show()
        // Clearing the reference makes later dismiss calls return null instead of closing a
        // finished dialog.
        mBottomSheetDialog!!.setOnDismissListener { mBottomSheetDialog = null }
    }


    /**
     * request lets one listener tell apart several sheets it opened.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Any, request: Int)
    }


}
