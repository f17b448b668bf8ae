/*
 * Turns a scanned JSON payload into a session contact, marks the P2P session action as SEND, then
 * posts success. decodeJson reads receiverAlias, firstName, lastName and userGroup; a missing key
 * or malformed text makes JSONObject throw before storage is touched.
 */
package it.hype.app.ui.p2p.qrcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class QrCodeViewModel : ViewModel(), KoinComponent {
    val successLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = MutableLiveData<String>()

    fun decodeJson(json: String) {
        val jsonObject = JSONObject(json)
        // An alias containing @ becomes the email and phone stays empty; otherwise, e.g. alias
        // 3331234567, mail is empty and the alias becomes the phone, so one list always holds an
        // empty string.
        val mail =
            if (jsonObject.getString("receiverAlias").contains("@")) jsonObject.getString("receiverAlias")
            else ""
        val phone =
            if (mail.isEmpty()) jsonObject.getString("receiverAlias")
            else ""

        P2PSessionStorage.addSessionContact(
            SuperContact(
                displayName = jsonObject.getString("firstName") + " " + jsonObject.getString(
                    "lastName"
                ),
                phones = listOf(phone), emails = listOf(mail)
            ),
            jsonObject.getString("userGroup")
        )

        P2PSessionStorage.setAction(P2pAction.SEND)

        // postValue allows this to be called off the main thread.
        successLiveData.postValue(true)
    }


}
