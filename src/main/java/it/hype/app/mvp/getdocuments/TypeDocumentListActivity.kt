/*
 * Shows the document types as a list of radio rows with at most one selected, and mirrors the
 * choice into GetDocumentsStorage.document. Both a row click and a radio check go through select,
 * which updates the selected flags in dtdata and redraws the rows. On every onResume the presenter
 * reloads the types, the list contents are replaced, the selection is reset and any type
 * preselected through intent extras is applied. The confirm button moves on only when storage
 * holds a document.
 */
package it.hype.app.mvp.getdocuments

import android.os.Bundle
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.databinding.DocumentTypeRowBinding
import it.hype.app.mvp.model.getdocument.DocumentType
import it.hype.app.util.showToast

@StabilityInferred(parameters = 0)
class TypeDocumentListActivity : SecondaryActivity() {
    /**
     * Held so select can skip a repeat choice and unflag the previous row.
     */
    private var selectedType: DocumentType? = null
    private val presenter: Presenter = Presenter()
    private val dtdata: MutableList<DocumentType> = ArrayList<DocumentType>()
    /**
     * The adapter holds the same dtdata list object, so onResume can clear and refill dtdata
     * without assigning a new list.
     */
    private val adapter: GenericHypeAdapter<DocumentType> by lazy {
        GenericHypeAdapter.create<DocumentType>().apply {
            data = dtdata
        }.register(R.layout.document_type_row, DocumentType::class.java) { data, binder ->
            val documentType = data as DocumentType
            // Each bound row sends both a click on the whole row and a check of its radio button
            // to select.
            val row = DocumentTypeRowBinding.bind(binder.holder.itemView)
            row.text.text = documentType.text
            row.itemView.setOnClickListener {
                select(documentType)
            }
            row.radioButton.apply {
                // The checked state is drawn from the model flag, so what the radio shows comes
                // from dtdata.
                isChecked = documentType.selected
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) select(documentType)
                }
            }
        }
    }

    /**
     * A repeat of the current type does nothing. For example, with row 1 selected, tapping row 3
     * clears storage, sets row 1's flag to false and row 3's to true, stores row 3's type and
     * rebinds rows 0 to size-1.
     */
    private fun select(type: DocumentType) {
        if (type != selectedType) {
            try {
                GetDocumentsStorage.clear()
                selectedType?.selected = false
                // The flag is cleared on the held reference and again on the list element equal to
                // it, which may be a different object after a reload. When nothing is selected,
                // indexOf gives -1 and the check skips it.
                val oldIndex = dtdata.indexOf(selectedType)
                if (oldIndex > -1) {
                    dtdata[oldIndex].selected = false
                }
                val newIndex = dtdata.indexOf(type)
                dtdata[newIndex].selected = true
                selectedType = type
                GetDocumentsStorage.document = type
                // The whole range is rebound because both the old row and the new row change.
                adapter.notifyItemRangeChanged(0, dtdata.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Applies the type whose type field equals the PRE_SELECT_DOC extra. Bundle.getInt returns 0
     * when the key is absent, and nothing runs when there are no extras.
     */
    private fun selectFromEditIdCard() {
        intent.extras?.apply {
            val preSelectDoc = getInt("PRE_SELECT_DOC")
            try {
                GetDocumentsStorage.clear()
                selectedType?.selected = false
                // When no row matches, indexOfFirst gives -1, the indexed access throws and the
                // catch only prints it, so storage stays cleared.
                val newIndex = dtdata.indexOfFirst { it.type == preSelectDoc }
                dtdata[newIndex].selected = true
                selectedType = dtdata[newIndex]
                GetDocumentsStorage.document = selectedType
                adapter.notifyItemRangeChanged(0, dtdata.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutResId() = R.layout.type_document_list_activity

    /**
     * Reloading on every resume means a return from the next screen clears and reapplies the
     * preselection.
     */
    override fun onResume() {
        super.onResume()
        presenter.getDocumentType {
            dtdata.clear()
            dtdata.addAll(it)
            adapter.notifyDataSetChanged()
            // Reset because the old reference may not be in the newly loaded list.
            selectedType = null
            selectFromEditIdCard()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)

        val actionButton = findViewById<Button>(R.id.confirm_button)

        findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener { onBackPressed() }

        actionButton.setOnClickListener {
            if (GetDocumentsStorage.document == null) {
                showToast(R.string.scegli_documento)
            } else {
                CompileGetDocumentActivity.openCompileDocumentActivity(this@TypeDocumentListActivity)
            }
        }

        // If the layout has no RecyclerView with this id, no list is set up. Assigning the adapter
        // here creates the lazy adapter.
        findViewById<RecyclerView>(R.id.actions)?.apply {
            layoutManager = LinearLayoutManager(this@TypeDocumentListActivity)
            adapter = this@TypeDocumentListActivity.adapter
        }
    }

}
