/*
 * Shows a contest's extra info, taken from navigation arguments, as a titled page. The HTML text
 * is cut into three paragraphs and two bulleted lists. Each list fills its own RecyclerView
 * through a separate adapter with the same row layout. The binding exists only between
 * onCreateView and onDestroyView.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.MoreInfoMgmFragmentBinding
import it.hype.app.util.fromHtml
import it.hype.app.util.removeLinksUnderline

class MoreInfoContestFragment : Fragment() {
    private var _binding: MoreInfoMgmFragmentBinding? = null
    /**
     * Throws if it is read outside the view's lifetime.
     */
    private val binding get() = _binding!!
    val args: MoreInfoContestFragmentArgs by navArgs()
    /**
     * Each bullet string is rendered as HTML in its row.
     */
    private val adapter1 = GenericHypeAdapter.create<String>()
        .register<String>(R.layout.mgm_contest_row) { data, injector ->
            injector.text(R.id.textRow, data.fromHtml())
        }
    private val adapter2 = GenericHypeAdapter.create<String>()
        .register<String>(R.layout.mgm_contest_row) { data, injector ->
            injector.text(R.id.textRow, data.fromHtml())
        }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = MoreInfoMgmFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's up button navigates back, and the toolbar takes its title from args.
        _binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            title = args.title
        }
        // Expected shape: paragraph, list, paragraph, list, paragraph
        val split = args.text
            .replace("<p>", "")
            .replace("</p>", "").split("<ul>", "</ul>")
        // Example: "<p>A</p><ul><li>x</li></ul><p>B</p><ul><li>y</li></ul><p>C</p>" splits into A,
        // <li>x</li>, B, <li>y</li>, C. Any other piece count leaves every text view and list
        // empty.
        if (split.size == 5) {
            _binding?.text?.text = split[0].fromHtml()
            // The filter drops only pieces that are exactly one space, such as the gap in "</li>
            // <li>".
            val split2 = split[1].split("<li>", "</li>").filter { str: String ->
                str != " "
            }
            _binding?.recycler1?.adapter = adapter1
            adapter1.updateData(split2)

            _binding?.text2?.text = split[2].fromHtml()
            val split3 = split[3].split("<li>", "</li>").filter { str: String ->
                str != " "
            }
            _binding?.recycler2?.adapter = adapter2
            adapter2.updateData(split3)
            // The last paragraph is made clickable through LinkMovementMethod so its links respond
            // to taps; the underline removal is called after the text is set.
            _binding?.text3?.apply {
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
                text = split[4].fromHtml()
                removeLinksUnderline()
            }
        }
    }
}
