/*
 * Drives the screen where the user enters the amount and description of a peer-to-peer send or
 * request. It reads and writes the shared P2PSessionStorage.p2pSession and gets validation, totals
 * and navigation back from InsertDataViewModel through LiveData. On view creation it asks the view
 * model for data, then wires each input so that a change updates the session and triggers
 * recalculation or a button check. showData decides the layout: a receive action shows a removable
 * contact list with split switches, and any other action shows one destination row.
 */
package it.hype.app.ui.p2p.insertdata

import android.widget.CompoundButton
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.P2PAdapter
import it.hype.app.databinding.P2pInsertBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.SortedList
import it.hype.app.util.getTextDrawable
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.core.model.util.safeFirst
import it.hype.core.model.vo.p2p.HypeAlias
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage
import org.apache.commons.text.StringEscapeUtils

class InsertDataFragment : Fragment(), P2PAdapter.OnItemClickListener,
    ViewBindingHolder<P2pInsertBinding> by ViewBindingHolderImpl() {

    private var mAdapter: P2PAdapter? = null

    private val viewModel: InsertDataViewModel by viewModels()

    /**
     * Reads the current amount and both switch states, falling back to "0" and false once the
     * binding is gone, and hands them to setSum; the computed text comes back through showSum into
     * divisionText.
     */
    private fun recalculate() {
        val amountString = binding?.sum?.amount?.toString() ?: "0"

        val card = binding?.cardSwitch?.isSwitchChecked() ?: false
        val includeMe = binding?.includeMeOnDivision?.isSwitchChecked() ?: false

        viewModel.setSum(
            amount = amountString,
            isDividedAmount = card,
            isIncludedMe = includeMe
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(P2pInsertBinding.inflate(inflater), this)

    /**
     * Removes the tapped row and deselects that contact in the session, then refreshes the count
     * label. For example, with 3 contacts one tap leaves 2 and shows the plural string formatted
     * with 2.
     */
    override fun onItemClick(superContact: SuperContact?, position: Int) {
        mAdapter?.remove(position)

        superContact?.let {
            P2PSessionStorage.deselectContact(it)
        }

        val itemCount = mAdapter?.itemCount
        binding?.sizeContactsTv?.text = if (itemCount == 1) {
            getString(R.string.stai_richiedendo_a_1_contatti)
        } else {
            getString(R.string.stai_richiedendo_a_n_contatti, itemCount)
        }

        // Leaves the screen once no recipients remain in the list.
        if (mAdapter?.getItemCount() == 0) {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getData()

        // Prefills the amount only when the session holds a non-zero value, so 0.0 leaves the
        // field empty; a later showData emission with sessionSum can still overwrite it.
        if (P2PSessionStorage.p2pSession.amount != 0.0) {
            binding?.sum?.amount = P2PSessionStorage.p2pSession.amount.toBigDecimal()
        }

        binding?.hypeappbar?.let { appBar ->
            appBar.setNavigationOnClickListener {
                appBar.findNavController().navigateUp()
                // Clears the session after navigating up, so going back this way discards
                // everything entered here.
                P2PSessionStorage.clearData()
            }
        }

        // Hides the keyboard before asking the view model to confirm; a successful confirmation
        // arrives through showConfirmP2p.
        binding?.btnProsegui?.actionBlueButton = {
            setSoftKeyboardVisibility(false)
            viewModel.confirmFieldsP2P()
        }

        binding?.description?.onAfterTextChanged {
            // Stores the description Java-escaped, so a typed newline becomes the two characters
            // backslash and n; the showData observer unescapes it before putting it back in the
            // field.
            P2PSessionStorage.p2pSession.description = StringEscapeUtils.escapeJava(it)
            viewModel.checkEnableButton(binding?.sum?.amount, binding?.description?.text)
        }

        // Stores the flag before recalculating, so the session already matches the switch state
        // that recalculate reads.
        binding?.includeMeOnDivision?.actionSwitch = CompoundButton.OnCheckedChangeListener { _, enabled ->
            P2PSessionStorage.p2pSession.isIncludedMe = enabled
            recalculate()
        }

        (activity as? AppCompatActivity)?.apply {
            // Clears focus from the amount field whenever the keyboard closes.
            keyboardVisibilityListener { isKeyboardOpen ->
                if (!isKeyboardOpen) {
                    binding?.sum?.clearFocus()
                }
            }
        }

        binding?.sum?.setOnAfterAmountChanged {
            recalculate()
            viewModel.checkEnableButton(binding?.sum?.amount, binding?.description?.text)
        }

        // Shows and enables "include me" and the division text only while the amount is divided,
        // then recalculates with the new state.
        binding?.cardSwitch?.actionSwitch = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            binding?.includeMeOnDivision?.setVisible(isChecked)
            binding?.includeMeOnDivision?.setEnabled(isChecked)
            binding?.divisionText?.setVisible(isChecked)
            P2PSessionStorage.p2pSession.isDividiImporto = isChecked
            recalculate()
        }

        viewModel.amountError.observe(viewLifecycleOwner) { errorValue ->
            binding?.sum?.error = errorValue.orEmpty()
        }

        viewModel.enableButton.observe(viewLifecycleOwner) { enable ->
            binding?.btnProsegui?.enableButton(enable)
        }

        viewModel.descriptionError.observe(viewLifecycleOwner) { errorVal ->
            binding?.description?.error = errorVal
        }

        // Writes to the same sum.error as the amountError observer, so whichever LiveData emits
        // last decides the text shown; a false value clears it to an empty string.
        viewModel.spendableSuperatoError.observe(viewLifecycleOwner) { error ->
            viewModel.checkEnableButton(binding?.sum?.amount, binding?.description?.text)
            binding?.sum?.error = if (error)
                getString(R.string.amount_over_availability)
            else
                ""
        }

        // Navigates on every emission, whatever its value.
        viewModel.showConfirmP2p.observe(viewLifecycleOwner) {
            findNavController().navigate(InsertDataFragmentDirections.actionInsertDataToConfirmFragment())
        }

        viewModel.showSum.observe(viewLifecycleOwner) {
            binding?.divisionText?.textTV?.text = it
        }

        viewModel.showData.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.title = it.titlePage

            it.sessionDescription?.let { description ->
                binding?.description?.text =
                    StringEscapeUtils.unescapeJava(
                        description
                    )
            }

            it.sessionSum?.let { sum ->
                binding?.sum?.amount = sum.toBigDecimal()
            }

            // Receive flow: hides the single destination row and builds the adapter from all super
            // contacts.
            if (it.action.isReceive()) {
                binding?.destination?.visibility = View.GONE

                binding?.listheaderPanel?.visibility = View.VISIBLE
                mAdapter = P2PAdapter(SortedList(it.superContacts), this)


                it.superContacts.forEachIndexed { index, contact ->
                    contact.hyper?.phoneNumber?.filter { alias ->
                        alias?.userGroup == it.superContactsUserGroupSelected[index]
                    }
                    contact.hyper?.email?.filter { alias ->
                        alias?.userGroup == it.superContactsUserGroupSelected[index]
                    }
                }

                binding?.sizeContactsTv?.text =
                    if (it.superContacts.size == 1)
                        getString(R.string.stai_richiedendo_a_1_contatti)
                    else
                        getString(R.string.stai_richiedendo_a_n_contatti, it.superContacts.size)
                // divisionText is only set when isDivided is true, so a false or null flag leaves
                // the earlier text in place.
                if (it.isDivided == true)
                    binding?.divisionText?.text = it.prettyDivisionSum
                binding?.cardSwitch?.setStatusSwitch(it.isDivided)
                binding?.includeMeOnDivision?.setStatusSwitch(it.isDividedWithMe)
                // A null flag counts as false, so "include me" stays disabled unless the amount is
                // divided.
                binding?.includeMeOnDivision?.setEnabled(it.isDivided == true)

            } else {
                binding?.destinatari?.visibility = View.GONE
                binding?.layoutdividi?.visibility = View.GONE
                binding?.destination?.title = it.superContacts[0].displayName


                // Phone numbers take priority over emails when choosing the subtitle alias.
                val hasPhoneNumber = it.superContacts.safeFirst()?.phones?.isNotEmpty() == true
                val hasEmail = it.superContacts.safeFirst()?.emails?.isNotEmpty() == true

                // For the first contact, the hyper alias whose userGroup matches the first
                // selected group is preferred; if none matches, the first plain phone or email is
                // used. Any NoSuchElementException raised during this lookup leaves the alias
                // null.
                val alias: Any? = try {
                    when {
                        hasPhoneNumber ->
                            it.superContacts.safeFirst()?.hyper?.phoneNumber?.find { hyper ->
                                hyper?.userGroup == it.superContactsUserGroupSelected[0]
                            } ?: it.superContacts.safeFirst()?.phones?.safeFirst()

                        hasEmail ->
                            it.superContacts.safeFirst()?.hyper?.email?.find { hyper ->
                                hyper?.userGroup == it.superContactsUserGroupSelected[0]
                            } ?: it.superContacts.safeFirst()?.emails?.safeFirst()

                        else -> null
                    }
                } catch (e: NoSuchElementException) {
                    null
                }

                // Only a HypeAlias sets the subtitle, so any other fallback value leaves it unset.
                if (alias is HypeAlias)
                    binding?.destination?.subtitle = alias.alias

                // The avatar text uses displayName, then receiverAlias, then an empty string.
                binding?.destination?.left(
                    drawable = getTextDrawable(requireContext(), it.superContacts[0].displayName ?: it.superContacts[0].receiverAlias ?:""),
                    imageURL = it.superContacts[0].hyper?.image
                )
            }

            // In the non-receive branch mAdapter is not assigned, so the hidden list keeps
            // whatever adapter it had before, which is null on the first emission.
            binding?.destinatari?.apply {
                suppressLayout(true)
                layoutManager = LinearLayoutManager(activity)
                adapter = mAdapter
            }

            // Refreshes every row after the adapter is attached; a null adapter gives a count of 0
            // and the call is skipped.
            mAdapter?.notifyItemRangeChanged(0, mAdapter?.getItemCount() ?: 0)
        }
    }

}
