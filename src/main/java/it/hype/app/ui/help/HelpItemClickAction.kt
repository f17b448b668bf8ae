/*
 * Maps a tap on a help contact item to one action, chosen by the item's contact type: a chatbot
 * request to the view model, a browser or email launch, or a confirmation dialog that leads to
 * dialing or WhatsApp. The class is a no-argument function, so it can be passed directly as a
 * click callback. The dialogs are built on the fragment's context, while the launch helpers
 * receive the activity.
 */
package it.hype.app.ui.help

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import it.hype.app.R
import it.hype.app.util.browser
import it.hype.app.util.dial
import it.hype.app.util.email
import it.hype.app.util.whatsapp
import it.hype.core.model.vo.help.ContactType
import it.hype.core.model.vo.help.HelpItemBean
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey

/**
 * Handles a tap on a help contact item according to its contact type;
 * unknown or missing types fall back to opening the item's value in the browser.
 */
internal class HelpItemClickAction(
    private val bean: HelpItemBean?,
    private val model: HelpViewModel,
    private val activity: FragmentActivity,
    private val fragment: Fragment): () -> Unit{

    override fun invoke() {
        // A null bean gives a null type, which lands in the else branch and opens the fallback
        // URL.
        when (bean?.type) {
            ContactType.CHATBOT -> {
                // This branch only asks the view model for the chatbot section walkthrough and
                // does not navigate here.
                model.getChatbotWalkthrough(NewWalkthroughKey.SectionAccessKey.ChatbotSection())
            }
            ContactType.WEB_URL -> {
                browser(activity, bean?.value ?: "http://www.app.example")
            }
            ContactType.EMAIL -> {
                email(activity, bean?.value?.removePrefix("mailto:") ?: "hello@app.example")
            }
            ContactType.PHONE -> {
                val builder = AlertDialog.Builder(fragment.requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                // The phone branch requires a non-null bean and value, because both are asserted
                // here before the dialog exists.
                builder.setTitle(bean!!.value!!)
                builder.setMessage(R.string.chiama_message)
                // The number is dialed only after the positive button is confirmed, and the empty
                // negative handler just dismisses the dialog.
                builder.setPositiveButton(R.string.chiama) { _, _ ->
                    dial(activity, bean.value ?: "")
                }
                builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                }
                builder.show()
            }
            ContactType.WA -> {
                val builder = AlertDialog.Builder(fragment.requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                builder.setTitle(R.string.apri_whatsapp)
                builder.setMessage(R.string.whatsapp_message)
                builder.setPositiveButton(android.R.string.ok) { _, _ ->
                    whatsapp(activity, bean?.value)
                }
                builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                }
                builder.show()
            }
            else -> browser(activity, bean?.value ?: "http://www.app.example")
        }

    }
}
