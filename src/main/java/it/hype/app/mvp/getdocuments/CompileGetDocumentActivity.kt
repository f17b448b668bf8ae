/*
 * Collects the details of a document (number, province and comune of issue, issue and expiry
 * dates) and passes every selection, check and network call to CompileGetDocumentPresenter.
 * onStart fills the fields from the presenter's current document. The province and comune fields
 * load their lists through the presenter and show them in bottom sheets. The proceed button or the
 * Enter key runs validation and then opens CameraForDocumentActivity. Camera results come back
 * through onActivityResult, which either asks for another picture or uploads the document and
 * opens the result screen.
 */
package it.hype.app.mvp.getdocuments

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import java.util.Calendar
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.components.isDarkTheme
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.views.hypetextfield.DateHypeInputField
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast

class CompileGetDocumentActivity: SecondaryActivity() {

    private lateinit var hypeAppBar: HypeAppBar
    private var numeroDocumento: HypeInputField? = null
    /**
     * Nullable and only bound in setupContent, so any access before that sees null.
     */
    var provinciaRilascio: HypeOutputField? = null
    var comuneRilascio: HypeOutputField? = null
    var dataRilascio: DateHypeInputField? = null
    private var dataScadenza: DateHypeInputField? = null

    override fun getLayoutResId(): Int {
        return R.layout.compile_document_activity
    }

    /**
     * Holds the chosen province, comune and dates for this activity instance; the pickers and
     * validation all read that state.
     */
    internal val presenter = CompileGetDocumentPresenter()

    /**
     * Runs on every start, including the return from the camera, so the fields are refilled from
     * the presenter rather than reset.
     */
    override fun onStart() {
        super.onStart()
        presenter.getTypeOfDocument {
            hypeAppBar.title = it.doc.text
            // A missing province or comune shows as empty text instead of null.
            provinciaRilascio?.text = it.provincia?.descrizione ?: ""
            comuneRilascio?.text = it.comune?.descrizione ?: ""
            dataRilascio?.date = it.dataRilascio
            dataScadenza?.date = it.dataScadenza
            numeroDocumento?.text = it.numeroDoc
        }
    }
    override fun onStop() {
        super.onStop()
        // Called on every stop and matched by the request made in onStart.
        presenter.unsubscribe()
    }
    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        hypeAppBar = findViewById(R.id.hypeappbar)
        hypeAppBar.setNavigationOnClickListener { onBackPressed() }

        numeroDocumento = findViewById(R.id.numero_documento)
        provinciaRilascio = findViewById(R.id.provincia_rilascio)
        provinciaRilascio?.setOnClickListener {
            // The loader is hidden as the first step of the callback, so it disappears whether or
            // not the list arrived.
            findViewById<View>(R.id.loader_view).setVisible(true)
            presenter.getListOfProvince {
                findViewById<View>(R.id.loader_view).setVisible(false)
                // An empty province list is treated as a network error and no sheet is shown.
                if (it.isEmpty()) {
                    showToast(R.string.errore_rete)
                    return@getListOfProvince
                }

                // Choosing a province also clears the comune in both the presenter and the field,
                // so a comune from an earlier province is not kept.
                val items = it.map { provincia ->
                    BottomItem(
                        provincia.descrizione,
                        action = {
                            presenter.selectProvincia(provincia)
                            presenter.deselectComune()
                            comuneRilascio?.text = ""
                            provinciaRilascio?.text = provincia.descrizione
                        }
                    )
                }
                HypeBottomSheet(
                    context = this,
                    listItem = items,
                    title = "Provincia"
                )
                    .showBottomSheetDialog()
            }
        }
        comuneRilascio = findViewById(R.id.comune_rilascio)
        comuneRilascio?.setOnClickListener {
            findViewById<View>(R.id.loader_view).setVisible(true)
            presenter.getListOfComuni {
                findViewById<View>(R.id.loader_view).setVisible(false)
                // An empty comune list puts the "select a province" prompt into the province
                // field, not the comune field.
                if (it.isEmpty())
                    provinciaRilascio?.text = getString(R.string.seleziona_una_provincia)
                else {
                    val items = it.map { comune ->
                        BottomItem(
                            comune.descrizione,
                            action = {
                                presenter.selectComune(comune)
                                comuneRilascio?.text = comune.descrizione
                            }
                        )
                    }
                    HypeBottomSheet(
                        context = this,
                        listItem = items,
                        title = "Comune"
                    )
                        .showBottomSheetDialog()
                }
            }
        }

