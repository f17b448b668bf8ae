/*
 * Fragment that shows personal data as a list of title and value rows inside the
 * auto_insurance_prima layout. It sets the app bar title to an empty string and hides two text
 * blocks of that layout. It then shows the recycler and fills it from the navigation arguments and
 * then from SessionDatiPersonali. Closing goes back through the navigation stack.
 */
package it.hype.app.mvp.insurance.auto.recap

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.insurance.auto.UserData

class DatiPersonali: Fragment(R.layout.auto_insurance_prima) {

    /**
     * Built lazily on first access, which happens in onViewCreated when it is set as the
     * recycler's adapter. Each UserData row is bound to recap_insurance_auto_row.
     */
    private val adaperDati : GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
                .register(R.layout.recap_insurance_auto_row, UserData::class.java)
                { userData, injector ->
                    val data = userData as UserData
                    injector.text(R.id.title, data.title)
                    injector.text(R.id.subtitle, data.value)
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var appBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        appBar.title = ""
        appBar.iconSx = R.drawable.icon_cancel
        appBar.setNavigationOnClickListener {
            // Pops the back stack instead of navigating to a named destination.
            findNavController().popBackStack()
        }
        view.findViewById<HypeTextView>(R.id.title).text = getString(R.string.dati_personali_title)
        view.findViewById<HypeTextView>(R.id.perSapere).visibility = View.GONE
        view.findViewById<HypeTextView>(R.id.body).visibility = View.GONE

        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        recycler.visibility = View.VISIBLE
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adaperDati

        // Arguments are optional; with no bundle, or no userData array, this step leaves the
        // adapter untouched.
        arguments?.let {
            val args: List<UserData>? = DatiPersonaliArgs.fromBundle(it).userData?.toList()
            args?.let { it1 -> adaperDati.updateData(it1) }
        }

        // Runs after the arguments step, so when both sources exist the session list is the last
        // data given to the adapter.
        val listDettaglio = SessionDatiPersonali.listDettaglio
        listDettaglio?.let{ list -> adaperDati.updateData(list) }
    }

}
