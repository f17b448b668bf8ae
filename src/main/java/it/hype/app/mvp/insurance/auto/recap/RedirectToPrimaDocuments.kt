/*
 * Shows a screen that offers to resume a purchase. It has an app bar whose close icon pops the
 * back stack and fixed title and body texts. Its button opens the link from its arguments with an
 * ACTION_VIEW intent, handing the URI to whichever app handles it.
 */
package it.hype.app.mvp.insurance.auto.recap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView

class RedirectToPrimaDocuments : Fragment(R.layout.auto_insurance_redirect)  {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            title = ""
            iconSx = R.drawable.icon_cancel
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        view.findViewById<HypeTextView>(R.id.title_blu).apply {
            text = getString(R.string.riprendi_acquisto)
        }

        view.findViewById<HypeTextView>(R.id.body).apply {
            text = getString(R.string.preventivo_salvato3)
        }

        view.findViewById<HypeButton>(R.id.btn_prosegui).apply {
            setOnClickListener {
                // The null check keeps requireArguments from throwing when the fragment has no
                // arguments; the tap then does nothing.
                if (arguments != null) {
                    RedirectToPrimaDocumentsArgs.fromBundle(requireArguments()).link.let {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    }}
            }
        }
    }

}
