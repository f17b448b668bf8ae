/*
 * Calls the movements view models directly against the logged-in backend and reads their live
 * data. The first test changes the supermarket payment's category, tags and note. It then checks
 * them through a fresh list view model searching by tag, so the change must have reached the
 * backend and not just one view model. The second test downloads the statement for one period and
 * then for a reversed one. The last test opens the tags screen through a navigation graph and
 * types an existing tag again.
 */
package it.hype.app.ui.movements

import android.app.Application
import com.google.android.material.chip.ChipGroup
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.details.DettaglioMovimentoViewModel
import it.hype.app.ui.details.tags.TagNoteFragmentArgs
import it.hype.app.ui.details.tags.TagNoteViewModel
import it.hype.app.ui.openGraphAt
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.CategoryUpdateAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Movements: the list and its filters, one movement's detail, its category, tags and note, the statement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MovementsTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theListFiltersByTypeAndTheDetailChangesCategoryTagsAndNote() {
        val list = ListMovementsViewModel()
        // No load is called first: the view model fetches its data when it is built.
        assertEquals(listOf("Affitto"), awaitMain { list.futures.value }.map { it.title })

        // The income chip turned off: outgoing movements only
        list.setIncome()
        // The second item of the pair carries the filter used; takeIf skips results from before
        // the change, whose type is not "outcome".
        val outgoing = awaitMain { list.elements.value?.takeIf { it.second.type == "outcome" } }.first
        // isNotEmpty stops all{} from passing on an empty list, where it would be true for any
        // check.
        assertTrue(outgoing.isNotEmpty() && outgoing.all { it.income == false })

        // The supermarket payment's detail
        val detail = DettaglioMovimentoViewModel()
        // Movement "2" is the same id that the category, tags and search steps below use as 2.
        detail.getData("2", DetailUrlsType.CLOUD_MOVEMENT, true)
        assertTrue(awaitMain { detail.listRow.value }.isNotEmpty())

        // A new category among the outgoing ones
        val action = CategoryUpdateAction(hype = true, id = 2, income = false)
        detail.loadCategoryList(action)
        val names = awaitMain { detail.categories.value }.second.map { it.name }
        // Since income is false, only outgoing categories are offered, so the income category
        // "Entrate" must be missing.
        assertTrue("Svago" in names && "Entrate" !in names)
        detail.updateMMHCategory(action, "Svago")
        // refresh turning true is the sign that the update succeeded.
        assertEquals(true, awaitMain { detail.refresh.value })

        // Tags and note
        val tags = TagNoteViewModel()
        // Saves the note and both tags; the personal tags read back must match them in order.
        tags.updateMovementInfo(2, "Cena con amici", listOf("amici", "casa"), true)
        assertEquals(true, awaitMain { tags.tagsAndNoteSaved.value })
        tags.getPersonalTags()
        assertEquals(listOf("amici", "casa"), awaitMain { tags.personalTags.value })

        // The movement as every screen now reads it
        val search = ListMovementsViewModel()
        search.setSearchText("amici")
        val found = awaitMain { search.elements.value?.takeIf { it.second.search == "amici" } }.first
        // Exactly the one movement tagged "amici" is found, and it carries the category set above.
        assertEquals(listOf(2L), found.map { it.id })
        assertEquals("Svago", found.single().category)
    }

    @Test
    fun theStatementOfAPeriodIsAPdfAndAReversedPeriodGivesNone() {
        val list = ListMovementsViewModel()
        // Dates are day/month/year strings; the end date lies far ahead, so the period covers
        // every movement.
        list.downloadPDF("01/01/2020", "31/12/2099")
        val file = awaitMain { list.fileLiveData.value }
        // Every PDF file starts with the "%PDF" signature.
        assertTrue(file.readBytes().decodeToString().startsWith("%PDF"))
        // The name is built from both dates with the slashes turned into underscores, so
        // "01/01/2020" becomes "01_01_2020".
        assertEquals("ec_01_01_2020_31_12_2099.pdf", file.name)

        // Start after end: the test only waits for an error value to appear, and no file is
        // checked.
        list.downloadPDF("31/12/2099", "01/01/2020")
        awaitMain { list.error.value }
    }

    /** The tags screen: a tag typed again (the word, then a space) is not added twice. */
    @Test
    fun aTagTypedAgainIsNotAddedTwice() {
        // The third argument is a JSON array holding one tag, so the screen starts with one chip.
        val (activity, _) = openGraphAt(R.navigation.main_navigation_graph, R.id.tagNoteFragment, TagNoteFragmentArgs("Cena", 2, "[\"cena\"]").toBundle())
        val chips = awaitMain { activity.findViewById<ChipGroup>(R.id.selected_tags)?.takeIf { it.childCount == 1 } }
        // The trailing space completes the word; because "cena" is already a chip, the count must
        // stay at one.
        activity.findViewById<HypeInputField>(R.id.tags).text = "cena "
        assertEquals(1, chips.childCount)
    }
}
