/*
 * Tests the alert view models against the stub backend of the LoggedInBackend rule, and tests the
 * amount field's currency watcher on its own. Alerts added through one view model are read back
 * through a fresh list view model. That shows they are stored in the backend in the order they
 * were added, and removal is checked the same way.
 */
package it.hype.app.ui.triggers

import android.app.Application
import android.widget.EditText
import it.hype.app.components.extra.addCurrencyTextWatcher
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.core.model.vo.triggers.Trigger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Balance and spending alerts: added as the add screen builds them, listed with their category, removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TriggersTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun alertsAreAddedListedWithTheirCategoryAndRemoved() {
        val add = AddTriggerViewModel()
        add.addTrigger(Trigger(indicator = "saldo", id = null, value = 1.0, subIndicator = null, operator = ">", activated = true))
        // The stored alert comes back through the view model's addTrigger LiveData.
        val balance = awaitMain { add.addTrigger.value }
        // The balance is above one euro: the alert holds now
        assertTrue(balance.activated)

        val spending = AddTriggerViewModel()
        spending.addTrigger(Trigger(indicator = "category", id = null, value = 200.0, subIndicator = "2", operator = ">", activated = true))
        // The subIndicator "2" comes back with the category name "Spesa".
        assertEquals("Spesa", awaitMain { spending.addTrigger.value }.prettyCategoryName)

        val list = ListTriggerViewModel()
        list.getTriggerList()
        val alerts = awaitMain { list.liveList.value }
        assertEquals(listOf("saldo", "category"), alerts.map { it.indicator })
        assertEquals("Spesa", alerts[1].prettyCategoryName)

        list.removeTrigger(alerts[0])
        awaitMain { list.removeTrigger.value }
        // A new instance reloads the list, so the check sees the backend after the removal rather
        // than a list already held.
        val after = ListTriggerViewModel()
        after.getTriggerList()
        assertEquals(listOf("category"), awaitMain { after.liveList.value }.map { it.indicator })
    }

    @Test
    fun anAlertOfNoAmountIsRefused() {
        val add = AddTriggerViewModel()
        add.addTrigger(Trigger(indicator = "sts", id = null, value = 0.0, subIndicator = null, operator = "<", activated = true))
        awaitMain { add.liveError.value }
        // After the error, addTrigger was never set, so no alert came back.
        assertEquals(null, add.addTrigger.value)
    }

    @Test
    fun aDigitTypedAtTheEndOfTheAlertAmountIsDropped() {
        // The add screen's amount field: "1" shows as "1,00 €", then a digit is typed at its very end, past the cents
        val field = EditText(RuntimeEnvironment.getApplication())
        // Set by the watcher's callback after each change.
        var amount = ""
        field.addCurrencyTextWatcher(afterCurrencyChangedAction = { watcher, _ -> amount = watcher.amount })
        field.text.append("1")
        field.text.append("2")
        // The amount stays "1": the "2" typed past the cents is dropped.
        assertEquals("1", amount)
    }
}