        dataRilascio = findViewById(R.id.date_rilascio)
        dataRilascio?.setOnClickListener {
            // Clears the previous error before a new date is picked.
            dataRilascio?.error = ""
            // Today's date sets the picker's starting day. The same Calendar is then set to the
            // chosen y/m/d, keeping its current time of day; m is zero-based, as Calendar expects.
            val c = Calendar.getInstance()
            val style = if (isDarkTheme(this)) DatePickerDialog.THEME_HOLO_DARK else DatePickerDialog.THEME_HOLO_LIGHT
            val dialog = DatePickerDialog(this, style, DatePickerDialog.OnDateSetListener { _, y, m, d ->
                c.set(y, m, d)
                // The field shows the picked date even when the presenter rejects it; a rejection
                // only adds the error text.
                dataRilascio?.date = c.time
                presenter.setDataRilascio(c.time) {
                    dataRilascio?.error = getString(R.string.inserisci_una_data_valida)
                }
            }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            dialog.show()
        }

        dataScadenza = findViewById(R.id.date_scadenza)
        dataScadenza?.let {
            // With no expiry date the field is hidden and gets no listener, so the expiry date is
            // never set from this screen.
            if (GetDocumentsStorage.isWithoutExpirationDate()) {
                it.setVisible(false)
            } else {
                it.setOnClickListener {
                    dataScadenza?.error = ""
                    val c = Calendar.getInstance()
                    val style = if (isDarkTheme(this)) DatePickerDialog.THEME_HOLO_DARK else DatePickerDialog.THEME_HOLO_LIGHT
                    val dialog = DatePickerDialog(this, style, DatePickerDialog.OnDateSetListener { _, y, m, d ->
                        c.set(y, m, d)
                        dataScadenza?.date = c.time
                        presenter.setDataScadenza(c.time) {
                            dataScadenza?.error = getString(R.string.inserisci_una_data_valida)
                        }
                    }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
                    dialog.show()
                }
            }
        }


        val prosegui: Button = findViewById(R.id.prosegui_button)
        prosegui.setOnClickListener {
            prosegui()
        }
    }

    private fun prosegui() {
        // On success the bundle's title is force-unwrapped, so a null title throws.
        presenter.checkAndProsegui(numeroDocumento?.text, { bundle ->
            CameraForDocumentActivity.getCameraForDocument(this, bundle.title!!, bundle.subtitle, bundle.messageInfo)
        }, { bundle ->
            when {
                bundle.numeroDocError -> numeroDocumento?.error = getString(R.string.inserisci_numero_documento_valido)
                bundle.provinciaError -> provinciaRilascio?.text = getString(R.string.seleziona_una_provincia)
                bundle.comuneError -> comuneRilascio?.text = getString(R.string.seleziona_un_comune)
                bundle.dataScadenzaError -> dataScadenza?.error = getString(R.string.inserisci_una_data_valida)
                bundle.dataRilascioError -> dataRilascio?.error = getString(R.string.inserisci_una_data_valida)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful camera results are handled; a cancelled camera leaves the screen
        // unchanged.
        if (requestCode == CameraForDocumentActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // The "index_k" extra goes to the presenter. If okImages is false, the camera opens
            // again with the new title and texts.
            presenter.nextActivity(data?.getStringExtra("index_k"), {
                if (it.okImages) {
                    findViewById<View>(R.id.loader_view).setVisible(true)
                    presenter.uploadDocument { isOk ->
                        findViewById<View>(R.id.loader_view).setVisible(false)
                        if (isOk) {
                            ResultUploadDocumentsActivity.startResultActivity(this)
                            // Finishing removes this screen, so back does not return to the
                            // completed form.
                            finish()
                        }
                        else
                            showToast(R.string.errore_rete)
                    }
                } else {
                    CameraForDocumentActivity.getCameraForDocument(this, it.title!!, it.subtitle, it.messageInfo)
                }
            }, {
                // Called when the presenter reports an error while moving to the next step.
                showToast(R.string.errore_rete)
            })
        }
    }

    /**
     * Enter strips newlines from the document number, moves focus off the field, submits the form,
     * hides the keyboard and consumes the key; every other key goes to the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_ENTER)
        {
            numeroDocumento?.let {
                it.text = it.text?.replace("\n","")
            }
            findViewById<View>(R.id.slide_pane)?.requestFocus()
            prosegui()
            setSoftKeyboardVisibility(this, false)
            true
        }
        else super.onKeyUp(keyCode, event)
    }

    companion object {
        /**
         * Starts this activity from any Context.
         */
        fun openCompileDocumentActivity(context: Context) {
            context.startActivity(Intent(context, CompileGetDocumentActivity::class.java))
        }
    }
}
