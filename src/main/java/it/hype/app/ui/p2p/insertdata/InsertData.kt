/*
 * Drives the screen where the user enters the amount and description of a peer-to-peer payment or
 * request. State shared with other screens lives in P2PSessionStorage.p2pSession, which this
 * fragment both reads to prefill fields and writes on every edit. The fragment asks the view model
 * for data. The showData observer fills the form and, for RECEIVE, builds the contact list. Amount
 * and switch changes go through recalculate to viewModel.setSum, and the divided sum comes back
 * through showSum. The confirm button runs viewModel.confirmFieldsP2P, which answers either with
 * error LiveData or with showConfirmP2p, and that triggers navigation.
 */
package it.hype.app.ui.p2p.insertdata

import android.widget.CompoundButton
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.P2PAdapter
import it.hype.app.databinding.P2pInsertBinding
import it.hype.app.util.ImageUtil
import it.hype.app.util.SortedList
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.visible
import it.hype.app.util.toDp
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage
import org.apache.commons.text.StringEscapeUtils

class InsertData : Fragment(), P2PAdapter.OnItemClickListener {

    /**
     * Set to null in onDestroyView, so callbacks that fire after the view is gone do nothing
     * because every access is a safe call.
     */
    private var binding: P2pInsertBinding? = null
    private val viewModel: InsertDataViewModel by viewModels()
    /**
     * Created only in the RECEIVE branch of the showData observer; otherwise it stays null and the
     * recipient list gets no adapter.
     */
    private var mAdapter: P2PAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = P2pInsertBinding.inflate(inflater)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Enables the button only when the amount is nonzero and the description is non-empty. signum
     * ignores scale, so 0.00 counts as zero.
     */
    fun checkEnableButton() {
        binding?.let {
            it.btnProsegui.enableButton(
                it.sum.amount.signum() != 0 && it.description.text?.isNotEmpty() == true
            )
        }
    }

