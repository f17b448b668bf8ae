/*
 * Drives the address view model against the test backend: a postcode lookup fills the town list,
 * then validation publishes the entered address next to the suggested ones. Confirming a
 * suggestion and saving it reports success, and a separate list view model reads the saved address
 * back. A town that does not belong to the postcode sets the error flag instead.
 */
package it.hype.app.ui.profile

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.profile.address.AddressViewModel
import it.hype.app.ui.profile.addresses_list.AddressesListViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile: a new address, its town found from the postcode, checked, confirmed and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressTest {

    /**
     * JUnit runs each test inside this rule, so every test starts from what it sets up.
     */
    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun anAddressIsCheckedConfirmedAndReplacesTheOneOfItsType() {
        val viewModel = AddressViewModel(SavedStateHandle())
        viewModel.findCitiesByCap("20121")
        // awaitMain hands back the non-null value of its block, so this waits for the lookup's
        // answer before mapping it.
        assertEquals(listOf("Milano"), awaitMain { viewModel.liveCities.value }.map { it.city })

        // The street has spaces around it and the town is lower case, so the trimmed street and
        // the capitalised town in the suggestion show the check's own rewriting.
        viewModel.validateAddress(address = " Via Dante 7 ", city = "milano", province = "MI", cap = "20121", addressType = "IRE")
        // The suggestions arrive as a pair: what was typed and what the check proposes.
        val (entered, suggested) = awaitMain { viewModel.liveSuggestions.value }
        assertEquals("milano", entered.city)
        // single() fails the test on zero suggestions or on more than one.
        val confirmed = suggested.single()
        assertEquals("Via Dante 7" to "Milano", confirmed.address to confirmed.city)

        viewModel.setSelectedAddress(confirmed)
        viewModel.saveAddress()
        assertEquals(true, awaitMain { viewModel.liveSave.value })

        // A new list view model keeps nothing from the address one, so this read can only see what
        // the save stored.
        val list = AddressesListViewModel()
        list.getAddresses()
        // The expected list has exactly one entry, so no other address may be listed beside the
        // new one.
        assertEquals(listOf("Via Dante 7, Milano"), awaitMain { list.liveAddresses.value }.map { "${it.address}, ${it.city}" })
    }

    @Test
    fun aTownThatDoesNotMatchThePostcodeIsRefused() {
        val viewModel = AddressViewModel(SavedStateHandle())
        viewModel.validateAddress(address = "Via Dante 7", city = "Roma", province = "RM", cap = "20121", addressType = "IRE")
        assertEquals(true, awaitMain { viewModel.liveError.value })
    }
}
