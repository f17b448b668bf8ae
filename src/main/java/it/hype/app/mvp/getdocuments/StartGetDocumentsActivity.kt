/*
 * Shows the first screen of the document acquisition flow. It resets GetDocumentsStorage on setup,
 * and its proceed button moves on to TypeDocumentListActivity. StartGetDocumentsPresenter's
 * profile-based layout fills in the remaining-times message and shows or hides the close action.
 * openDocumentPopup launches this screen only when the presenter's isToOpen check reports true.
 */
package it.hype.app.mvp.getdocuments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import it.hype.app.R
import it.hype.app.SecondaryActivity

class StartGetDocumentsActivity : SecondaryActivity() {

    private val presenter by lazy { StartGetDocumentsPresenter() }

    override fun onStop() {
        super.onStop()
        // Cancelling here keeps a profile read that is still running from calling back into views
        // that are no longer on screen.
        presenter.unsubscribe()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)

        GetDocumentsStorage.clear()

        findViewById<Button?>(R.id.prosegui_button)?.setOnClickListener {
            startActivity(Intent(this@StartGetDocumentsActivity, TypeDocumentListActivity::class.java))
            // Finishing removes this screen from the back stack, so back from the list does not
            // return to it.
            finish()
        }

        val messageView = findViewById<TextView>(R.id.message)

        // The message text is only set when the layout contains a close_action view.
        presenter.getLayout {bundle ->

            findViewById<TextView?>(R.id.close_action)?.apply {
                //update text with the right string
                messageView.text = getString(R.string.rinnova_doc_text, "${bundle.numberOfRemainingTimes}")

                //set visibility
                visibility = if (bundle.toShowCloseButton) View.VISIBLE else View.GONE

                setOnClickListener {
                    finish()
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.start_get_documents_activity_layout2

    companion object{

        fun openDocumentPopup(context: Context){
            StartGetDocumentsPresenter().isToOpen{
                if (it){
                    context.startActivity(Intent(context, StartGetDocumentsActivity::class.java))
                }
            }
        }
    }
}