    /**
     * Removes the tapped recipient from the list and from the session selection, then refreshes
     * the count label. With 2 contacts, removing one leaves 1 and shows the singular text.
     */
    override fun onItemClick(contact: SuperContact?, position: Int) {
        mAdapter?.remove(position)
        if (contact != null) {
            P2PSessionStorage.deselectContact(contact)
        }
        val size = mAdapter?.itemCount
        binding?.sizeContactsTv?.text = if (size == 1) {
            getString(R.string.stai_richiedendo_a_1_contatti)
        } else {
            getString(R.string.stai_richiedendo_a_n_contatti, size)
        }
        // Removing the last recipient leaves nothing to request from, so the screen goes back.
        if (mAdapter?.itemCount == 0)
            activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are registered further down, but LiveData hands its latest value to an
        // observer once the view lifecycle is active.
        viewModel.getData()
        // An amount of 0.0 is treated as nothing stored, so the field keeps its default.
        if (P2PSessionStorage.p2pSession.amount != 0.0) {
            binding?.sum?.amount = P2PSessionStorage.p2pSession.amount.toBigDecimal()
        }

        /** click listener toolbar */
        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
                // Clears the session after navigating up, so the next entry into the flow starts
                // empty.
                P2PSessionStorage.clearData()
            }
        }

        /** click listener bottom btn */
        binding?.btnProsegui?.actionBlueButton = {
            setSoftKeyboardVisibility(false)
            viewModel.confirmFieldsP2P()
        }

        binding?.description?.onAfterTextChanged {
            // The session keeps the escaped form, for example a newline becomes a backslash
            // followed by n. The showData observer unescapes it when restoring the field.
            P2PSessionStorage.p2pSession.description = StringEscapeUtils.escapeJava(it)
            checkEnableButton()
        }

        binding?.includeMeOnDivision?.actionSwitch = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            P2PSessionStorage.p2pSession.isIncludedMe = isChecked
            // recalculate reads both switches from the views rather than using isChecked.
            recalculate()
        }
        binding?.sum?.setOnAfterAmountChanged {
            recalculate()
            checkEnableButton()
        }
        binding?.cardSwitch
            ?.actionSwitch = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                binding?.includeMeOnDivision?.visible = isChecked
                binding?.includeMeOnDivision?.isEnabled = isChecked
                binding?.divisionText?.visible = isChecked
                P2PSessionStorage.p2pSession.isDividiImporto = isChecked
                recalculate()
            }

        viewModel.amountError.observe(viewLifecycleOwner, Observer {
            // A null error is turned into an empty string before it reaches the amount field.
            binding?.sum?.error = it.orEmpty()
        })

        viewModel.descriptionError.observe(viewLifecycleOwner, Observer {
            binding?.description?.error = it
        })

        // The view model reports only whether the amount is over the spendable balance; the
        // panel shows the same over-availability text the newer screen puts on the amount field.
        viewModel.spendableSuperatoError.observe(viewLifecycleOwner, Observer {
            binding?.messageOver?.visible = it
            binding?.deviRecuperare?.text = if (it) getString(R.string.amount_over_availability) else ""
        })

        viewModel.showConfirmP2p.observe(
            viewLifecycleOwner, {
                // Every emission navigates to the confirm screen.
                findNavController().navigate(InsertDataDirections.actionInsertDataToConfirmFragment())
            })

        viewModel.showSum.observe(viewLifecycleOwner, {
            binding?.divisionText?.textTV?.text = it
        })

        viewModel.showData.observe(viewLifecycleOwner, {
            binding?.hypeappbar?.title = it.titlePage
            val sessionDescription = it?.sessionDescription
            sessionDescription?.let {
                binding?.description?.text = StringEscapeUtils.unescapeJava(sessionDescription)
            }
            val sessionSum = it?.sessionSum
            sessionSum?.let {
                binding?.sum?.amount = sessionSum.toBigDecimal()
            }

            val action: P2pAction = it.action
            // RECEIVE shows a list of several recipients with split options. Any other action
            // shows a single recipient card and hides the list and the split section.
            if (action === P2pAction.RECEIVE) {
                binding?.destination?.visibility = View.GONE
                binding?.listheaderPanel?.visibility = View.VISIBLE
                // The adapter works on a SortedList wrapper around the contacts from the data.
                mAdapter = P2PAdapter(SortedList(it.superContacts), this)
                binding?.sizeContactsTv?.text = if (it.superContacts.size == 1) {
                    getString(R.string.stai_richiedendo_a_1_contatti)
                } else {
                    getString(R.string.stai_richiedendo_a_n_contatti, it.superContacts.size)
                }
                if (it.isDivided) {
                    binding?.divisionText?.text = it.prettyDivisionSum
                }
                binding?.cardSwitch?.setStatusSwitch(it.isDivided)
                binding?.includeMeOnDivision?.setStatusSwitch(it.isDividedWithMe)
                // The include-me switch can be toggled only when the amount is divided.
                binding?.includeMeOnDivision?.isEnabled = it.isDivided
            } else {
                binding?.destinatari?.visibility = View.GONE
                binding?.layoutdividi?.visibility = View.GONE
                // This branch reads the first contact, so superContacts must be non-empty here.
                binding?.destination?.title = it.superContacts[0].displayName
                // The subtitle is the first phone if there is one, otherwise the first email,
                // otherwise an empty string.
                val phoneEmail = if (it.superContacts[0].phones?.isNotEmpty() == true)
                                it.superContacts[0].phones?.get(0)
                            else {
                                if (it.superContacts[0].emails?.isNotEmpty() == true) it.superContacts[0].emails?.get(0) else ""
                            }
                binding?.destination?.subtitle = phoneEmail
                val color = ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_light
                )
                // Builds a text avatar from the display name, sized 40 dp converted to pixels. The
                // hyper image is also passed to the card.
                val textDrawable = ImageUtil.getTextDrawable(
                    it.superContacts[0].displayName,
                    color,
                    R.color.stone_lightest,
                    40.toDp().toInt()
                )
                binding?.destination?.left(textDrawable, null, null, it.superContacts[0].hyper?.image, null, false, 0)
            }
            binding?.destinatari?.apply {
                // suppressLayout(true) stops the RecyclerView from running layout passes while it
                // is suppressed.
                suppressLayout(true)
                layoutManager = LinearLayoutManager(activity)
                adapter = mAdapter
            }

            // Runs after the adapter is attached, so the list draws the current contacts. When
            // mAdapter is null this does nothing.
            mAdapter?.notifyDataSetChanged()
        })
    }


    private fun recalculate() {
        // Sends the amount as a plain string with no exponent, so 1E+2 becomes "100". It uses "0"
        // and false for switches when the views are gone.
        viewModel.setSum(binding?.sum?.amount?.toPlainString() ?: "0", binding?.cardSwitch?.isSwitchChecked() ?: false, binding?.includeMeOnDivision?.isSwitchChecked() ?: false)
    }
}
