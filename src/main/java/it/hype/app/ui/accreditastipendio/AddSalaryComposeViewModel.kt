/*
 * Holds Compose-observable state for the salary-credit screen, loading an email template when
 * constructed and a disclaimer page when asked, through repositories injected by Koin. Both loads
 * share one loading flag and one error flag.
 */
package it.hype.app.ui.accreditastipendio

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.repository.accreditastipendio.AddSalaryRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddSalaryComposeViewModel(

) : ViewModel(), KoinComponent {
    /**
     * Resolved lazily by Koin on first use, so the module must be loaded before init calls
     * getTemplate.
     */
    private val disclaimerRepository: DisclaimerRepository by inject()
    private val templateRepository: AddSalaryRepository by inject()

    var subtitle: String by mutableStateOf("")
    var body: String by mutableStateOf("")
    var subject: String by mutableStateOf("")
    var liveDataDisclaimer: DisclaimerPage by mutableStateOf(DisclaimerPage())
    /**
     * Set to true by any failed load and never reset here.
     */
    var liveDataError: Boolean by mutableStateOf(false)
    var liveDataLoading: Boolean  by mutableStateOf(false)

    init {
        getTemplate()
    }

    fun getDisclaimer() {
        liveDataLoading = true
        viewModelScope.launch {
            val disclaimer = disclaimerRepository.getDisclaimer(code = "ACCREDITO_STIPENDIO_START_DISCLAIMER_NEWIDENTITY")
            liveDataLoading = false
            when (disclaimer.isSuccess()) {
                true -> {
                    // The data is asserted non-null, so a successful result without data throws.
                    liveDataDisclaimer = disclaimer.data!!
                }

                false -> {
                    liveDataError = true
                }
            }
        }
    }

    fun getTemplate() {
        liveDataLoading = true
        viewModelScope.launch {
            val template = templateRepository.getTemplate()
            // If both loads run at once, the first to finish clears the shared flag.
            liveDataLoading = false
            when (template.isSuccess()) {
                true -> {
                    // Missing fields fall back to empty strings, the same as the initial values.
                    subtitle = template.data?.subTitle ?: ""
                    subject = template.data?.email?.subject ?: ""
                    body = template.data?.email?.body ?: ""
                }

                false -> {
                    liveDataError = true
                }
            }
        }
    }
}
