/*
 * Shows one text page: newInstance packs a title and a body into the fragment's arguments Bundle,
 * and onCreateView inflates the page layout and fills its body view from that Bundle.
 */
package it.hype.app.mvp.evrovex.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.hype.app.R
import it.hype.components.views.HypeTextView

class AcceptFragment : Fragment() {

    companion object {
        const val ARG_KEY_TITLE = "title"
        const val ARG_KEY_BODY = "body"

        /**
         * Passing values through arguments rather than constructor parameters lets them survive
         * the system recreating the fragment.
         */
        fun newInstance(title: String, body: String): Fragment {
            val fragment = AcceptFragment()
            val args = Bundle()
            args.putString(ARG_KEY_TITLE, title)
            args.putString(ARG_KEY_BODY, body)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.evrovex_tc_pager, container, false)
        // When no arguments were set, the safe call yields null instead of throwing.
        view.findViewById<HypeTextView>(R.id.body).text = arguments?.getString(ARG_KEY_BODY)
        return view
    }
}
