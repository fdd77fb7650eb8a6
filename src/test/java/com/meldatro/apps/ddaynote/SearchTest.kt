/*
 * Checks the search screen. Before each test three notes are stored and the list's search control
 * opens SearchFragment. type writes into the search view's input and idles so the results list
 * updates, and results reads the titles of its cards. Tests cover matching, no match, the clear
 * icon, and opening a result's viewer and input from its action list.
 */
package com.meldatro.apps.ddaynote

import androidx.databinding.DataBindingUtil
import app.ui.databinding.SearchBindingBase
import com.meldatro.apps.ddaynote.ui.main.main.MainFragment
import com.meldatro.apps.ddaynote.ui.main.note.NoteViewerFragment
import com.meldatro.apps.ddaynote.ui.main.search.SearchFragment
import databinding.ItemNoteBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class SearchTest : AppTest() {
    private fun search(): SearchBindingBase = (activity.currentFragment as SearchFragment).getBinding()!!

    private fun type(text: String) {
        // Setting the text directly starts the search without key events.
        search().searchView.binding.inputEditText.setText(text)
        idle()
    }

    private fun results() = rows(search().resultsList).map { DataBindingUtil.getBinding<ItemNoteBinding>(it)!!.tvTitle.text.toString() }

    @Before
    fun openSearch() {
        start()
        storeNote("Dentist", "Bring the card", 1_767_225_600_000, 1_769_904_000_000)
        storeNote("Exam", "Dentistry book", 1_767_225_600_000, 1_769_904_000_000)
        storeNote("Trip", "Bags", 1_767_225_600_000, 1_769_904_000_000)
        (activity.currentFragment as MainFragment).getBinding()!!.searchButton.performClick()
        idle()
    }

    @Test
    fun typingListsTheNotesWhoseTextHoldsIt() {
        // The query matches titles and memos regardless of case: dentist finds Dentist by its
        // title and Exam by its memo Dentistry book, in stored order.
        type("dentist")
        assertEquals(listOf("Dentist", "Exam"), results())
        // card appears only in the Dentist memo.
        type("card")
        assertEquals(listOf("Dentist"), results())
    }

    @Test
    fun noMatchAnEmptyQueryAndTheClearIconListNothing() {
        type("zebra")
        assertEquals(emptyList<String>(), results())
        type("Trip")
        // The clear icon empties the input and leaves the results list empty.
        search().searchView.binding.iconView.performClick()
        idle()
        assertEquals("", search().searchView.binding.inputEditText.text.toString())
        assertEquals(emptyList<String>(), results())
    }

    @Test
    fun resultCardsOpenTheViewerAndTheInput() {
        type("Trip")
        val card = DataBindingUtil.getBinding<ItemNoteBinding>(rows(search().resultsList)[0])!!.cardNote
        card.performLongClick()
        idle()
        // Entry 0 opens the viewer; back returns to the search, whose list is read again for the
        // next long press.
        choose(0)
        assertTrue(activity.currentFragment is NoteViewerFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        DataBindingUtil.getBinding<ItemNoteBinding>(rows(search().resultsList)[0])!!.cardNote.performLongClick()
        idle()
        choose(2)
        val input = inputReady()
        assertEquals("Trip", input.titleEditText.text.toString())
        input.titleEditText.setText("Trip home")
        input.saveButton.performClick()
        // Saving the edit returns to the search, which lists the note under its new title for the
        // same query.
        waitFor { activity.currentFragment is SearchFragment }
        assertEquals(listOf("Trip home"), results())
    }
}
