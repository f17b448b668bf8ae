/*
 * Info screen for the IMEI flow, with a toolbar whose cancel icon goes back and two shortcuts that
 * open the system device-info settings and the phone dialer.
 */
package it.hype.app.ui.insurance.smartphone.imei

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import it.hype.app.R
import it.hype.app.util.getHypeDrawable

class ImeiInfo: Fragment(R.layout.fragment_imei_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar_actionbar)
        toolbar.title = ""
        toolbar.navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        setHasOptionsMenu(true)

        view.findViewById<View>(R.id.settings).setOnClickListener {
            startActivity(Intent(android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS));
        }

        view.findViewById<View>(R.id.dialer).setOnClickListener {
            // ACTION_DIAL with no number opens an empty dialer and needs no call permission.
            val callIntent = Intent(Intent.ACTION_DIAL)
            startActivity(callIntent)
        }

    }


}
