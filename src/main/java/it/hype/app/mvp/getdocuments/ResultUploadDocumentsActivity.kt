/*
 * Shows the screen that follows a document upload. Back only closes it, and the toolbar's cancel
 * icon reopens MainActivity as the start of a new task.
 */
package it.hype.app.mvp.getdocuments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable

class ResultUploadDocumentsActivity : SecondaryActivity() {

    override fun onBackPressed() {
        finish()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
            setNavigationOnClickListener{
                startActivity(Intent(this@ResultUploadDocumentsActivity, MainActivity::class.java).apply {
                    // Clearing the task removes every earlier screen of the flow, so MainActivity
                    // is left alone in the stack.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                finish()
            }
            navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
            setTitle("")
        }

    }

    override fun getLayoutResId() = R.layout.resul_upload_documents_layout

    companion object{
        fun startResultActivity(context: Context){
            // The flag is set before the screen launches, which stops
            // StartGetDocumentsPresenter.isToOpen from opening the document popup again.
            GetDocumentsStorage.documentSended = true
            context.startActivity(Intent(context, ResultUploadDocumentsActivity::class.java))
        }
    }
}
