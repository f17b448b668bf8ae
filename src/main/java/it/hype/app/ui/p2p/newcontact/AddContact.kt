/*
 * Builds an Android contacts insert intent prefilled from a SuperContact and turns the editor's
 * result code into a saved flag. Besides the display name, it sets one email or phone extra, taken
 * from the first hyper email, else the first hyper phone number, else the receiver alias.
 */
package it.hype.app.ui.p2p.newcontact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContract
import it.hype.core.model.vo.p2p.SuperContact

class AddContact : ActivityResultContract<SuperContact, Boolean>() {
    override fun createIntent(context: Context, contact: SuperContact): Intent {
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.Contacts.CONTENT_TYPE
            putExtra("finishActivityOnSaveCompleted", true)
            putExtra(ContactsContract.Intents.Insert.NAME, contact.displayName)
            // Fallback value: if the chosen hyper entry has no alias, localID is inserted instead.
            var alias = contact.localID

            // Email wins when both lists are non-empty; a null or empty list falls through.
            if (contact.hyper?.email?.isNotEmpty() == true) {
                contact.hyper?.email?.getOrNull(0)?.alias?.let {
                    alias = it
                }
                putExtra(ContactsContract.Intents.Insert.EMAIL, alias)
            } else if (contact.hyper?.phoneNumber?.isNotEmpty() == true) {
                contact.hyper?.phoneNumber?.getOrNull(0)?.alias?.let {
                    alias = it
                }
                putExtra(ContactsContract.Intents.Insert.PHONE, alias)
            } else {
                // Without hyper aliases, guess the kind of the receiver alias from its format
                val receiverAlias = contact.receiverAlias
                if (receiverAlias != null && receiverAlias.contains("@")) {
                    putExtra(ContactsContract.Intents.Insert.EMAIL, contact.receiverAlias ?: alias)
                } else {
                    // A null receiverAlias lands here, so localID is then inserted as a phone
                    // number.
                    putExtra(ContactsContract.Intents.Insert.PHONE, contact.receiverAlias ?: alias)
                }
            }
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
