/*
 * Gates a contract-signing screen: the sign button enables only once every PDF has been opened and
 * every checkbox ticked, and signing then goes through the repository. Per-file read flags and the
 * read count live in the SavedStateHandle, while the checkbox counter and both limits are plain
 * fields. setLimitCheck should run before setRead or checkRows, because both compare against
 * limits that start at zero.
 */
package it.hype.app.ui.contideposito.contracts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.contideposito.ContiDepositoSession
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContractsViewModel(private val stateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private var numberOfCheckBoxes = 0
    private var numberOfPdf = 0
    /**
     * Changed only by checkRows and not saved in stateHandle, so it restarts at zero whenever the
     * view model is recreated.
     */
    private var checkBoxCounter = 0

    private val repo:ContiDepositoRepository by inject()
    val loading = SingleLiveEvent<Boolean>()
    val errorPdf = SingleLiveEvent<Boolean>()
    val signSuccessful = SingleLiveEvent<Boolean>()
    val showPdf = MutableLiveData<File>()
    val enableCheckbox=MutableLiveData<Boolean>()
    val enableButton=MutableLiveData<Boolean>()

    private fun checkEnableButton(){
       enableButton.value=checkBoxCounter==numberOfCheckBoxes && areAllPDFRead()
    }

    private fun checkEnableCheckbox(){
        enableCheckbox.value=areAllPDFRead()
    }

    fun areAllPDFRead(): Boolean {
        // With no saved count and zero PDFs this returns true.
        return (stateHandle.get<Int>("numberPdfRead")?:0)==numberOfPdf
    }

    fun checkRows(checkBox:Boolean){
        if (checkBox){
            checkBoxCounter++
        }else{
            // There is no lower bound, so callers must pair each uncheck with an earlier check.
            checkBoxCounter--
        }
        checkEnableButton()
    }
    fun getPdf(urlString:String, fileName:String ){
        viewModelScope.launch {
            loading.value=true
            val file=urlString.pdfDownloaderCoreSuspendable(fileName,true)
            if (file!=null){
                showPdf.value=file
            }else{
                errorPdf.value=true
            }
            // Cleared after both the success and the error outcome.
            loading.value=false
        }
    }

    fun pdfIsRead(key:String?) :Boolean{
        return if (key==null){
            false
        }else{
            stateHandle[key] ?: false
        }
    }

    fun setLimitCheck(numberOfCheckBoxes:Int,numberOfPdf:Int){
        this.numberOfCheckBoxes=numberOfCheckBoxes
        this.numberOfPdf=numberOfPdf
    }
    fun setRead(key: String?) {
        if (key!=null){
            // Keeps repeated calls for one key from counting twice; for example, three calls with
            // "a" leave numberPdfRead at 1.
            if (!pdfIsRead(key)){
                stateHandle[key] = true
                val count= (stateHandle.get<Int>("numberPdfRead"))?:0
                stateHandle["numberPdfRead"] = count+1
            }
        }
        // Both checks run again even when the key is null.
        checkEnableCheckbox()
        checkEnableButton()
    }

    fun sign(){
        viewModelScope.launch {
            loading.value=true
            // A null processId is sent as an empty string.
            val result=repo.sign(ContiDepositoSession.processId?:"")
            signSuccessful.value=result.isSuccessful()
            loading.value=false
        }
    }



}
