/*
 * A deprecated screen that lets a user ask to become an ambassador by email. After the layout
 * inflates, it installs its app bar as the activity's support action bar, with up navigation
 * through the nav controller. It wires the button to the email helper, which receives the activity
 * as context, two string resources and a fixed Italian message body.
 */
package it.hype.app.mvp.membergetmember

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.util.email
import it.hype.components.views.HypeButton

@Deprecated("Replaced by new Loyalty")
class BecomeAmbassadorFragment : Fragment(R.layout.fragment_become_ambassador) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the host to be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        view.findViewById<HypeAppBar>(R.id.hypeappbar).setsupportActionBar(activity as AppCompatActivity)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        view.findViewById<HypeButton>(R.id.button).setOnClickListener {
            // The activity is null once the fragment is detached, so a late click then does
            // nothing.
            activity?.let { mContext ->
                email(
                    mContext,
                    getString(R.string.email_marketing),
                    getString(R.string.mail_ambassador),
                    "Ciao, grazie per quello che hai fatto, è fantastico far crescere insieme la nostra community! \uD83D\uDCAA\nOra che hai raggiunto il limite di Buoni Regalo Amazon.it accumulabili puoi diventare nostro ambassador  \uD83D\uDE0A\n" +
                            "Cosa devi fare:\n" +
                            "\n" +
                            "1.            Compila questa mail descrivendo come intendi promuovere ZENITH, più dettagli aggiungi meglio è ;)\n" +
                            "2.            Non cambiare l’oggetto della mail\n" +
                            "3.            Non cambiare il destinatario, mantieni marketing@zenith.example\n" +
                            "\n" +
                            "Dopo aver ricevuto questa tua mail ti contatteremo per continuare insieme a raccontate i vantaggi di ZENITH! \uD83C\uDF89\n" +
                            "\n" +
                            "Grazie\n" +
                            "A presto!"
                )
            }
        }
    }
}
