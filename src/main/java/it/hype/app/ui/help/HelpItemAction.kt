/*
 * Turns a tap on a help item into the matching contact action by switching on its ContactType. Web
 * and email targets open at once, with fixed fallbacks when the value is null. Phone and WhatsApp
 * first show a confirmation dialog whose positive button hands off to DialPhoneClickListener or
 * WhatsappClickListener. Building those dialogs needs the fragment's context, so with a null
 * fragment those two types do nothing.
 */
package it.hype.app.ui.help

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import it.hype.app.R
import it.hype.app.util.browser
import it.hype.app.util.email
import it.hype.core.model.vo.help.ContactType
import it.hype.core.model.vo.help.HelpItemBean

class HelpItemAction(private val bean: HelpItemBean, private val activity: FragmentActivity, private val fragment: Fragment?) : () -> Unit {
    override fun invoke() {
        val defaultUrl = "http://www.company.example"
        when (bean.type) {
            ContactType.WEB_URL -> activity.browser(bean.value ?: defaultUrl)
            ContactType.EMAIL -> activity.email(bean.value?.removePrefix("mailto:") ?: "hello@company.example")
            ContactType.PHONE -> {
                // Ask for confirmation before calling the number
                fragment?.let {
                    // Phone items must carry a value, since the title uses bean.value!!.
                    AlertDialog.Builder(it.requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle(bean.value!!)
                        .setMessage(R.string.chiama_message)
                        .setPositiveButton(R.string.chiama, DialPhoneClickListener(activity, bean))
                        .setNegativeButton(android.R.string.cancel, CallCancelListener)
                        .show()
                }
            }
            ContactType.WA -> {
                fragment?.let {
                    AlertDialog.Builder(it.requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle(R.string.apri_whatsapp)
                        .setMessage(R.string.whatsapp_message)
                        .setPositiveButton(android.R.string.ok, WhatsappClickListener(activity, bean))
                        .setNegativeButton(android.R.string.cancel, WhatsappCancelListener)
                        .show()
                }
            }
            else -> activity.browser(bean.value ?: defaultUrl)
        }
    }
}
