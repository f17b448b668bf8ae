/*
 * Shows the identity documents passed in through navigation arguments as a list, one row per
 * document, and opens a detail bottom dialog for the tapped one. The arguments are read through
 * navArgs and handed in onViewCreated to an adapter that is built once per fragment instance. The
 * adapter is detached from the list when the view lifecycle is destroyed, so a new view can attach
 * it again.
 */
package it.hype.app.ui.profile.id_documents_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.AliasLayoutBinding
import it.hype.app.databinding.ProfileIdDocumentsListFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.profile.DocumentEntity
import it.hype.app.ui.profile.toPrettyInfo

class IdDocumentsListFragment : Fragment(), ViewBindingHolder<ProfileIdDocumentsListFragmentBinding> by ViewBindingHolderImpl() {

    private val args: IdDocumentsListFragmentArgs by navArgs()

    /**
     * Built lazily on first use, so the same adapter survives view recreation; each row shows the
     * document type as its title and a formatted info line as its subtitle.
     */
    private val documentsAdapter by lazy {
        GenericHypeAdapter.create<DocumentEntity>().register(
            R.layout.alias_layout,
            DocumentEntity::class.java
        ) { data, injector ->
            val entity = data as DocumentEntity
            val binding = AliasLayoutBinding.bind(injector.holder.itemView)
            binding.textField.setText(entity.documentType)
            // The subtitle is set only while the fragment has a context; without one it is left
            // unchanged.
            context?.let { binding.subtextField.setText(entity.toPrettyInfo(it)) }
            // Tapping a row passes the document's six fields as navigation arguments to the detail
            // dialog.
            binding.root.setOnClickListener {
                findNavController().navigate(
                    IdDocumentsListFragmentDirections.toIdCardBottomDialog(
                        entity.documentType,
                        entity.documentTypeId,
                        entity.documentNumber,
                        entity.issuePlace,
                        entity.emissionDate,
                        entity.expiringDate
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(ProfileIdDocumentsListFragmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeAppBar?.setNavigationOnClickListener { findNavController().navigateUp() }
        val documentsList = binding?.documentsList
        documentsList?.adapter = documentsAdapter
        // The adapter outlives each view, so it is removed from the list when that view's
        // lifecycle ends.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) documentsList?.adapter = null
        })
        // Runs on every view creation, so the list is refilled from the same arguments after
        // returning from the dialog.
        documentsAdapter.updateData(args.idDocumentList.toList())
    }
}
